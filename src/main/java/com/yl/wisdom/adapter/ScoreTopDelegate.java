/*
 * Takes the score rows whose type is empty and inflates the static header layout for them. Nothing
 * is bound, so the header shows only what its layout holds. It pairs with ScoreDelegate, which
 * takes the rows that have a type.
 */
package com.yl.wisdom.adapter;

import android.text.TextUtils;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ScoreBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ScoreTopDelegate implements ItemViewDelegate<ScoreBean.DataBean.ListBean> {

    @Override
    public boolean isForViewType(ScoreBean.DataBean.ListBean item, int position) {
        // Null and "" both count as empty under TextUtils.isEmpty.
        if(TextUtils.isEmpty(item.getScoreType())){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, ScoreBean.DataBean.ListBean listBean, int position) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adpater_item_jifen_top;
    }
}
