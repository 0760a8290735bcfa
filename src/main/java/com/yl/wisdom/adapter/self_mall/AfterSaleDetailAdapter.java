/*
 * Binds one ordered goods item per row. Each row shows the name, spec, price, quantity and the
 * first image from a comma-separated list, hides the status view, and forwards row taps to the
 * base adapter's listener.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.AfterSaleBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AfterSaleDetailAdapter extends CommonAdapter<AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean> {

    public AfterSaleDetailAdapter(Context context, int layoutId, List<AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean item, int position) {


        holder.setText(R.id.tv_goods_title, item.getGoodsname());
        holder.setText(R.id.tv_goods_spec, item.getGoodsspecnames());
        // The price is formatted with two decimals, so 12.5 shows as "￥12.50".
        holder.setText(R.id.tv_goods_price, String.format("￥%.2f", item.getGoodsprice()));
        // INVISIBLE keeps the status view's space, so the row layout does not shift.
        holder.getView(R.id.tv_goods_status).setVisibility(View.INVISIBLE);
        // %s prints the quantity in its default form, so 2 shows as "x2".
        holder.setText(R.id.tv_goods_num, String.format("x%s", item.getGoodsnum()));
        String goodsimg = item.getGoodsimg();
        // For example, "a.jpg,b.jpg" loads a.jpg. A null goodsimg throws inside the try and is
        // only logged, so the image view keeps whatever a recycled row showed before.
        try {
            String[] imgUrlList = goodsimg.split(",");
            if(imgUrlList.length>0){
                GlideUtils.disPlayRadius(mContext,imgUrlList[0], (ImageView) holder.getView(R.id.iv_goods_pic),5);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        final ViewHolder holder1 = holder;
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder1, holder1.getAdapterPosition());
            }
        });
    }
}
