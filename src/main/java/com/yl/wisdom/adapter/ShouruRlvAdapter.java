/*
 * Shows income records, one row per item, with the explanation, creation date and incoming amount,
 * inflated from rlv_shouru. The list is held by reference, so the caller changes it and then
 * notifies the adapter to refresh. There is one view type, and its holder is cast back in
 * onBindViewHolder.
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
import com.yl.wisdom.bean.ShouruBean;

import java.util.List;

public class ShouruRlvAdapter extends RecyclerView.Adapter {
    private final List<ShouruBean.DataBean.ListBean> mListshouru;
    private final Context mContext;

    public ShouruRlvAdapter(List<ShouruBean.DataBean.ListBean> listshouru, Context context) {
        this.mListshouru = listshouru;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout_width and layout_height in the XML are not applied,
        // and the layout manager supplies default params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rlv_shouru,null,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ShouruBean.DataBean.ListBean listBean = mListshouru.get(position);
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Each field reads the item from the list again; it is the same object as listBean.
        myViewHolder.mTv_shang.setText(mListshouru.get(position).getBalanceExplain());
        myViewHolder.mTv_shijian.setText(mListshouru.get(position).getCreateDate());

        //收入
        myViewHolder.mTv_qian.setText(""+mListshouru.get(position).getInMoney());

    }

    @Override
    public int getItemCount() {
        // The size is read directly, so the list given to the constructor must not be null.
        return mListshouru.size();
    }

    /**
     * Looks up the three text views once, when the row is created, so binding does not call
     * findViewById again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTv_shang;
        private final TextView mTv_shijian;
        private final TextView mTv_qian;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mTv_shang = (TextView)itemView.findViewById(R.id.tv_shang);
            mTv_shijian = (TextView)itemView.findViewById(R.id.tv_shijian);
            mTv_qian = (TextView)itemView.findViewById(R.id.tv_qian);
        }

    }
}
