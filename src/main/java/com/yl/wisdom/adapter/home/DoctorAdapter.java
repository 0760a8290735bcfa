/*
 * Fills a doctor row with a round photo, name, specialty name, hospital, and a remark rendered as
 * rich text. It then styles a status badge from the doctor's status code.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.YiShengListBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.util.List;

public class DoctorAdapter extends CommonAdapter<YiShengListBean.DataBean.ListBean> {
    public DoctorAdapter(Context context, int layoutId, List<YiShengListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, YiShengListBean.DataBean.ListBean item, int position) {
        GlideUtils.disPlayRound(mContext, item.getImg(), holder.getView(R.id.iv_item_doctor));
        holder.setText(R.id.tv_item_doctor_name, item.getName());
        holder.setText(R.id.tv_item_department, item.getDoctorSpecialty().getSpName());
        holder.setText(R.id.tv_item_hospital, item.getDoctorHospital());
        // The remark is rendered as rich text with clickable content and images fetched by
        // DefaultImageGetter. bind(this) registers the render under this adapter as its tag.
        RichText.from(item.getDoctorRemark()).scaleType(0).size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .autoFix(false).resetSize(true).clickable(true).imageGetter(new DefaultImageGetter())
                .bind(this).into((TextView) holder.getView(R.id.tv_skill));
        // Codes 0, 1 and 2 set the idle, busy or not-online label, each with its own background
        // drawable. Any other code leaves the badge as a recycled view last showed it.
        switch (item.getDoctorStatus()) {
            case "0":
                holder.setText(R.id.tv_item_status, "空闲");
                holder.setBackgroundRes(R.id.tv_item_status, R.drawable.shape_60ba62_15);
                break;
            case "1":
                holder.setText(R.id.tv_item_status, "忙碌");
                holder.setBackgroundRes(R.id.tv_item_status, R.drawable.shape_ffc000_15);
                break;
            case "2":
                holder.setText(R.id.tv_item_status, "未上线");
                holder.setBackgroundRes(R.id.tv_item_status, R.drawable.shape_9d9d9d_15);
                break;
        }
    }
}
