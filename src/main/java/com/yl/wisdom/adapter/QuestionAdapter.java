/*
 * Shows knowledge entries as a list of titles and forwards row taps to the item click listener
 * held by the CommonAdapter base.
 */
package com.yl.wisdom.adapter;

import android.content.Context;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.KnowledgeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class QuestionAdapter extends CommonAdapter<KnowledgeBean.DataBean.ListBean> {
    public QuestionAdapter(Context context, int layoutId, List<KnowledgeBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, KnowledgeBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_zx_item,listBean.getTitle());
        // The listener is reattached on every bind and reads the adapter position at tap time, so
        // it reports the row's current place. Taps do nothing while no listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.itemView, holder, holder.getAdapterPosition());
            }
        });
    }
}
