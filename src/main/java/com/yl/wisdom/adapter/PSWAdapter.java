/*
 * Binds a list of integers into buttons whose text is the value, with positions 9 and 11 drawn as
 * special blank cells.
 */
package com.yl.wisdom.adapter;

import android.content.Context;

import com.yl.wisdom.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PSWAdapter extends CommonAdapter<Integer> {
    public PSWAdapter(Context context, int layoutId, List<Integer> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, Integer inte, int position) {
        // The number is written first, then cleared for two positions. Position 9 becomes a blank
        // gray cell with iv_delete hidden. Position 11 becomes a blank gray cell with iv_delete
        // shown. Every other position hides iv_delete.
        holder.setText(R.id.bt_num, String.valueOf(inte));
        if (position == 9) {
            holder.setText(R.id.bt_num, "");
            holder.setVisible(R.id.iv_delete, false);
            holder.setBackgroundColor(R.id.bt_num, mContext.getResources().getColor(R.color.graye3));
        } else if (position == 11) {
            holder.setText(R.id.bt_num, "");
            holder.setVisible(R.id.iv_delete, true);
            holder.setBackgroundColor(R.id.bt_num, mContext.getResources().getColor(R.color.graye3));
        } else {
            holder.setVisible(R.id.iv_delete, false);

        }
        // Reads the holder's adapter position when tapped, not the bound position, so the listener
        // gets the row's current place.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });

    }
}
