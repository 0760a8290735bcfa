/*
 * Binds nothing from its items. Each row only passes taps to the adapter's item click listener
 * with holder.getAdapterPosition(), which is the position at tap time rather than at bind time.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HelpAdapter extends CommonAdapter {
    public HelpAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });
    }
}
