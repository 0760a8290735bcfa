/*
 * Binds a single-choice list of reasons. Each row shows a checked or unchecked radio image
 * according to the item's isCheck flag, and the adapter records the position of a checked row as
 * rows bind. Taps go to the item listener. The adapter never changes isCheck, so the host must
 * update the flags and refresh the list.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ReasonBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReasonAdapter extends CommonAdapter<ReasonBean> {

    /**
     * Starts at 0, so the first reason counts as selected until a checked row is bound. The field
     * only changes when a checked row binds. It therefore holds the most recently bound checked
     * position, and a checked item that was never bound does not update it.
     */
    private int lastSelectPos=0;

    /**
     * Callers reading this get the value as of the last bind pass, not a fresh scan of the data.
     */
    public int getLastSelectPos() {
        return lastSelectPos;
    }

    public ReasonAdapter(Context context, int layoutId, List<ReasonBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReasonBean reasonBean, int position) {
        if (reasonBean.isCheck()) {
            holder.setImageResource(R.id.iv_reason_check,R.mipmap.radio_ch);
            // If several items had isCheck set, the last one bound wins.
            lastSelectPos=position;
        } else {
            holder.setImageResource(R.id.iv_reason_check,R.mipmap.radio_uncheck);
        }

        holder.setText(R.id.tv_reason, reasonBean.getReason());
        holder.setText(R.id.tv_reason_detail, reasonBean.getReasonDetail());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    // The tapped position is read at click time. The listener is expected to move
                    // the check and rebind the rows.
                    mOnItemClickListener.onItemClick(view,holder,holder.getAdapterPosition());
                }
            }
        });
    }
}
