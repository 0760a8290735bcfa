/*
 * Draws red-packet list rows in adapter_item_redpack for items that carry redResources, showing
 * each item's remark, month and money.
 */
package com.yl.wisdom.adapter;

import android.text.TextUtils;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.RedPackageBean;
import com.yl.wisdom.utils.NumFormat;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class RedPacketDelegate implements ItemViewDelegate<RedPackageBean.DataBean.ListBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_redpack;
    }

    @Override
    public boolean isForViewType(RedPackageBean.DataBean.ListBean item, int position) {
        // TextUtils.isEmpty is true for null as well as for empty text, so this delegate claims
        // neither.
        return !TextUtils.isEmpty(item.getRedResources());
    }

    @Override
    public void convert(ViewHolder holder, RedPackageBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_title, listBean.getRemark());
        holder.setText(R.id.tv_time, listBean.getCreateMonth());
        holder.setText(R.id.tv_money,String.valueOf(NumFormat.getFormatDouble(listBean.getMoney(),2)));
    }
}
