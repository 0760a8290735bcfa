/*
 * Binds each order to a list row: its address, the first service entry's category, visit time and
 * optional text with count, and a button shown or hidden according to the opi value given at
 * construction. Taps on the button and on the row container both go to the same inherited item
 * click listener, so the handler has to tell them apart by the clicked view.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.My_YgOrder_1_Bean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyOrdetrAdapter extends CommonAdapter<My_YgOrder_1_Bean.DataBean.YlOrdersListBean> {
    /**
     * Read on every bind: 0 shows and labels the button, 1 hides it, and any other value leaves
     * the button as the layout or a recycled row left it.
     */
    int opi;
    public MyOrdetrAdapter(Context context, int layoutId, List<My_YgOrder_1_Bean.DataBean.YlOrdersListBean> datas,int opi) {
        super(context, layoutId, datas);
        this.opi=opi;
    }

    @Override
    protected void convert(final ViewHolder holder, final My_YgOrder_1_Bean.DataBean.YlOrdersListBean t, int position) {
        holder.setText(R.id.yg_ordwr_tv1,t.getUserAdress());
        // Only the first service entry is shown; an order without one shows the labels alone.
        if (t.getYlOrdersServerList().isEmpty()){
            holder.setText(R.id.yg_ordwr_tv2,"服务类别： ");
            holder.setText(R.id.yg_ordwr_tv3,"上门时间： ");
            holder.setText(R.id.yg_ordwr_tv4,"");
        }else {
        holder.setText(R.id.yg_ordwr_tv2,"服务类别： "+t.getYlOrdersServerList().get(0).getTypeNames());
        holder.setText(R.id.yg_ordwr_tv3,"上门时间： "+t.getYlOrdersServerList().get(0).getUpTheDourTime());
        // The text and count line appears only when the order text is non-empty, e.g. text "A"
        // with count 2 gives "A：2". Otherwise the line is blanked so a recycled row does not keep
        // the old text.
        if (!TextUtils.isEmpty(t.getYlOrdersServerList().get(0).getOrderText())){
            holder.setText(R.id.yg_ordwr_tv4,t.getYlOrdersServerList().get(0).getOrderText()+"："+ t.getYlOrdersServerList().get(0).getServerNum());
        }else {
            holder.setText(R.id.yg_ordwr_tv4,"");
        }
        }
        if (opi==0){
            holder.setText(R.id.yg_ordwr_tvok,"完成服务");
            holder.setVisible(R.id.yg_ordwr_tvok,true);
        }else if (opi==1){
            holder.setVisible(R.id.yg_ordwr_tvok,false);
        }
        holder.setOnClickListener(R.id.yg_ordwr_tvok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after rows shift.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,holder,holder.getAdapterPosition());
                }
            }
        });

        holder.setOnClickListener(R.id.ygorder_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,holder,holder.getAdapterPosition());
                }
            }
        });
    }
}
