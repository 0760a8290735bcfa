/*
 * Binds each cart line to a row on the order confirmation list. Each row shows the first goods
 * image, the goods name, the spec name (unless the spec ids are "ISNO"), the spec price in yuan,
 * and the cart quantity. The CommonAdapter base calls convert once for each position it binds.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ShopCardBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConfirOrderAdapter extends CommonAdapter<ShopCardBean.DataBean.ListBean> {

    public ConfirOrderAdapter(Context context, int layoutId, List<ShopCardBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopCardBean.DataBean.ListBean listBean, int position) {
        String goodsimg = listBean.getSktGoods().getGoodsimg();
        if (goodsimg != null) {
            // The image field holds comma-separated URLs and only the first is loaded. For
            // "a.jpg,b.jpg" the thumbnail is "a.jpg".
            String[] splits = goodsimg.split(",");
            if (splits.length > 0) {
                GlideUtils.disPlay(mContext, splits[0], (ImageView) holder.getView(R.id.iv_goods_pic));
            }
        }
        holder.setText(R.id.tv_goods_title, listBean.getSktGoods().getGoodsname());
        // The spec id "ISNO" marks an item with no spec, so the label is hidden. A null spec id
        // does not match, so that row shows the spec name.
        if (TextUtils.equals(listBean.getSktGoodsSpecs().getSpecids(), "ISNO")) {
            holder.setVisible(R.id.tv_spec, false);
        } else {
            holder.setVisible(R.id.tv_spec, true);
            holder.setText(R.id.tv_spec, listBean.getGoodsspecname());
        }

        // The price is formatted in the default locale to two decimals, so 12.5 becomes "￥12.50".
        holder.setText(R.id.tv_goods_price, String.format("￥%.2f", listBean.getSktGoodsSpecs().getSpecprice()));
        holder.setText(R.id.tv_num, "×" + listBean.getCartnum());
    }
}
