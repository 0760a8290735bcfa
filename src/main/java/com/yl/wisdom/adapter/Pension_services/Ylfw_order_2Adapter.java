/*
 * Binds one selectable skill entry per RecyclerView row, showing its name with a checked or
 * unchecked icon and a matching text colour, and forwards row taps to the adapter's item click
 * listener.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Ylfw_OrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class Ylfw_order_2Adapter extends CommonAdapter<Ylfw_OrderBean.DataBean.YlSkillsBean.SkillsListBean> {
    Context context;

    public Ylfw_order_2Adapter(Context context, int layoutId, List<Ylfw_OrderBean.DataBean.YlSkillsBean.SkillsListBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, Ylfw_OrderBean.DataBean.YlSkillsBean.SkillsListBean dataBean, int position) {
        holder.setText(R.id.ylfw_order_2_2_tv,dataBean.getName());
        // Both branches set the icon and the colour because rows are recycled, and a row last
        // bound as selected would otherwise keep its red state.
        if (dataBean.isIs()==true) {
            holder.setImageResource(R.id.ylfw_order_2_2_iv,R.mipmap.ylfw_deta_ok);
            holder.setTextColor(R.id.ylfw_order_2_2_tv, Color.parseColor("#FF3939"));
        }else{
            holder.setImageResource(R.id.ylfw_order_2_2_iv,R.mipmap.ylfw_deta_on);
            holder.setTextColor(R.id.ylfw_order_2_2_tv, Color.parseColor("#333333"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // The position is read at tap time rather than taken from convert's argument,
                    // so it stays correct after items above this row are inserted or removed.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }


}
