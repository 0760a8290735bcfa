/*
 * Draws the detail rows of a pocket-money list. It claims each item whose id is nonzero and fills
 * adpater_item_charge with the amount, the explanation and the month.
 */
package com.yl.wisdom.adapter;

import android.text.TextUtils;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.XiaofeiBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PocketMoneyDelegate implements ItemViewDelegate<XiaofeiBean.DataBean.ListBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adpater_item_charge;
    }

    @Override
    public boolean isForViewType(XiaofeiBean.DataBean.ListBean item, int position) {
        // PocketMoneyTopDelegate claims exactly the items with id 0, so the two delegates together
        // take each item once.
        return item.getId() != 0;
    }

    @Override
    public void convert(ViewHolder holder, XiaofeiBean.DataBean.ListBean listBean, int position) {
        // Balance type "0" shows the in amount; any other value, null included, shows the out
        // amount.
        if (TextUtils.equals(listBean.getBalanceType(),"0")){
            holder.setText(R.id.tv_money,String.valueOf(listBean.getInMoney()));
        }else {
            holder.setText(R.id.tv_money,String.valueOf(listBean.getOutMoney()));

        }
        holder.setText(R.id.tv_shang, listBean.getBalanceExplain());
        holder.setText(R.id.tv_shijian, listBean.getCreateMonth());
    }
}
