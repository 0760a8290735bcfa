/*
 * Shows a list of score records, each row with its explanation, creation date and score, using one
 * row layout and a holder that caches the three text views.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ZhichuBean;

import java.util.List;

public class ZhichuRlvAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so the count and rows reflect the caller's list as it is whenever the
     * RecyclerView asks.
     */
    private final List<ZhichuBean.DataBean.ListBean> mListzhichu;
    private final Context mContext;

    public ZhichuRlvAdapter(List<ZhichuBean.DataBean.ListBean> listzhichu, Context mContext) {
        mListzhichu = listzhichu;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.rlv_zhichu, null, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ZhichuBean.DataBean.ListBean listBean = mListzhichu.get(position);
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder mh = (MyViewHolder) holder;
        mh.mTv_shang.setText(mListzhichu.get(position).getScoreExplain());
        mh.mTv_shijian.setText(mListzhichu.get(position).getCreateDate());
        // Concatenating with an empty string turns the score into a String, so setText receives
        // text rather than a number that could be read as a resource id.
        mh.mTv_qian.setText(""+mListzhichu.get(position).getInScore());
    }

    @Override
    public int getItemCount() {
        return mListzhichu.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTv_shang;
        private final TextView mTv_shijian;
        private final TextView mTv_qian;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTv_shang = itemView.findViewById(R.id.tv_shang);
            mTv_shijian = itemView.findViewById(R.id.tv_shijian);
            mTv_qian = itemView.findViewById(R.id.tv_qian);

        }
    }
}
