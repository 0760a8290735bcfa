/*
 * Shows each game as an image loaded from its resource id through GlideUtils. Row taps go to the
 * adapter's item click listener, using the holder's position at tap time, so insertions or
 * removals after binding are reflected.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.GameBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GameAdapter extends CommonAdapter<GameBean> {
    public GameAdapter(Context context, int layoutId, List<GameBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, GameBean item, int position) {
        GlideUtils.disPlayRes(mContext, item.getResid(), holder.getView(R.id.iv_item_game));
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });
    }
}
