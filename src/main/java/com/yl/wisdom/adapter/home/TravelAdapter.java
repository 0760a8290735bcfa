/*
 * Binds TravelBean entries to cards. Each card shows an image from a local drawable with rounded
 * corners, a title, the joined count, the total and the gap, and a progress bar for the joined
 * percentage. A tag view appears once that percentage reaches 50. Row taps go to the base
 * adapter's listener.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.TravelBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TravelAdapter extends CommonAdapter<TravelBean> {

    public TravelAdapter(Context context, int layoutId, List<TravelBean> data) {
        super(context, layoutId, data);

    }

    @Override
    protected void convert(ViewHolder holder, TravelBean item, int position) {
        GlideUtils.disPlayRadiusRes(mContext,item.getResId(), (ImageView) holder.getView(R.id.iv_item_travel),5);
        holder.setText(R.id.tv_item_travel_title,item.getTravelTitle());
        holder.setText(R.id.tv_item_progress,item.getJoinNum()+"人已参团");
        holder.setText(R.id.tv_travel_total,item.getTravelTotal()+"");
        holder.setText(R.id.tv_travel_gap,item.getTravelGap()+"");
        // Multiplying by 1.0 forces floating-point division, and the cast truncates the result.
        // For example, 7 of 20 gives 35.0, which becomes 35. With a total of 0, a positive joined
        // count gives infinity, which casts to Integer.MAX_VALUE, and 0 joined gives NaN, which
        // casts to 0.
        int mProgress = (int) (item.getJoinNum() * 100* 1.0 / item.getTravelTotal() );
        ((ProgressBar)holder.getView(R.id.item_progressbar)).setProgress(mProgress);
        // For example, 10 of 20 gives 50 and shows the tag, while 9 of 20 gives 45 and hides it.
        // Both branches set the visibility because a recycled holder keeps whatever state it had
        // last.
        if(mProgress >= 50){
            holder.setVisible(R.id.tv_travel_tag,true);
        }else {
            holder.setVisible(R.id.tv_travel_tag,false);
        }

        final ViewHolder holder1 = holder;
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder1, holder1.getAdapterPosition());
            }
        });
    }
}
