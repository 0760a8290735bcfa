/*
 * Lists the service lines of one order. Each row shows the type names, the server count, and an
 * optional order-text line.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;
import android.text.TextUtils;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.PsOr_DetaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PsOrDetaAdapter extends CommonAdapter<PsOr_DetaBean.DataBean.YlOrdersBean.YlOrdersServerListBean> {
    public PsOrDetaAdapter(Context context, int layoutId, List<PsOr_DetaBean.DataBean.YlOrdersBean.YlOrdersServerListBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, PsOr_DetaBean.DataBean.YlOrdersBean.YlOrdersServerListBean ylOrdersServerListBean, int position) {
        holder.setText(R.id.psor_deta_adapter_tv1, ylOrdersServerListBean.getTypeNames());
        // The count is concatenated with "" so it is passed to setText as a string.
        holder.setText(R.id.psor_deta_adapter_tv3, ylOrdersServerListBean.getServerNum() + "");
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the order-text
        // line.
        if (!TextUtils.isEmpty(ylOrdersServerListBean.getOrderText())) {
            holder.setText(R.id.psor_deta_adapter_lx, ylOrdersServerListBean.getOrderText() + "");
            holder.setVisible(R.id.psor_deta_adapter_LL_lx, true);
        } else {
            // Hidden here; the branch above shows it again when a recycled row has text.
            holder.setVisible(R.id.psor_deta_adapter_LL_lx, false);
        }
    }
}
