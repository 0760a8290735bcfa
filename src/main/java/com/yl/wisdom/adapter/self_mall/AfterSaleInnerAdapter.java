/*
 * Binds the goods rows nested inside an AfterSaleAdapter card. Each row shows the name, spec and
 * first image, plus an optional price line labelled as a refund amount. The showReplyMoney flag,
 * false by default, decides whether that line appears. It is set through the four-argument
 * constructor or the setter.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.AfterSaleBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AfterSaleInnerAdapter extends CommonAdapter<AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean> {

    public AfterSaleInnerAdapter(Context context, int layoutId, List<AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean> data) {
        super(context, layoutId, data);
    }
    /**
     * Field initializers run after super() returns in both constructors. The three-argument
     * constructor therefore leaves the flag false, and the four-argument constructor's later
     * assignment overrides the initializer.
     */
    private boolean showReplyMoney=false;
    public AfterSaleInnerAdapter(Context context, int layoutId, List<AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean> data,boolean showReplyMoney) {
        super(context, layoutId, data);
        this.showReplyMoney=showReplyMoney;
    }

    /**
     * The flag affects only rows bound after the call. Changing it later needs the adapter to be
     * notified before already-drawn rows update.
     */
    public void setShowReplyMoney(boolean showReplyMoney) {
        this.showReplyMoney = showReplyMoney;
    }

    @Override
    protected void convert(ViewHolder holder, AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean item, int position) {


        holder.setText(R.id.tv_goods_title, item.getGoodsname());
        holder.setText(R.id.tv_goods_spec, item.getGoodsspecnames());
        // Both branches set visibility because a recycled holder keeps its previous state.
        if(showReplyMoney){
            holder.setVisible(R.id.tv_goods_price,true);
            // For example, a price of 30 shows as "退款：￥30.00".
            holder.setText(R.id.tv_goods_price, String.format("退款：￥%.2f", item.getGoodsprice()));
        }else {
            holder.setVisible(R.id.tv_goods_price,false);
        }


        String goodsimg = item.getGoodsimg();
        // A null goodsimg throws inside the try and is only logged, and the image view keeps its
        // previous picture.
        try {
            String[] imgUrlList = goodsimg.split(",");
            if(imgUrlList.length>0){
                GlideUtils.disPlayRadius(mContext,imgUrlList[0], (ImageView) holder.getView(R.id.iv_goods_pic),5);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        final ViewHolder holder1 = holder;
        // AfterSaleAdapter replaces this listener with one that reports the outer card's holder
        // and position.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder1, holder1.getAdapterPosition());
            }
        });
    }
}
