/*
 * Lists balance records in a RecyclerView, one rlv_lingqian row per entry. onCreateViewHolder
 * inflates a row, and MyViewHolder caches its three TextViews. onBindViewHolder writes the balance
 * explanation, creation date and out money of the entry at the bound position. getItemCount
 * returns the size of the list passed to the constructor.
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
import com.yl.wisdom.bean.LingqianBean;

import java.util.List;

public class LingqianRlvAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so the caller's later changes to this list show up here; a null list
     * fails in getItemCount.
     */
    private final List<LingqianBean.DataBean.ListBean> mLingqianBean;
    private final Context mContext;

    public LingqianRlvAdapter(List<LingqianBean.DataBean.ListBean> lingqianBean, Context context) {
        mLingqianBean = lingqianBean;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rlv_lingqian, null, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LingqianBean.DataBean.ListBean listBean = mLingqianBean.get(position);
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        myViewHolder.mTv_shang.setText(mLingqianBean.get(position).getBalanceExplain());
        myViewHolder.mTv_shijian.setText(mLingqianBean.get(position).getCreateDate());
        // String concatenation makes the amount a CharSequence; passing an int directly to setText
        // would treat it as a resource id.
        myViewHolder.mTv_qian.setText(""+mLingqianBean.get(position).getOutMoney());
    }



    @Override
    public int getItemCount() {
        return mLingqianBean.size();
    }
    /**
     * Finds the row's three TextViews once per inflated row, so recycled rows reuse them.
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
