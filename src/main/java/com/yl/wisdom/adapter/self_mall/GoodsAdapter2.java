/*
 * Binds recommended goods cards. Each card shows a rounded first image, the name, the market price
 * formatted to two decimals, and a member-price line. A left spacer appears only on the first
 * card. Taps on a card go to the base adapter's item listener with the card's current position.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ShopRecommend;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsAdapter2 extends CommonAdapter<ShopRecommend.DataBean.SktGoodsListRecomBean> {

    public GoodsAdapter2(Context context, int layoutId, List<ShopRecommend.DataBean.SktGoodsListRecomBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopRecommend.DataBean.SktGoodsListRecomBean sktGoodsListRecomBean, int position) {
        String goodsimg = sktGoodsListRecomBean.getGoodsimg();
        // The first comma-separated URL is used as the card image.
        String[] splitUrls = goodsimg.split(",");
        if (splitUrls.length > 0) {
            GlideUtils.disPlayRadius(mContext, splitUrls[0], (ImageView) holder.getView(R.id.iv_item_goods_pic),5);
        }
        holder.setText(R.id.tv_item_goods_name, sktGoodsListRecomBean.getGoodsname());
        holder.setText(R.id.tv_item_goods_price, String.format("￥%.2f", sktGoodsListRecomBean.getMarketprice()));
        // The member price is appended exactly as getShopprice returns it. It does not get the
        // %.2f formatting applied to the market price above.
        holder.setText(R.id.tv_item_goods_member_price, "会员价：￥"+sktGoodsListRecomBean.getShopprice());

        // Only position 0 shows view_left, which puts extra space before the first card. Every
        // other card hides it.
        if (position==0){
            holder.setVisible(R.id.view_left,true);
        }else {
            holder.setVisible(R.id.view_left,false);
        }

        // The position is read at tap time so it stays correct after the list changes.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(view,holder,holder.getAdapterPosition());
            }

        });
    }
}
