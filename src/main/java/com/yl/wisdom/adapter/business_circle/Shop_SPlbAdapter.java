/*
 * Binds a shop's goods category list, where each row shows a category name. The selected row gets
 * red text and a visible shop_lb_v view, while the others get grey text with that view hidden. Row
 * taps are forwarded to the item click listener with the row's current position.
 */
package com.yl.wisdom.adapter.business_circle;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Shop_SP_detaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 商品分类适配器
 */
public class Shop_SPlbAdapter extends CommonAdapter<Shop_SP_detaBean.DataBean.ListBean> {
    public Shop_SPlbAdapter(Context context, int layoutId, List<Shop_SP_detaBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Shop_SP_detaBean.DataBean.ListBean listBean, int position) {

        holder.setText(R.id.shop_lb_tx,listBean.getCatName()); // 名称
        // Both states are set on every bind, since a recycled row would otherwise keep a stale
        // highlight.
        if (listBean.isSelect()==true){
            holder.setTextColor(R.id.shop_lb_tx, Color.parseColor("#FF3939"));
            holder.setVisible(R.id.shop_lb_v,true);
        }else{
            holder.setTextColor(R.id.shop_lb_tx, Color.parseColor("#999999"));
            holder.setVisible(R.id.shop_lb_v,false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
