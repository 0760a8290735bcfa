/*
 * Binds each order to a row showing its number, a nested list of its service entries, a time, the
 * amount and a coloured status label, and sends taps on the whole row to the inherited item click
 * listener. The time comes from the first service entry, falling back to the order's creation time
 * when there are none.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Ps_orBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PS_orAdapter extends CommonAdapter<Ps_orBean.DataBean.YlOrdersListBean> {

    Context context;
    public PS_orAdapter(Context context, int layoutId, List<Ps_orBean.DataBean.YlOrdersListBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(final ViewHolder holder, Ps_orBean.DataBean.YlOrdersListBean t, int position) {

        holder.setText(R.id.ps_or_tv_dd,"订单号："+t.getOrderNo());
        // A fresh LinearLayoutManager and Ps_or_2_adapter are set on the nested list on every
        // bind, so a recycled row never keeps the previous order's services.
        RecyclerView  view =  holder.getView(R.id.ps_or_RecyclerView);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(new Ps_or_2_adapter(context,R.layout.ps_or_2,t.getYlOrdersServerList()));

        if (t.getYlOrdersServerList().size()>0){
            holder.setText(R.id.ps_or_tv_sj,t.getYlOrdersServerList().get(0).getUpTheDourTime());
        }else {
            holder.setText(R.id.ps_or_tv_sj,t.getCreateTime());
        }
        holder.setText(R.id.or_ps_jg,"￥"+t.getOrderMoney());

      // Statuses "0" to "2" use the colour #ffff3939 and "3" to "5" use #999999. Any other value
      // leaves the label's text and colour as the recycled row last showed them.
      if ("0".equals(t.getUserOrderStatus())){
          holder.setTextColor(R.id.ps_or_zt, Color.parseColor("#ffff3939"));
          holder.setText(R.id.ps_or_zt,"待付款");
      }else if ("1".equals(t.getUserOrderStatus())){
          holder.setTextColor(R.id.ps_or_zt, Color.parseColor("#ffff3939"));
          holder.setText(R.id.ps_or_zt,"待接单");
      }else if ("2".equals(t.getUserOrderStatus())){
          holder.setTextColor(R.id.ps_or_zt, Color.parseColor("#ffff3939"));
          holder.setText(R.id.ps_or_zt,"待服务");
      }else if ("3".equals(t.getUserOrderStatus())){
          holder.setTextColor(R.id.ps_or_zt, Color.parseColor("#999999"));
          holder.setText(R.id.ps_or_zt,"已完成");
      }else if ("4".equals(t.getUserOrderStatus())){
          holder.setTextColor(R.id.ps_or_zt, Color.parseColor("#999999"));
          holder.setText(R.id.ps_or_zt,"已退款");
      }
        // Checked apart from the chain above, but since "5" matches none of those branches the
        // result is the same as an else-if.
        if ("5".equals(t.getUserOrderStatus())){
            holder.setTextColor(R.id.ps_or_zt, Color.parseColor("#999999"));
            holder.setText(R.id.ps_or_zt,"已取消");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // The position is looked up at click time, so it matches the row's current
                    // place in the list.
                    mOnItemClickListener.onItemClick(v,holder,holder.getAdapterPosition());
                }
            }
        });
    }
}
