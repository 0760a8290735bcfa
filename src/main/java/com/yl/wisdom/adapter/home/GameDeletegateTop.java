/*
 * Item delegate for games of type 1, shown in the top layout with only a rounded image. Its type
 * test is the exact complement of GameDeletegate's. It reports taps through the same
 * GameDeletegate.ItemClick callback, so one listener can handle both kinds of row.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.GameBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class GameDeletegateTop implements ItemViewDelegate<GameBean> {
    private GameDeletegate.ItemClick mItemClick;
    private Context mContext;

    public GameDeletegateTop(Context context, GameDeletegate.ItemClick itemClick) {
        this.mContext = context;
        this.mItemClick = itemClick;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_game_top;
    }

    @Override
    public boolean isForViewType(GameBean item, int position) {
        // Returns true only for type 1; every other type goes to GameDeletegate.
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, GameBean item, int position) {
        GlideUtils.disPlayRadius(mContext, item.getImg(), holder.getView(R.id.iv_item_game), 5);
        holder.itemView.setOnClickListener(view -> {
            if (null != mItemClick) {
                mItemClick.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });
    }
}
