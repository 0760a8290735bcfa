/*
 * Binds one goods row inside an order card. It shows the first image with radius-5 corners, the
 * title, optional spec names, the unit price to two decimals, an "x" quantity, an after-sale
 * label, and a divider that is hidden under the last row. The isFinish flag, set by the owning
 * order adapter before the list is attached, picks between after-sale and refund wording for the
 * label.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ShopOrderListBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopOrderInnerAdapter
        extends CommonAdapter<ShopOrderListBean.DataBean.SktOrdersListBean.SktOrderGoodsListBean> {

    /**
     * This flag is false unless setFinish is called. Rows that were bound before a change keep
     * their old wording until they are bound again.
     */
    private boolean isFinish;

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public ShopOrderInnerAdapter(Context context, int layoutId, List<ShopOrderListBean.DataBean.SktOrdersListBean.SktOrderGoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopOrderListBean.DataBean.SktOrdersListBean.SktOrderGoodsListBean bean, int position) {
        ImageView iv_goods_pic = (ImageView) holder.getView(R.id.iv_goods_pic);
        String goodsimg = bean.getGoodsimg();
        // Only the first comma-separated URL is shown. An empty string splits into one empty
        // element, which still passes the length check and is handed to GlideUtils.
        String[] split = goodsimg.split(",");
        if (split.length > 0) {
            GlideUtils.disPlayRadius(mContext, split[0], iv_goods_pic, 5);
        }

        holder.setText(R.id.tv_goods_title, bean.getGoodsname());

        if (TextUtils.isEmpty(bean.getGoodsspecnames())) {
            // INVISIBLE hides the spec text but keeps its space in the layout, unlike GONE.
            holder.getView(R.id.tv_goods_spec).setVisibility(View.INVISIBLE);
        } else {
            holder.setVisible(R.id.tv_goods_spec, true);
            holder.setText(R.id.tv_goods_spec, bean.getGoodsspecnames());
        }

        holder.setText(R.id.tv_goods_price, String.format("￥%.2f", bean.getGoodsprice()));
        holder.setText(R.id.tv_goods_num, "x" + bean.getGoodsnum());

        //售后状态（0商品正常，1售后中，2售后完成）
        switch (bean.getScore()) {
            case 0:
                holder.setVisible(R.id.tv_goods_status, false);
                break;
            case 1:
                holder.setVisible(R.id.tv_goods_status, true);
                if (isFinish) {
                    holder.setText(R.id.tv_goods_status, "售后中");
                } else {
                    holder.setText(R.id.tv_goods_status, "退款中");
                }
                break;
            case 2:
                holder.setVisible(R.id.tv_goods_status, true);
                if (isFinish) {
                    holder.setText(R.id.tv_goods_status, "售后完成");
                } else {
                    holder.setText(R.id.tv_goods_status, "退款完成");
                }
                break;
        }

        // Only the last goods row hides its divider, so a one-item order shows no divider at all.
        if (position == mDatas.size()-1) {
            holder.setVisible(R.id.view_line, false);
        } else {
            holder.setVisible(R.id.view_line, true);
        }
        //item点击
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
        });
    }
}
