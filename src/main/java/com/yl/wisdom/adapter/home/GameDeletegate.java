/*
 * Item delegate for every game whose type is not 1. It draws a rounded image, the happy-bean
 * count, the description and the name in the standard game layout. It pairs with
 * GameDeletegateTop, which takes type 1, so in a multi-type adapter holding both, each GameBean
 * matches exactly one delegate. Taps go to the ItemClick passed in rather than to the adapter's
 * listener.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.GameBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class GameDeletegate implements ItemViewDelegate<GameBean> {
    private Context mContext;
    private ItemClick mItemClick;

    public GameDeletegate(Context context, ItemClick itemClick) {
        this.mContext = context;
        this.mItemClick = itemClick;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_game;
    }

    @Override
    public boolean isForViewType(GameBean item, int position) {
        return item.getType() != 1;
    }

    @Override
    public void convert(ViewHolder holder, GameBean item, int position) {
        GlideUtils.disPlayRadius(mContext, item.getImg(), holder.getView(R.id.iv_item_game), 5);
        holder.setText(R.id.tv_happy_bean, String.valueOf(item.getHappybean()));
        holder.setText(R.id.tv_game_description, item.getDescription());
        holder.setText(R.id.tv_game_name, item.getName());
        holder.itemView.setOnClickListener(view -> {
            if (null != mItemClick) {
                mItemClick.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Callback shared with GameDeletegateTop; position is the holder's adapter position at the
     * time of the tap.
     */
    public interface ItemClick {
        void onItemClick(View view, ViewHolder holder, int position);
    }
}
