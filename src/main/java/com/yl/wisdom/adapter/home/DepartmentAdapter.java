/*
 * Shows each department as a round image loaded through GlideUtils. Row taps go to the adapter's
 * item click listener with the holder's position at tap time.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.text.TextUtils;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.DepartmentBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DepartmentAdapter extends CommonAdapter<DepartmentBean.DataBean.ListBean> {
    public DepartmentAdapter(Context context, int layoutId, List<DepartmentBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DepartmentBean.DataBean.ListBean item, int position) {
        // A remote icon is used when present; an item whose icon is null or empty falls back to
        // its local resource id.
        if (TextUtils.isEmpty(item.getIcon())) {
            GlideUtils.disPlayRound(mContext, item.getResId(), holder.getView(R.id.iv_item_department));
        } else {
            GlideUtils.disPlayRound(mContext, item.getIcon(), holder.getView(R.id.iv_item_department));
        }
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });
    }
}
