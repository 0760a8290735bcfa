/*
 * Binds one shopping-cart row. It shows the goods' first image, the selection radio icon, a
 * background and divider that depend on the row's place in its group, the title, an optional spec,
 * a two-decimal price and the quantity. The bean's top and bottom flags decide the look: a
 * one-item group gets a fully rounded card, and first, last and middle rows get top-rounded,
 * bottom-rounded or plain white backgrounds. Taps on the radio, minus and plus views all go to the
 * same item click listener, so that listener must tell them apart by the clicked view.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ShopCardBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Each row is a ListBean; this adapter reads its choose and group flags but never changes them.
 */
public class ShopCardAdatper extends CommonAdapter<ShopCardBean.DataBean.ListBean> {

    public ShopCardAdatper(Context context, int layoutId, List<ShopCardBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopCardBean.DataBean.ListBean bean, int position) {
        try {
            ImageView iv_goods_pic = (ImageView) holder.getView(R.id.iv_goods_pic);
            String goodsimg = bean.getSktGoods().getGoodsimg();
            if (!TextUtils.isEmpty(goodsimg)) {
                // Only the first URL is loaded, so "a.jpg,b.jpg" shows a.jpg. A string made only
                // of commas, such as ",,", splits into an empty array, and the length check then
                // skips the load.
                String[] split = goodsimg.split(",");
                if (split.length > 0) {
                    GlideUtils.disPlay(mContext, split[0], iv_goods_pic);
                }
            }

            if (bean.isChoose()) {
                holder.setImageResource(R.id.iv_check, R.mipmap.radio_ch);
            } else {
                holder.setImageResource(R.id.iv_check, R.mipmap.radio_uncheck);
            }
            // The divider shows only when another row follows in the same group. The space shows
            // only under a group's last row, which separates one group from the next.
            if (bean.isGroupTop() && bean.isGroupBottom()) {
                // 组内只有1项
                holder.setBackgroundRes(R.id.rl_item, R.drawable.shape_ffffff_5);
                holder.setVisible(R.id.view_line, false);
                holder.setVisible(R.id.space, true);
            } else if (bean.isGroupTop() && !bean.isGroupBottom()) {
                // 组内的第一项
                holder.setBackgroundRes(R.id.rl_item, R.drawable.shape_top_ffffff_5);
                holder.setVisible(R.id.view_line, true);
                holder.setVisible(R.id.space, false);
            } else if (!bean.isGroupTop() && bean.isGroupBottom()) {
                // 组内的最后项
                holder.setBackgroundRes(R.id.rl_item, R.drawable.shape_bottom_ffffff_5);
                holder.setVisible(R.id.view_line, false);
                holder.setVisible(R.id.space, true);
            } else {
                // 组内的其他项
                holder.setBackgroundColor(R.id.rl_item, Color.parseColor("#ffffff"));
                holder.setVisible(R.id.view_line, true);
                holder.setVisible(R.id.space, false);
            }

            if (bean.isChoose()) {
                holder.setImageResource(R.id.iv_check, R.mipmap.radio_ch);
            } else {
                holder.setImageResource(R.id.iv_check, R.mipmap.radio_uncheck);
            }
            //标题
            holder.setText(R.id.tv_goods_title, bean.getSktGoods().getGoodsname());
            //规格
            String specids = bean.getSktGoodsSpecs().getSpecids();
            // Only the exact value "ISNO" hides the spec line; any other value, including null,
            // shows the goods spec name.
            if (TextUtils.equals(specids, "ISNO")) {
                holder.setVisible(R.id.tv_spec, false);
            } else {
                holder.setVisible(R.id.tv_spec, true);
                holder.setText(R.id.tv_spec, bean.getGoodsspecname());
            }
            //价格
            holder.setText(R.id.tv_goods_price, String.format("%.2f", bean.getSktGoodsSpecs().getSpecprice()));
            //数量
            holder.setText(R.id.tv_num, String.valueOf(bean.getCartnum()));

            //check 单选按钮
            holder.setOnClickListener(R.id.iv_check, v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            });
            //减法
            holder.setOnClickListener(R.id.tv_reduce, v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            });
            //加法
            holder.setOnClickListener(R.id.tv_add, v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            });
        } catch (Exception e) {
            // A null nested goods or spec object lands here, and every view after the failing call
            // keeps whatever a recycled row left in it.
            e.printStackTrace();
        }
    }
}
