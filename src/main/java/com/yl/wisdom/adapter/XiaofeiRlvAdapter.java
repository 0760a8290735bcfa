/*
 * Shows consumption records with a single view type whose layout contains two alternative blocks.
 * The item's id decides which block is visible. A summary item shows its month formatted by
 * NumFormat.DataFormat plus an amount; a detail item shows the explanation, the unformatted month
 * and the amount. Both branches set the visibility of all three toggled views, so a recycled
 * holder never keeps the other kind's layout.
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

public class XiaofeiRlvAdapter extends RecyclerView.Adapter {
    private final List<XiaofeiBean.DataBean.ListBean> mListxiaofei;
    private final Context mContext;

    public XiaofeiRlvAdapter(List<XiaofeiBean.DataBean.ListBean> listxiaofei, Context context) {
        this.mListxiaofei = listxiaofei;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rlv_xiaofei,null,false);
        return new MyViewHolder(view);

    }

    // id 为 0 的条目是月份汇总行，其余为明细行
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        XiaofeiBean.DataBean.ListBean listBean = mListxiaofei.get(position);
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Detail branch: hides block 1 and shows block 2 and xf_t, reversing whatever a previous
        // bind of this holder set.
        if(mListxiaofei.get(position).getId() !=0){
            myViewHolder.xf_RelativeLayout_1.setVisibility(View.GONE);
            myViewHolder.xf_RelativeLayout_2.setVisibility(View.VISIBLE);
            myViewHolder.xf_t.setVisibility(View.VISIBLE);
            myViewHolder.mTv_shang.setText(mListxiaofei.get(position).getBalanceExplain());
            myViewHolder.mTv_shijian.setText(mListxiaofei.get(position).getCreateMonth());

            // Concatenation turns the amount into text in its default string form, with no
            // rounding.
            myViewHolder.mTv_qian.setText(""+mListxiaofei.get(position).getOutMoney());


        }else{
            // Summary branch: shows block 1 and hides block 2 and xf_t.
            myViewHolder.xf_RelativeLayout_1.setVisibility(View.VISIBLE);
            myViewHolder.xf_RelativeLayout_2.setVisibility(View.GONE);
            myViewHolder.xf_t.setVisibility(View.GONE);


            // Only summary rows pass the month through NumFormat.DataFormat; detail rows show
            // getCreateMonth unchanged.
            myViewHolder.xf_y.setText(NumFormat.DataFormat(mListxiaofei.get(position).getCreateMonth()));
            myViewHolder.xf_j.setText(mListxiaofei.get(position).getOutMoney());
        }

    }

    @Override
    public int getItemCount() {
        return mListxiaofei.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTv_shang;
        private final TextView mTv_shijian;
        private final TextView mTv_qian;
        private final RelativeLayout xf_RelativeLayout_1;
        private final RelativeLayout xf_RelativeLayout_2;
        private final TextView xf_y;
        private final TextView xf_j;
        private final TextView xf_t;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Every holder has both blocks from the same layout, so switching between row kinds
            // only changes visibility.
            xf_t = (TextView)itemView.findViewById(R.id.xf_t);
            xf_y = (TextView)itemView.findViewById(R.id.xf_yf);
            xf_j = (TextView)itemView.findViewById(R.id.xf_je);


            xf_RelativeLayout_2 = (RelativeLayout)itemView.findViewById(R.id.xf_RelativeLayout_2);
            xf_RelativeLayout_1 = (RelativeLayout)itemView.findViewById(R.id.xf_RelativeLayout_1);




            mTv_shang = (TextView)itemView.findViewById(R.id.tv_shang);
            mTv_shijian = (TextView)itemView.findViewById(R.id.tv_shijian);
            mTv_qian = (TextView)itemView.findViewById(R.id.tv_qian);
        }

    }
}
