/*
 * Binds each service entry of an order to a single text view showing its type names. It has no
 * click handling and keeps no state beyond the list passed to the base adapter.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Ps_orBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class Ps_or_2_adapter extends CommonAdapter<Ps_orBean.DataBean.YlOrdersListBean.YlOrdersServerListBean> {
    public Ps_or_2_adapter(Context context, int layoutId, List<Ps_orBean.DataBean.YlOrdersListBean.YlOrdersServerListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Ps_orBean.DataBean.YlOrdersListBean.YlOrdersServerListBean ylOrdersServerListBean, int position) {
        holder.setText(R.id.ps_or_2_tv,ylOrdersServerListBean.getTypeNames());
    }
}
