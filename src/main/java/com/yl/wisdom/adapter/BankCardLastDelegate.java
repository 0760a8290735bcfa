/*
 * Renders the list item flagged as last with its own layout and binds no data to it. A tap on it
 * reports isLast as true. The ItemClick interface declared here is shared with BankCardDelegate.
 */
package com.yl.wisdom.adapter;

import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.BankCardBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BankCardLastDelegate implements ItemViewDelegate<BankCardBean.DataBean.ListBean> {
    private ItemClick mOnItemClickListener;

    public BankCardLastDelegate(ItemClick listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public boolean isForViewType(BankCardBean.DataBean.ListBean listBean, int position) {
        // This test is the exact complement of BankCardDelegate's, so the two delegates never both
        // claim one item.
        if (listBean.isLast()) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_bankcard_last;
    }

    @Override
    public void convert(ViewHolder holder, BankCardBean.DataBean.ListBean listBean, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), true);
                }
            }
        });
    }

    /**
     * position comes from getAdapterPosition when the click happens, and isLast tells which
     * delegate sent the click.
     */
    public interface ItemClick {
        void onItemClick(int position, boolean isLast);
    }
}
