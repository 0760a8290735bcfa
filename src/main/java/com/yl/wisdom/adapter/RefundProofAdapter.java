/*
 * Shows a list of image URLs as refund-proof thumbnails, loading each with GlideUtils and keeping
 * the delete icon hidden. A tap on the whole row and a tap on the delete icon both go to the same
 * item-click listener from CommonAdapter, so the listener tells them apart by the view it
 * receives.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RefundProofAdapter extends CommonAdapter<String> {

    public RefundProofAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String o, int position) {
        GlideUtils.disPlay(mContext, o, (ImageView) holder.getView(R.id.iv_pic));
        holder.setVisible(R.id.iv_delete,false);
        // getAdapterPosition is read when the tap happens rather than taken from the bound
        // position, so the index still matches the list after items are inserted or removed.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });

        holder.setOnClickListener(R.id.iv_delete,  view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });
    }
}
