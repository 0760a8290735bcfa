/*
 * Lists courier entries from ExpressBean, showing each entry's name in a row layout passed to the
 * constructor.
 */
package com.yl.wisdom.adapter;

import android.content.Context;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ExpressBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExpressAdapter extends CommonAdapter<ExpressBean.DataBean.ListBean> {

    public ExpressAdapter(Context context, int layoutId, List<ExpressBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ExpressBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_positon,listBean.getExpressname());
        // iv_into is hidden on every bind, so no row in this list ever shows it, even when a
        // recycled holder is reused.
        holder.setVisible(R.id.iv_into,false);

    }
}
