/*
 * Renders XiaofeiBean records in two row forms, chosen by each record's id. A record with a
 * non-zero id shows a detail row with its explanation, month and amount. A record with id 0 shows
 * a header row with a formatted month and an amount. Both forms live in the single rlv_chongzhi
 * layout and are switched by visibility, so one view type serves every position.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.XiaofeiBean;
import com.yl.wisdom.utils.NumFormat;

import java.util.List;

public class ChongzhiRlvAdapter extends RecyclerView.Adapter {

    private final List<XiaofeiBean.DataBean.ListBean> mList_chongzhi;
    private final Context mContext;

    public ChongzhiRlvAdapter(List<XiaofeiBean.DataBean.ListBean> list_chongzhi, Context context) {
        mList_chongzhi = list_chongzhi;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rlv_chongzhi, null, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XiaofeiBean.DataBean.ListBean dataBean = mList_chongzhi.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Each branch sets the visibility of both layouts and of xf_t, because a recycled holder
        // may still show the other form from its previous row. For example, a holder that showed
        // an id-0 header and is now bound to a record with id 5 must hide xf_RelativeLayout_1
        // again.
        if (mList_chongzhi.get(position).getId() != 0) {
            viewHolder.xf_RelativeLayout_1.setVisibility(View.GONE);
            viewHolder.xf_RelativeLayout_2.setVisibility(View.VISIBLE);
            viewHolder.xf_t.setVisibility(View.VISIBLE);
            viewHolder.mTv_shang.setText(mList_chongzhi.get(position).getBalanceExplain());
            viewHolder.mTv_shijian.setText(mList_chongzhi.get(position).getCreateMonth());
            // Appending an empty string turns whatever getInMoney returns into text before it is
            // displayed.
            viewHolder.mTv_qian.setText(mList_chongzhi.get(position).getInMoney() + "");
        } else {
            viewHolder.xf_RelativeLayout_1.setVisibility(View.VISIBLE);
            viewHolder.xf_RelativeLayout_2.setVisibility(View.GONE);
            viewHolder.xf_t.setVisibility(View.GONE);
            // The header passes the month through NumFormat.DataFormat before showing it, whereas
            // the detail branch shows getCreateMonth unchanged.
            viewHolder.xf_y.setText(NumFormat.DataFormat(mList_chongzhi.get(position).getCreateMonth()));
            viewHolder.xf_j.setText(mList_chongzhi.get(position).getInMoney());
        }

    }

    @Override
    public int getItemCount() {
        return mList_chongzhi.size();
    }

    /**
     * Holds the views of both row forms so either branch of onBindViewHolder can reach them
     * without another lookup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView xf_t;
        private final TextView xf_y;
        private final TextView xf_j;
        private final RelativeLayout xf_RelativeLayout_2;
        private final RelativeLayout xf_RelativeLayout_1;
        private final TextView mTv_shang;
        private final TextView mTv_shijian;
        private final TextView mTv_qian;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            xf_t = itemView.findViewById(R.id.xf_t);
            xf_y = itemView.findViewById(R.id.xf_yf);
            xf_j = itemView.findViewById(R.id.xf_je);
            xf_RelativeLayout_2 = itemView.findViewById(R.id.xf_RelativeLayout_2);
            xf_RelativeLayout_1 = itemView.findViewById(R.id.xf_RelativeLayout_1);
            mTv_shang = itemView.findViewById(R.id.tv_shang);
            mTv_shijian = itemView.findViewById(R.id.tv_shijian);
            mTv_qian = itemView.findViewById(R.id.tv_qian);

        }
    }


}
