/*
 * Binds goods rows that are shared by the order detail and order list screens. The host sets
 * orderStatus before binding. convert combines it with each item's score to pick the action button
 * and its label: a refund button while the order waits to be sent or received, an after-sales
 * button once it is finished, and none otherwise. The refund, after-sales and replacement buttons
 * all report to the one item listener, which receives the tapped view so it can tell them apart by
 * id.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.OrderDetailBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @description: 订单详情商品列表(和订单列表公用)
 */

public class OrderDetailAdapter extends CommonAdapter<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> {


    /**
     * Defaults to 0, which matches no ORDERSTATUS constant, so every action button stays hidden
     * until setOrderStatus is called.
     */
    private int orderStatus;

    /**
     * 设置订单状态
     *
     * @param orderStatus
     */
    public void setOrderStatus(@ORDERSTATUS int orderStatus) {
        // Existing rows pick up a new status only when they are bound again, for example after
        // notifyDataSetChanged.
        this.orderStatus = orderStatus;
    }


    private boolean isVip;

    public void setVip(boolean vip) {
        isVip = vip;
    }


    private boolean isFinish;

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public OrderDetailAdapter(Context context, int layoutId, List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean sktOrderGoodsListBean, int position) {
        String goodsimg = sktOrderGoodsListBean.getGoodsimg();
        String[] splitUrl = goodsimg.split(",");
        if (splitUrl.length > 0) {

            GlideUtils.disPlayRadius(mContext, splitUrl[0], (ImageView) holder.getView(R.id.iv_goods_pic),5);
        }
        holder.setText(R.id.tv_goods_title, sktOrderGoodsListBean.getGoodsname());
        TextView tv_spec = holder.getView(R.id.tv_goods_spec);
        // INVISIBLE keeps the spec line's space, so rows with and without a spec keep the same
        // height.
        if (TextUtils.isEmpty(sktOrderGoodsListBean.getGoodsspecnames())) {
            tv_spec.setVisibility(View.INVISIBLE);
        } else {
            tv_spec.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_goods_spec, sktOrderGoodsListBean.getGoodsspecnames());
        }
        // The unit price is formatted to two decimals in the default locale, for example 8 becomes
        // "￥8.00".
        holder.setText(R.id.tv_goods_price, String.format("￥%.2f", sktOrderGoodsListBean.getGoodsprice()));
        holder.setText(R.id.tv_goods_num, "x" + sktOrderGoodsListBean.getGoodsnum());
        TextView tv_vip = holder.getView(R.id.tv_member_discount);

        if (position == mDatas.size() - 1) {
            holder.setVisible(R.id.view_line, false);
        } else {
            holder.setVisible(R.id.view_line, false);
        }
        // An item's score selects the button label. In the refund branch, 1 gives "退款中" (refund in
        // progress), 2 gives "退款完成" (refund done), and any other value gives "退款" (refund).
        switch (orderStatus) {
            // There is no break after WAIT_SEND, so it falls through and shares the refund branch
            // with SENDED.
            case ORDERSTATUS.WAIT_SEND://待发货
            case ORDERSTATUS.SENDED://待收货
                if (sktOrderGoodsListBean.getScore()==1){
                    holder.setText(R.id.tv_item_refund,"退款中");
                }else if (sktOrderGoodsListBean.getScore()==2){
                    holder.setText(R.id.tv_item_refund,"退款完成");
                }else{
                    holder.setText(R.id.tv_item_refund,"退款");
                }
                holder.setVisible(R.id.tv_item_refund, true);
                holder.setVisible(R.id.tv_item_replacement,false);
                holder.setVisible(R.id.tv_item_service, false);
                break;
            // For finished orders only the after-sales button shows. Score 1 labels it "售后中" (in
            // progress), 2 labels it "售后完成" (done), and anything else labels it "申请售后" (apply).
            case ORDERSTATUS.FINISHI://已完成
                holder.setVisible(R.id.tv_item_refund, false);
                holder.setVisible(R.id.tv_item_replacement,false);
                holder.setVisible(R.id.tv_item_service, true);
                if (sktOrderGoodsListBean.getScore()==1){
                    holder.setText(R.id.tv_item_service,"售后中");
                }else if (sktOrderGoodsListBean.getScore()==2){
                    holder.setText(R.id.tv_item_service,"售后完成");
                }else{
                    holder.setText(R.id.tv_item_service,"申请售后");
                }
                break;
            // Any other status, including the default 0, hides all three action buttons.
            default:
                holder.setVisible(R.id.tv_item_refund, false);
                holder.setVisible(R.id.tv_item_replacement,false);
                holder.setVisible(R.id.tv_item_service, false);
                break;
        }

        /**
         * 退款
         */
        holder.setOnClickListener(R.id.tv_item_refund, view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });

        /**
         * 申请售后
         */
        holder.setOnClickListener(R.id.tv_item_service, view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });

        holder.setOnClickListener(R.id.tv_item_replacement, view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });
    }


    /**
     * Holds the status values 1 to 3 that the switch in convert compares against. It is used as a
     * marker annotation on the setOrderStatus parameter.
     */
    public @interface ORDERSTATUS {
        int WAIT_SEND = 1;
        int SENDED = 2;
        int FINISHI = 3;
    }
}
