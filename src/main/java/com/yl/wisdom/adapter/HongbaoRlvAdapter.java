/*
 * Shows LingquBena entries, one row per entry with its explanation, date and amount.
 * onCreateViewHolder inflates rlv_lingqu, and MyViewHolder caches that layout's three text views.
 * onBindViewHolder then fills them from the entry at the bound position.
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
import com.yl.wisdom.bean.LingquBena;

import java.util.List;

public class HongbaoRlvAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list, held by reference. getItemCount and onBindViewHolder read it
     * directly, so changes show up after the adapter is notified.
     */
    private final List<LingquBena.DataBean.ListBean> mListhongbao;
    private final Context mContext;

    public HongbaoRlvAdapter(List<LingquBena.DataBean.ListBean> listhongbao, Context context) {
        mListhongbao = listhongbao;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rlv_lingqu, null, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LingquBena.DataBean.ListBean dataBean = mListhongbao.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.mTv_shang.setText(mListhongbao.get(position).getBalanceExplain());
        viewHolder.mTv_shijian.setText(mListhongbao.get(position).getCreateDate());
        // Appending an empty string turns the amount into text before it is displayed.
        viewHolder.mTv_qian.setText(mListhongbao.get(position).getInMoney()+"");

    }

    @Override
    public int getItemCount() {
        return mListhongbao.size();
    }

    /**
     * Caches the three TextViews of one row so that binding does not repeat findViewById.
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
