/*
 * Lists sites as selectable items. Each row shows the site name, and its background follows the
 * bean's check flag. lastPos is an index the host can read and set, starting at -1. Row taps go to
 * the item-click listener with the current adapter position.
 */
package com.yl.wisdom.adapter;

import android.content.Context;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.zhandianBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SiteAdapter extends CommonAdapter<zhandianBean.DataBean> {

    /**
     * Starts at -1 and changes only through setLastPos; convert never reads it.
     */
    private  int lastPos=-1;

    public SiteAdapter(Context context, int layoutId, List<zhandianBean.DataBean> datas) {
        super(context, layoutId, datas);
    }
    public int getLastPos() {
        return lastPos;
    }
    public void setLastPos(int lastPos) {
        this.lastPos = lastPos;
    }




    @Override
    protected void convert(ViewHolder holder, zhandianBean.DataBean siteBean, int position) {
        holder.setText(R.id.site_item, siteBean.getSiteName());
        // The background is set in both branches, so a recycled row never keeps the look of the
        // previous item.
        if (siteBean.isCheck()) {
            holder.itemView.setBackgroundResource(R.drawable.shape_gender);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_gender_un);
        }

        // getAdapterPosition is read when the tap happens, so the index stays correct after the
        // list changes.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });

    }
}
