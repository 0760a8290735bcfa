/*
 * Binds review entries. Each row shows the reviewer's avatar, loaded by Glide with a circle crop,
 * the reviewer's name, a rating label from starsType, the creation time and the content text.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.ylfw_Deta_xq_plBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 描述：养老服务 详情界面  评价适配器
 */
public class PensionServicesDeta_pj_Adapetr extends CommonAdapter<ylfw_Deta_xq_plBean.DataBean.ListBean> {
    Context context;

    public PensionServicesDeta_pj_Adapetr(Context context, int layoutId, List<ylfw_Deta_xq_plBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, ylfw_Deta_xq_plBean.DataBean.ListBean listBean, int position) {
        // Avatar and name come from the attached user; without one they are cleared, so a recycled
        // row doesn't credit the review to an earlier reviewer.
        if (listBean.getYlMemberUser() != null) {
            Glide.with(context).load(listBean.getYlMemberUser().getImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into((ImageView) holder.getView(R.id.ylfw_deta_pj_iv));
            holder.setText(R.id.ylfw_pj_tv_name, listBean.getYlMemberUser().getName());

        } else {
            Glide.with(context).clear((ImageView) holder.getView(R.id.ylfw_deta_pj_iv));
            holder.setText(R.id.ylfw_pj_tv_name, "");
        }

        // starsType "1", "2" and "3" map to satisfied, average and dissatisfied. Any other value
        // sets no text, so a recycled row keeps the label of the review it showed before.
        if ("1".equals(listBean.getStarsType())) {
            holder.setText(R.id.ylfw_deta_pj_pj, "服务评价：满意");
        }
        if ("2".equals(listBean.getStarsType())) {
            holder.setText(R.id.ylfw_deta_pj_pj, "服务评价：一般");
        }
        if ("3".equals(listBean.getStarsType())) {
            holder.setText(R.id.ylfw_deta_pj_pj, "服务评价：不满意");
        }
        // The creation time and content strings are shown exactly as received.
        holder.setText(R.id.ylfw_deta_pj_sj, listBean.getCreateTime());
        holder.setText(R.id.ylfw_deta_pj_text,listBean.getContent());
    }
}
