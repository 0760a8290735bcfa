/*
 * Binds rows of shared users. Each row has a round avatar, the name, a creation time formatted by
 * TimePaser, and the total recharged balance. The host sets a show flag that controls the share
 * label on every row.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.MyShareBean;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.TimePaser;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @description: 我的分享
 */

public class MyShareAdapter1 extends CommonAdapter<MyShareBean.DataBean.ListBBean> {

    public MyShareAdapter1(Context context, int layoutId, List<MyShareBean.DataBean.ListBBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The pattern always gives two decimals and at least one integer digit. For example, 5 becomes
     * "5.00" and 0.456 becomes "0.46".
     */
    DecimalFormat df = new DecimalFormat("##0.00");

    /**
     * When true, tv_share is hidden on every row. It starts false, so the label shows by default.
     */
    private boolean show;

    /**
     * Only stores the flag. Rows already on screen change only after the host refreshes the
     * adapter.
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    protected void convert(ViewHolder holder, MyShareBean.DataBean.ListBBean listBBean, int position) {

        GlideUtils.disPlayRound(mContext,listBBean.getImg(), (ImageView) holder.getView(R.id.iv_user_icon));

        holder.setText(R.id.tv_user_name, listBBean.getName());
        holder.setText(R.id.tv_user_time, TimePaser.parseTime(listBBean.getCreateDate()));
        // The recharge total is formatted with df, giving a fixed two-decimal amount.
        holder.setText(R.id.tv_yue_total, "余额充值总计：￥" + df.format(listBBean.getChangeMoney()));
        if (show) {
            holder.setVisible(R.id.tv_share, false);
        } else {
            holder.setVisible(R.id.tv_share, true);
        }
    }

}
