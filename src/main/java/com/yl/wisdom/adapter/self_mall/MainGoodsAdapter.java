/*
 * Shows image-only tiles for the "best" goods list on the mall home screen, using the first URL of
 * each item's image list. A tap on a tile goes to the base adapter's item listener with the tile's
 * current position.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ShopHomeGoodsBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainGoodsAdapter extends CommonAdapter<ShopHomeGoodsBean.DataBean.SktGoodsListBestBean> {

    public MainGoodsAdapter(Context context, int layoutId, List<ShopHomeGoodsBean.DataBean.SktGoodsListBestBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopHomeGoodsBean.DataBean.SktGoodsListBestBean listBestBean, int position) {
        String goodsimg = listBestBean.getGoodsimg();
        // Goods images arrive as a comma-separated list and only the first entry is loaded.
        String[] splitUrl = goodsimg.split(",");
        if (splitUrl.length > 0) {
            GlideUtils.disPlay(mContext, splitUrl[0], (ImageView) holder.getView(R.id.iv_main_goods));
        }

        // The position is read when the tap happens, not captured at bind, so it follows later
        // inserts and removals.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });
    }
}
