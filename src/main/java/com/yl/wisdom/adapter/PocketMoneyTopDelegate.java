/*
 * Draws the month header rows of a pocket-money list. It claims items whose id is 0 and shows the
 * formatted month and one amount in adapter_item_redpack_top.
 */
package com.yl.wisdom.adapter;

import android.text.TextUtils;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.XiaofeiBean;
import com.yl.wisdom.utils.NumFormat;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PocketMoneyTopDelegate implements ItemViewDelegate<XiaofeiBean.DataBean.ListBean> {
   /**
    * Chooses which amount every header shows; the no-argument constructor leaves it null.
    */
   private String type;
    public PocketMoneyTopDelegate() {
    }

    public PocketMoneyTopDelegate(String type) {
        this.type = type;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_redpack_top;
    }

    @Override
    public boolean isForViewType(XiaofeiBean.DataBean.ListBean item, int position) {
        return item.getId() == 0;
    }

    @Override
    public void convert(ViewHolder holder, XiaofeiBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_month, NumFormat.DataFormat(listBean.getCreateMonth()));
        // Unlike the detail rows, the choice comes from the type given at construction rather than
        // from the item. "0" shows the in amount; anything else, including null, shows the out
        // amount.
        if (TextUtils.equals(type,"0")){
            holder.setText(R.id.tv_money,String.valueOf(listBean.getInMoney()));
        }else {
            holder.setText(R.id.tv_money,String.valueOf(listBean.getOutMoney()));
        }
    }
}
