/*
 * Binds each ordered goods line of an order detail into a RecyclerView row: the first product
 * image with rounded corners, the name, the quantity after a multiplication sign, the price after
 * a yuan sign with two decimals, and the chosen spec names. The same Context and DecimalFormat are
 * reused for every row.
 */
package com.yl.wisdom.adapter.business_circle;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.Order_sqDetaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class order_sqGoodsAdapter extends CommonAdapter<Order_sqDetaBean.DataBean.ListBean.SktOrderGoodsBean> {

    Context context;
    /**
     * The pattern ##0.00 always prints two decimals and at least one integer digit, e.g. 12.5
     * becomes 12.50 and 0.5 becomes 0.50.
     */
    DecimalFormat df = new DecimalFormat("##0.00");
    public order_sqGoodsAdapter(Context context, int layoutId, List<Order_sqDetaBean.DataBean.ListBean.SktOrderGoodsBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, Order_sqDetaBean.DataBean.ListBean.SktOrderGoodsBean item, int position) {
        // Glide's RoundedCorners takes its radius in pixels, here 6.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) 6));
        // First image of the comma-separated list, with rounded corners
        Glide.with(context).load(item.getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_deta_goods_iv));
        holder.setText(R.id.order_deta_goods_name, item.getGoodsname());
        holder.setText(R.id.order_deta_sl, "× " + item.getGoodsnum());
        holder.setText(R.id.order_deta_jg, "￥" + df.format(item.getGoodsprice()));
        holder.setText(R.id.order_deta_goods_gg, item.getGoodsspecnames()
        );

    }
}
