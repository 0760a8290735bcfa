/*
 * Shows ScoreBean records: each row has a name, a month and an amount with a sign prefix whose
 * text and colour depend on the record's score type. A record with an empty score type is hidden
 * by setting its row view to GONE, but it still takes up a position in the adapter.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ScoreBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class JiFenAdappter extends CommonAdapter<ScoreBean.DataBean.ListBean> {
    public JiFenAdappter(Context context, int layoutId, List<ScoreBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ScoreBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_shang, listBean.getName());
        holder.setText(R.id.tv_shijian, listBean.getCreateMonth());
        TextView view_j = holder.getView(R.id.tv_jian);//减号
        TextView view_q = holder.getView(R.id.tv_qian);//金额
        // Visibility is set in both branches because holders are recycled. A row hidden for one
        // record must be made visible again when it is bound to the next record.
        if (TextUtils.isEmpty(listBean.getScoreType())) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // Score type "0" gets the "+" prefix and one colour. Any other value, including empty or
        // null, falls to the else branch with "-￥" and a second colour. For example, type "1" with
        // getInScore 20 shows "-￥" next to "20".
        if (TextUtils.equals(listBean.getScoreType(), "0")) {
            holder.setText(R.id.tv_qian, String.valueOf(listBean.getInScore()));
            holder.setText(R.id.tv_jian, "+");
            view_j.setTextColor(0xFF3939);
            view_q.setTextColor(0xFF3939);
            view_j.setTextColor(Color.parseColor("#FF3939"));
            view_q.setTextColor(Color.parseColor("#FF3939"));
        } else {
            holder.setText(R.id.tv_qian, String.valueOf(listBean.getInScore()));
            holder.setText(R.id.tv_jian, "-￥");
            view_j.setTextColor(Color.parseColor("#17A438"));
            view_q.setTextColor(Color.parseColor("#17A438"));
        }
    }
}
