/*
 * Lists the service lines of an order about to be placed. Each row shows the type name, the visit
 * time, a count with a unit prefix shared by all rows, and a price.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Ylfw_OrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/*
* 预定下单 第一个界面 recyclerView 适配器
* */
public class Ylfw_order_1Adapter extends CommonAdapter<Ylfw_OrderBean.DataBean.YlOrdersServerListBean> {
    /**
     * The same unit prefix, given once at construction, is shown on every row.
     */
    String getServerUnitBefore;

    public Ylfw_order_1Adapter(Context context, int layoutId, List<Ylfw_OrderBean.DataBean.YlOrdersServerListBean> datas, String getServerUnitBefore) {
        super(context, layoutId, datas);
        this.getServerUnitBefore = getServerUnitBefore;
    }

    @Override
    protected void convert(ViewHolder holder, Ylfw_OrderBean.DataBean.YlOrdersServerListBean ylOrdersServerListBean, int position) {
        holder.setText(R.id.ylfw_order_1_tv_1, ylOrdersServerListBean.getTypeName());

        holder.setText(R.id.ylfw_order_1_tv_4, getServerUnitBefore);
        Double aDouble = ylOrdersServerListBean.getServerMoney();
        // The count and its prefix are shown only when the count is above zero and hidden
        // otherwise, which also resets recycled rows.
        if (ylOrdersServerListBean.getServerNum() > 0) {
            holder.setVisible(R.id.ylfw_order_1_tv_5, true);
            holder.setVisible(R.id.ylfw_order_1_tv_4, true);
            holder.setText(R.id.ylfw_order_1_tv_5, ylOrdersServerListBean.getServerNum() + "");
        } else {
            holder.setVisible(R.id.ylfw_order_1_tv_4,false);
            holder.setVisible(R.id.ylfw_order_1_tv_5, false);
        }
        holder.setText(R.id.ylfw_order_1_tv_3, ylOrdersServerListBean.getUpTheDourTime());

        // With a positive count the price is serverMoney times the count, for example 30.0 × 2
        // gives "￥60.0". Otherwise serverMoney alone is shown, as "￥30.0". serverMoney must be
        // non-null, because unboxing it throws on null.
        if (ylOrdersServerListBean.getServerNum() > 0) {
            holder.setText(R.id.ylfw_order_1_tv_7, "￥" + aDouble * ylOrdersServerListBean.getServerNum());
        } else {
            holder.setText(R.id.ylfw_order_1_tv_7, "￥" + aDouble);
        }

    }
}
