/*
 * Binds an order's goods on a refund selection list. Each row shows a rounded image, a check
 * radio, a grouping background, a spec, a unit price and a quantity. Three tap targets (check,
 * minus, plus) report to the item listener with the tapped view. The caller-set isGroupTop and
 * isGroupBottom flags choose the rounded corners, divider and spacer, so consecutive rows render
 * as one card. The whole bind runs inside a try block that prints and swallows any exception.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.OrderDetailBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RefundAdatper extends CommonAdapter<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> {

    public RefundAdatper(Context context, int layoutId, List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean sktOrderGoodsListBean, int position) {
        // If a step throws, the stack trace is printed and binding stops there. The row keeps
        // whatever the earlier steps set, and the remaining views keep the values from the
        // holder's previous item.
        try {
            String goodsimg = sktOrderGoodsListBean.getGoodsimg();
            // isEmpty skips the image request for both null and empty strings.
            if (!TextUtils.isEmpty(goodsimg)) {
                String[] splitUrl = goodsimg.split(",");
                if (splitUrl.length > 0) {

                    GlideUtils.disPlayRadius(mContext, splitUrl[0], (ImageView) holder.getView(R.id.iv_goods_pic), 5);
                }
            }
            // Sets the radio image first. The score block below then rewrites it, so that block
            // decides the final image.
            if (sktOrderGoodsListBean.isChoose()){
                holder.setImageResource(R.id.iv_check,R.mipmap.radio_ch);
            }else {
                holder.setImageResource(R.id.iv_check,R.mipmap.radio_uncheck);
            }
            // A group of one item is fully rounded, has no divider and shows the spacer below it.
            if (sktOrderGoodsListBean.isGroupTop() && sktOrderGoodsListBean.isGroupBottom()) {
                holder.setBackgroundRes(R.id.rl_item, R.drawable.shape_ffffff_5);
                holder.setVisible(R.id.view_line, false);
                holder.setVisible(R.id.space, true);
            } else if (sktOrderGoodsListBean.isGroupTop() && !sktOrderGoodsListBean.isGroupBottom()) {
                holder.setBackgroundRes(R.id.rl_item, R.drawable.shape_top_ffffff_5);
                holder.setVisible(R.id.view_line, true);
                holder.setVisible(R.id.space, false);
            } else if (!sktOrderGoodsListBean.isGroupTop() && sktOrderGoodsListBean.isGroupBottom()) {
                holder.setBackgroundRes(R.id.rl_item, R.drawable.shape_bottom_ffffff_5);
                holder.setVisible(R.id.view_line, false);
                holder.setVisible(R.id.space, true);
            } else {

                // A middle row is plain white with a divider and no spacer, so it joins its
                // neighbours into one card.
                holder.setBackgroundColor(R.id.rl_item, Color.parseColor("#ffffff"));
                holder.setVisible(R.id.view_line, true);
                holder.setVisible(R.id.space, false);
            }

            // Only a score of 0 lets the radio reflect isChoose. Any other score shows radio_no.
            // OrderDetailAdapter labels scores 1 and 2 as refund in progress and refund done.
            if (sktOrderGoodsListBean.getScore() == 0) {
                //选中
                if (sktOrderGoodsListBean.isChoose()) {
                    holder.setImageResource(R.id.iv_check, R.mipmap.radio_ch);
                } else {
                    holder.setImageResource(R.id.iv_check, R.mipmap.radio_uncheck);
                }
            } else {
                holder.setImageResource(R.id.iv_check, R.mipmap.radio_no);
            }
            holder.setText(R.id.tv_goods_title, sktOrderGoodsListBean.getGoodsname());
            // An empty or null spec name hides the spec label.
            if (TextUtils.isEmpty(sktOrderGoodsListBean.getGoodsspecnames())) {
                holder.setVisible(R.id.tv_spec, false);
            } else {
                holder.setVisible(R.id.tv_spec, true);
                holder.setText(R.id.tv_spec, sktOrderGoodsListBean.getGoodsspecnames());
            }
            // The price has no currency sign here and uses the default locale, so 8 becomes
            // "8.00".
            holder.setText(R.id.tv_goods_price, String.format("%.2f", sktOrderGoodsListBean.getGoodsprice()));
            // The quantity follows the same rule as GoodsServiceAdapter: a checkNum of 0 shows
            // goodsnum, and anything else shows checkNum.
            if (sktOrderGoodsListBean.getCheckNum() == 0) {
                holder.setText(R.id.tv_num, String.valueOf(sktOrderGoodsListBean.getGoodsnum()));
            } else {
                holder.setText(R.id.tv_num, String.valueOf(sktOrderGoodsListBean.getCheckNum()));
            }

            /**
             * 点击商品
             */
            holder.setOnClickListener(R.id.iv_check, view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                }

            });

            /**
             * 点击减号
             */
            holder.setOnClickListener(R.id.tv_reduce, view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                }
            });

            /**
             * 加号
             */
            holder.setOnClickListener(R.id.tv_add, view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                }
            });
        } catch (Exception e) {
            // Swallowing the exception keeps one bad item from crashing the list, at the cost of a
            // partly bound row.
            e.printStackTrace();
        }
    }
}
