/*
 * Shows product reviews. Each row has the reviewer's round avatar, name, time, star rating and
 * review text, all taken from one GoodsAppraiseBean list entry. CommonAdapter inflates the layout
 * passed to the constructor and calls convert for each position.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.GoodsAppraiseBean;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.view.starview.StarBarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsAppraiseAdapter extends CommonAdapter<GoodsAppraiseBean.DataBean.ListBean> {


    public GoodsAppraiseAdapter(Context context, int layoutId, List<GoodsAppraiseBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsAppraiseBean.DataBean.ListBean listBean, int position) {
        // The defalut_icon mipmap is passed as the error image for the user's avatar.
        GlideUtils.disPlayRoundWithError(mContext, listBean.getUserImg(),(ImageView) holder.getView(R.id.iv_user_icon),R.mipmap.defalut_icon);
        holder.setText(R.id.tv_user_name,listBean.getUserName());
        holder.setText(R.id.tv_appraise_time,listBean.getCreatetime());
        StarBarView starBarView = holder.getView(R.id.starBarView);
        // The score is passed straight to StarBarView.setStarMark, so its accepted range is
        // whatever that view allows.
        starBarView.setStarMark(listBean.getGoodsscore());
        holder.setText(R.id.tv_appraise,listBean.getContent());
    }
}
