/*
 * Binds each cart line of an order being placed: the first goods image, goods name, quantity as
 * "×N", chosen spec name and line total.
 */
package com.yl.wisdom.adapter.business_circle;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Sq_OrderBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单适配器
 */
public class Shop_OrderAdapter extends CommonAdapter<Sq_OrderBean.DataBean.SktCartsListBean> {
    Context context;
    private DecimalFormat decimalFormat = new DecimalFormat("####0.00");
    public Shop_OrderAdapter(Context context, int layoutId, List<Sq_OrderBean.DataBean.SktCartsListBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder,  Sq_OrderBean.DataBean.SktCartsListBean listBean, int position) {
        // Only the text before the first comma is loaded as the image, and an empty or null image
        // string skips loading.
        if (!TextUtils.isEmpty(listBean.getSktGoods().getGoodsimg())) {
            String[] strings = listBean.getSktGoods().getGoodsimg().split(",");
            if (strings.length > 0) {
                GlideUtils.disPlayRadius(mContext, strings[0], (ImageView) holder.getView(R.id.sq_order_adapter_iv), 5);
            }
        }
        holder.setText(R.id.sq_order_adapter_name,listBean.getSktGoods().getGoodsname()); //商品名
        holder.setText(R.id.sq_order_adapter_sl,"×"+listBean.getCartnum()); //商品数量
        holder.setText(R.id.sq_order_adapter_gg_name,listBean.getGoodsspecname()); //商品规格
        // The line total is the quantity times the unit price parsed from its string form, shown
        // with two decimals: 3 × "12.5" gives 37.5 and shows "￥37.50".
        holder.setText(R.id.sq_order_adapter_jg,"￥"+decimalFormat.format(listBean.getCartnum()*Double.parseDouble(listBean.getSktGoods().getShopprice())));

    }
}
