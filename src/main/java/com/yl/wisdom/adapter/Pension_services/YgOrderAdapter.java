/*
 * Binds order rows: the address line, then the service type and visit time from the first service
 * entry, and a count line shown only when that entry has order text.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.YgOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per order; all service details come from the first entry of its service list, and an
 * order without one shows the labels alone.
 */
public class YgOrderAdapter extends CommonAdapter<YgOrderBean.DataBean.OrdersListBean> {
    public YgOrderAdapter(Context context, int layoutId, List<YgOrderBean.DataBean.OrdersListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, YgOrderBean.DataBean.OrdersListBean ordersListBean, int position) {

        holder.setText(R.id.yg_ordwr_tv1, ordersListBean.getUserAdress());
        // The service list must be non-null. The isEmpty check is what keeps get(0) below from
        // throwing on an order with no services.
        if (ordersListBean.getYlOrdersServerList().isEmpty()) {
            holder.setText(R.id.yg_ordwr_tv2, "服务类别： ");
            holder.setText(R.id.yg_ordwr_tv3, "上门时间： ");
            holder.setVisible(R.id.yg_ordwr_tv4, false);
        } else {
        holder.setText(R.id.yg_ordwr_tv2, "服务类别： " + ordersListBean.getYlOrdersServerList().get(0).getTypeNames());
        holder.setText(R.id.yg_ordwr_tv3, "上门时间： " + ordersListBean.getYlOrdersServerList().get(0).getUpTheDourTime());
        if (!TextUtils.isEmpty(ordersListBean.getYlOrdersServerList().get(0).getOrderText())) {
            // Label and count read "text： count"; without order text the line is hidden, and it is
            // shown again here on a recycled row.
            holder.setVisible(R.id.yg_ordwr_tv4, true);
            // For order text "X" and serverNum 2 the line reads "X： 2".
            holder.setText(R.id.yg_ordwr_tv4, ordersListBean.getYlOrdersServerList().get(0).getOrderText() + "： " + ordersListBean.getYlOrdersServerList().get(0).getServerNum());
        } else {
            holder.setVisible(R.id.yg_ordwr_tv4, false);
        }
        }

        // The tvok button and the ygorder_ll container both report the same position, so the
        // listener must tell them apart by the view it is given.
        holder.setOnClickListener(R.id.yg_ordwr_tvok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.ygorder_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
