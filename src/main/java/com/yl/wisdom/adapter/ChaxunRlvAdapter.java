/*
 * Shows volunteer records in a RecyclerView, one row per element of the list passed to the
 * constructor. onCreateViewHolder inflates the chaxun_rlv_item layout, and MyViewHolder looks up
 * that layout's eight text views once. After that, each bind only copies eight string fields of
 * the record at that position into those views. The adapter keeps the caller's list by reference,
 * so changes the caller makes to it appear only after the RecyclerView is told to refresh.
 */
package com.yl.wisdom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ChaxunBean;
import com.yl.wisdom.ui.ChaxunActivity;

import java.util.List;

public class ChaxunRlvAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list. getItemCount and onBindViewHolder both read it, so its size and
     * order decide which rows exist and what each one shows.
     */
    private final List<ChaxunBean.DataBean.ListBean> mChaxunlist;
    /**
     * The field is typed as ChaxunActivity, but here it is only used as the context for inflating
     * rows.
     */
    private final ChaxunActivity mContext;

    public ChaxunRlvAdapter(List<ChaxunBean.DataBean.ListBean> chaxunlist, ChaxunActivity context) {
        mChaxunlist = chaxunlist;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.chaxun_rlv_item, null, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChaxunBean.DataBean.ListBean listBean = mChaxunlist.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Every field is read again from the list at the bound position. A recycled holder has all
        // eight of its views overwritten, so no text from the row it showed before is left behind.
        viewHolder.mName_tv.setText(mChaxunlist.get(position).getVolunteersName());
        viewHolder.mBianhao_tv.setText(mChaxunlist.get(position).getVolunteersNumber());
        viewHolder.mDianhua_tv.setText(mChaxunlist.get(position).getVolunteersPhone());
        viewHolder.mQuyu_tv.setText(mChaxunlist.get(position).getVolunteersProvince());
        viewHolder.mZhan_tv.setText(mChaxunlist.get(position).getVolunteersSite());
        viewHolder.mJineng_tv.setText(mChaxunlist.get(position).getSkillName());
        viewHolder.mShi_tv.setText(mChaxunlist.get(position).getVolunteersCity());
        viewHolder.mQu_tv.setText(mChaxunlist.get(position).getVolunteersCounty());
    }

    @Override
    public int getItemCount() {
        return mChaxunlist.size();
    }
    /**
     * Caches the eight TextViews of one row so that binding does not repeat findViewById each time
     * a row scrolls into view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mName_tv;
        private final TextView mBianhao_tv;
        private final TextView mDianhua_tv;
        private final TextView mQuyu_tv;
        private final TextView mZhan_tv;
        private final TextView mJineng_tv;
        private final TextView mShi_tv;
        private final TextView mQu_tv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mName_tv = itemView.findViewById(R.id.name_tv);
            mBianhao_tv = itemView.findViewById(R.id.bianhao_tv);
            mDianhua_tv = itemView.findViewById(R.id.dianhua_tv);
            mQuyu_tv = itemView.findViewById(R.id.quyu_tv);
            mZhan_tv = itemView.findViewById(R.id.zhan_tv);
            mJineng_tv = itemView.findViewById(R.id.jineng_tv);
            mShi_tv = itemView.findViewById(R.id.shi_tv);
            mQu_tv = itemView.findViewById(R.id.qu_tv);
        }
    }
}
