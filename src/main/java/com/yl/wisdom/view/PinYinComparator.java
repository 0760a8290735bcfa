/*
 * Orders bank list items by their sort-letter strings using String.compareTo.
 */
package com.yl.wisdom.view;

import com.yl.wisdom.bean.BankBean;

import java.util.Comparator;

//控制排序
public class PinYinComparator implements Comparator<BankBean.DataBean.ListBean> {

    @Override
    public int compare(BankBean.DataBean.ListBean o1, BankBean.DataBean.ListBean o2) {
        //这里主要是用来对首字母进行排序
        return o1.getSortLetter().compareTo(o2.getSortLetter());
    }

}
