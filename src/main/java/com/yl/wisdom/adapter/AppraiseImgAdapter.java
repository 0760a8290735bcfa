/*
 * Shows images from path strings with GlideUtils and hides each cell's delete icon. A tap on a
 * cell goes to the item listener with the position read when the click happens.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AppraiseImgAdapter extends CommonAdapter<String> {
    public AppraiseImgAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String imgPath, int position) {
        GlideUtils.disPlay(mContext, imgPath, (ImageView) holder.getView(R.id.iv_pic));
        // The icon is hidden on every bind, so no item in this list offers a delete action.
        holder.setVisible(R.id.iv_delete, false);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
    }
}
