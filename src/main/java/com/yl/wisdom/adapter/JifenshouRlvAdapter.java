/*
 * Shows score records in a RecyclerView, one rlv_jifenshou row per entry. onCreateViewHolder
 * inflates a row, and MyViewHolder looks up its three TextViews once. onBindViewHolder then fills
 * them with the explanation, creation date and out score of the entry at the bound position. The
 * row count is the size of the constructor's list.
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
import com.yl.wisdom.bean.JifenshouBean;

import java.util.List;

public class JifenshouRlvAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; it must not be null, since getItemCount calls size on it.
     */
    private final List<JifenshouBean.DataBean.ListBean> mListjifenshou;
    private final Context mContext;

    public JifenshouRlvAdapter(List<JifenshouBean.DataBean.ListBean> listjifenshou, Context context) {
        mListjifenshou = listjifenshou;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rlv_jifenshou, null, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JifenshouBean.DataBean.ListBean listBean = mListjifenshou.get(position);
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        myViewHolder.mTv_shang.setText(mListjifenshou.get(position).getScoreExplain());
        myViewHolder.mTv_shijian.setText(mListjifenshou.get(position).getCreateDate());
        // Concatenation turns the score into text, so setText receives a CharSequence; a bare int
        // would be read as a string resource id.
        myViewHolder.mTv_qian.setText(""+mListjifenshou.get(position).getOutScore());
    }

    @Override
    public int getItemCount() {
        return mListjifenshou.size();
    }
    /**
     * Caches the row's three TextViews so that binding does no view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{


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
