/*
 * Shows a second news list in the same newlist_rlv_item rows: a title plus an image fetched by
 * Glide. MyViewHolder holds the row's ImageView and TextView after one lookup. onBindViewHolder
 * fills both from the entry at the bound position. getItemCount reports the size of the list
 * handed to the constructor, which is kept by reference.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.NewXiangBean;

import java.util.List;

public class NewXiangRlvAdapter extends RecyclerView.Adapter {
    private final List<NewXiangBean.DataBean.NewsListByTypeBean> mNewXaingBean;
    private final Context mContext;

    public NewXiangRlvAdapter(List<NewXiangBean.DataBean.NewsListByTypeBean> newXaingBean, Context context) {
        mNewXaingBean = newXaingBean;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent keeps the row root's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.newlist_rlv_item,parent,false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewXiangBean.DataBean.NewsListByTypeBean listBean = mNewXaingBean.get(position);
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        myViewHolder.mTv_rlv.setText(mNewXaingBean.get(position).getTitle());
        // Loading into the recycled ImageView makes Glide drop the request it made for that view's
        // previous row, so images do not appear against the wrong title when scrolling.
        Glide.with(mContext)
                .load(mNewXaingBean.get(position).getNewsImg())
                .into(myViewHolder.mImg_rlv);

    }

    @Override
    public int getItemCount() {
        return mNewXaingBean.size();
    }
    /**
     * Looks up img_rlv and tv_rlv once per inflated row; bindings then use these cached
     * references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{


        private final ImageView mImg_rlv;
        private final TextView mTv_rlv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mImg_rlv = itemView.findViewById(R.id.img_rlv);
            mTv_rlv = itemView.findViewById(R.id.tv_rlv);

        }
    }
}
