/*
 * Draws charge option cards, where isRecommand picks a strong style with a checked radio or a
 * lighter style with an unchecked one. Position 0 always gets the recommend badge. Taps go to the
 * item listener with the position read when the click happens. This adapter never changes
 * isRecommand itself, so the caller must update the beans and refresh the list to move the
 * selection.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ChargeTypeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChargeTypeAdapter extends CommonAdapter<ChargeTypeBean> {
    public ChargeTypeAdapter(Context context, int layoutId, List<ChargeTypeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ChargeTypeBean typeBean, int position) {
        // Both branches set the background, the top strip, the radio icon and all three text
        // colours, because a recycled holder keeps whatever style it showed last.
        if (typeBean.isRecommand()) {
            holder.itemView.setBackgroundResource(R.drawable.shape_stroke_ff3939_5);
            holder.setBackgroundRes(R.id.view_top, R.drawable.shape_top_ff3939);
            holder.setImageResource(R.id.iv_status, R.mipmap.radio_check_white);
            holder.setTextColor(R.id.tv_peryear, Color.parseColor("#FF3939"));
            holder.setTextColor(R.id.tv_money, Color.parseColor("#FF3939"));
            holder.setTextColor(R.id.tv_unit, Color.parseColor("#FF3939"));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_stroke_ff9595_5);
            holder.setBackgroundRes(R.id.view_top, R.drawable.shape_top_ff9595);
            holder.setImageResource(R.id.iv_status, R.mipmap.radio_uncheck);
            holder.setTextColor(R.id.tv_peryear, Color.parseColor("#FF9595"));
            holder.setTextColor(R.id.tv_money, Color.parseColor("#FF9595"));
            holder.setTextColor(R.id.tv_unit, Color.parseColor("#FF9595"));
        }
        // The badge depends only on position, so the first card keeps it even when a different
        // card has isRecommand set.
        if (position == 0) {
            holder.setVisible(R.id.iv_recommand, true);
        } else {
            holder.setVisible(R.id.iv_recommand, false);
        }
        holder.setText(R.id.tv_money, typeBean.getCharge());
        holder.setText(R.id.tv_title, typeBean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
