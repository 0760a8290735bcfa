/*
 * Binds contribution entries into a single row layout that has two alternative sections, choosing
 * the section for each entry from its id.
 */
package com.yl.wisdom.adapter;

import android.content.Context;

import com.yl.wisdom.R;
import com.yl.wisdom.base.MyGongXianBean;
import com.yl.wisdom.utils.NumFormat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyGongXianAdapter extends CommonAdapter<MyGongXianBean.DataBean.ListBean> {

    public MyGongXianAdapter(Context context, int layoutId, List<MyGongXianBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyGongXianBean.DataBean.ListBean listBean, int position) {
        // A nonzero id shows the second section with the explanation and in money. Id 0 shows the
        // first section with the formatted creation time and amount, and hides xf_t. Both branches
        // set all three visibilities, so a recycled row never keeps the section of a previous
        // entry.
        if (listBean.getId() != 0) {
            holder.setVisible(R.id.gx_RelativeLayout_1, false);
            holder.setVisible(R.id.gx_RelativeLayout_2, true);
            holder.setVisible(R.id.xf_t, true);
            holder.setText(R.id.gx_name, listBean.getConExplain());
            holder.setText(R.id.gx_dianjia, listBean.getInMoney() + "");
        } else {
            holder.setVisible(R.id.gx_RelativeLayout_1, true);
            holder.setVisible(R.id.gx_RelativeLayout_2, false);
            holder.setVisible(R.id.xf_t, false);
            holder.setText(R.id.gx_sj, NumFormat.DataFormat(listBean.getCreatetime()));
            holder.setText(R.id.gx_je, listBean.getInMoney() + "");
        }
    }
}
