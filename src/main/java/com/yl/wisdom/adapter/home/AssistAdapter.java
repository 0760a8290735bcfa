/*
 * Binds no data from the item. Each row only forwards taps to the adapter's item click listener,
 * passing the holder's current adapter position rather than the position it was bound at.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AssistAdapter extends CommonAdapter {
    public AssistAdapter(Context context, int layoutId, List datas) {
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
