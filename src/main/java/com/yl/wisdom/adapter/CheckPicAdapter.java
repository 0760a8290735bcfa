/*
 * Shows pictures from PicBean items through the CommonAdapter base, which inflates the given
 * layout and calls convert for each position. A default item is drawn from a resource id and
 * always has its delete icon hidden. Any other item is loaded from its URL, and its delete icon's
 * visibility depends on the showDelete flag. A tap on the row and a tap on the delete icon both go
 * to the same item-click listener, so the listener has to tell them apart by the view it receives.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.PicBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CheckPicAdapter extends CommonAdapter<PicBean> {
    /**
     * The flag is read on each bind, so after setShowDelete the caller must refresh the adapter
     * before rows already on screen change.
     */
    private boolean showDelete;

    public CheckPicAdapter(Context context, int layoutId, List<PicBean> datas) {
        super(context, layoutId, datas);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    protected void convert(ViewHolder holder, PicBean picBean, int position) {

        if (picBean.isDefalut()) {
            int url = picBean.getRes();
            ImageView v = holder.getView(R.id.iv_pic);
            GlideUtils.disPlayRes(mContext, url, v);
            holder.setVisible(R.id.iv_delete, false);
        } else {
            String url = picBean.getUrl();
            ImageView v = holder.getView(R.id.iv_pic);
            GlideUtils.disPlay(mContext, url, v);
            if (showDelete) {
                holder.setVisible(R.id.iv_delete, false);
            } else {
                holder.setVisible(R.id.iv_delete, true);

            }
        }
        // The position is read with getAdapterPosition when the click happens, not taken from the
        // bound position. That keeps it correct after items are inserted or removed without a full
        // rebind.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });

        holder.setOnClickListener(R.id.iv_delete, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });

    }


}
