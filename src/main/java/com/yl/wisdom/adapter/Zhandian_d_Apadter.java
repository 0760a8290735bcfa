/*
 * Lists site names, one text row per entry, and reports a tapped row's position through a listener
 * interface the caller registers. A null list gives an empty list view rather than an error.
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
import com.yl.wisdom.bean.zhandianBean;

import java.util.List;

public class Zhandian_d_Apadter extends RecyclerView.Adapter<Zhandian_d_Apadter.ViewHolder> {
    List<zhandianBean.DataBean> dataBean;
    Context context;
    public IZhandian_d_Apadter iIZhandian_d_Apadter;

    /**
     * Only swaps the list reference; the caller has to notify the adapter afterwards for the rows
     * to change.
     */
    public void setDataBean(List<zhandianBean.DataBean> list){
        this.dataBean=list;
    }
    public Zhandian_d_Apadter(Context context, List<zhandianBean.DataBean> beanList) {
        this.context=context;
        this.dataBean=beanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_width and layout_height of the row layout's
        // root are not applied against the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.citydialog_xz,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (dataBean!=null){
            holder.citydialog_text.setText(dataBean.get(position).getSiteName());
            holder.citydialog_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time; the listener has to be set
                    // through OniZhandian_d_Apadterr before any tap.
                    iIZhandian_d_Apadter.Onposition(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (dataBean!=null){
            return dataBean.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView citydialog_text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            citydialog_text=itemView.findViewById(R.id.citydialog_text);
        }
    }
    public void OniZhandian_d_Apadterr(IZhandian_d_Apadter listener){
        iIZhandian_d_Apadter=listener;
    }
    public interface IZhandian_d_Apadter{
        void Onposition(int i);
    }
}
