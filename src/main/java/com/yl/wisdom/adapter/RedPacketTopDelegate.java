/*
 * Supplies the header row of a red-packet list inside a multi-type adapter. It takes every row
 * whose red-resource field is empty and shows that row's creation month, formatted by NumFormat,
 * together with its money rounded to two decimal places.
 */
package com.yl.wisdom.adapter;

import android.text.TextUtils;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.RedPackageBean;
import com.yl.wisdom.utils.NumFormat;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class RedPacketTopDelegate implements ItemViewDelegate<RedPackageBean.DataBean.ListBean> {
    @Override
    public boolean isForViewType(RedPackageBean.DataBean.ListBean item, int position) {
        // TextUtils.isEmpty treats both null and "" as empty, so any row without a resource
        // becomes a header and a row with one is left to another delegate.
        if(TextUtils.isEmpty(item.getRedResources())){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, RedPackageBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_month, NumFormat.DataFormat(listBean.getCreateMonth()));
        // NumFormat.getFormatDouble is asked for two fraction digits before the result is turned
        // into text.
        holder.setText(R.id.tv_money,String.valueOf(NumFormat.getFormatDouble(listBean.getMoney(),2)));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_redpack_top;
    }
}
