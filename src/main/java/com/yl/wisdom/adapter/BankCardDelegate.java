/*
 * Renders each ordinary bank-card row in a multi-type list and claims every item whose isLast is
 * false. BankCardLastDelegate claims the flagged items, so each item matches exactly one of the
 * two delegates. Taps report to BankCardLastDelegate.ItemClick with isLast set to false.
 */
package com.yl.wisdom.adapter;

import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.BankCardBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BankCardDelegate implements ItemViewDelegate<BankCardBean.DataBean.ListBean> {
    private BankCardLastDelegate.ItemClick mOnItemClickListener;

    public BankCardDelegate(BankCardLastDelegate.ItemClick listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public boolean isForViewType(BankCardBean.DataBean.ListBean listBean, int position) {
        return !listBean.isLast();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_bankcard;
    }

    @Override
    public void convert(ViewHolder holder, BankCardBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_bank, listBean.getAccarea());
        // Each run of four digits becomes "**** ", so an 11-digit number 12345678901 shows as
        // "**** **** 901".
        holder.setText(R.id.tv_bank_num, listBean.getAccno().replaceAll("\\d{4}", "**** "));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), false);
                }
            }
        });
        // Only a type of 1 shows the default icon; every other value hides it, which also resets
        // recycled rows.
        if (listBean.getType() == 1) {
            holder.setVisible(R.id.iv_defalut, true);
        } else {
            holder.setVisible(R.id.iv_defalut, false);
        }
    }
}
