/*
 * Binds each after-sale record to a card. The card shows an exchange-labelled number when
 * refundType is "3" and a refund-labelled number otherwise, the order status from ref2, a status
 * line from AfterStaus, and a nested vertical list of the record's goods drawn by
 * AfterSaleInnerAdapter. The contact, delete and look-detail buttons, the whole card, and any
 * nested goods row all report to one outer listener with this card's position. Callers tell these
 * sources apart by the clicked view.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.AfterSaleBean;
import com.yl.wisdom.utils.AfterStaus;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AfterSaleAdapter extends CommonAdapter<AfterSaleBean.DataBean.ListBean> {

    public AfterSaleAdapter(Context context, int layoutId, List<AfterSaleBean.DataBean.ListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, AfterSaleBean.DataBean.ListBean item, int position) {
        if(TextUtils.equals(item.getRefundType(),"3")){
            holder.setText(R.id.tv_service_no,"换货编号："+item.getRefundTradeNo());
        }else {
            holder.setText(R.id.tv_service_no,"退款编号："+item.getRefundTradeNo());
        }
        holder.setText(R.id.tv_order_stauts,item.getRef2());
        // A default status text is set first. AfterStaus.setAfterStatus then receives the same
        // TextView together with ref3, the refund type and the back-money amount.
        holder.setText(R.id.tv_service_status,"退款正在处理中");
        RecyclerView recycler_service_inner = (RecyclerView) holder.getView(R.id.recycler_service_inner);
        // A new layout manager and a new inner adapter are created on every bind, so the nested
        // list is rebuilt each time a card is recycled.
        recycler_service_inner.setLayoutManager(new LinearLayoutManager(mContext));
        AfterStaus.setAfterStatus(item.getRef3(),item.getRefundType(),String.valueOf(item.getBackMoney()), (TextView) holder.getView(R.id.tv_service_status));
        AfterSaleInnerAdapter afterSaleInnerAdapter = new AfterSaleInnerAdapter(mContext, R.layout.adapter_item_service_inner,item.getSktOrderGoodsList());
        // For example, refundType "3" gives the "换货编号：" prefix and hides per-item amounts, and any
        // other value shows them. The flag is set before setAdapter, so the first inner bind
        // already sees it.
        if(TextUtils.equals(item.getRefundType(),"3")){

            afterSaleInnerAdapter.setShowReplyMoney(false);
        }else {

            afterSaleInnerAdapter.setShowReplyMoney(true);
        }
        recycler_service_inner.setAdapter(afterSaleInnerAdapter);
        final ViewHolder holder1 = holder;
        // Every lambda captures holder1 and reads the position at click time.
        holder.setOnClickListener(R.id.tv_contact,v->{
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder1, holder1.getAdapterPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_delete,v->{
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder1, holder1.getAdapterPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_look_detail,v->{
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder1, holder1.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(v ->{
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder1, holder1.getAdapterPosition());
            }
        });
        // The inner row's own position is discarded. The outer card's holder and position are
        // reported instead, with the tapped inner view, so the index refers to this adapter's
        // list.
        afterSaleInnerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder1, holder1.getAdapterPosition());
                }
            }

            @Override
            public boolean onItemLongClick(View view, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });


    }
}
