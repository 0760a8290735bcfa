/*
 * Lists news items in a RecyclerView; each row shows a title and an image loaded from the item's
 * image address. onCreateViewHolder inflates newlist_rlv_item, and MyViewHolder caches its
 * ImageView and TextView. onBindViewHolder sets the title and starts a Glide load for the bound
 * position. The row count is the size of the constructor's list.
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
import com.yl.wisdom.bean.NewListBean;

import java.util.List;

public class NewListRlvAdapter extends RecyclerView.Adapter {
    private final List<NewListBean.DataBean.NewsListByTypeBean> mNewListBean;
    private final Context mContext;

    public NewListRlvAdapter(List<NewListBean.DataBean.NewsListByTypeBean> newListBean, Context context) {
        mNewListBean = newListBean;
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
        NewListBean.DataBean.NewsListByTypeBean listBean = mNewListBean.get(position);
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        myViewHolder.mTv_rlv.setText(mNewListBean.get(position).getTitle());
        // Glide ties the request to mContext. Because the target view is reused across rows, a new
        // into() replaces any load still pending on it, so a recycled row does not end up with an
        // older item's image.
        Glide.with(mContext)
                .load(mNewListBean.get(position).getNewsImg())
                .into(myViewHolder.mImg_rlv);

    }

    @Override
    public int getItemCount() {
        return mNewListBean.size();
    }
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
