/*
 * Binds one option of a product specification as a text chip. The item's select flag picks either
 * a red outline with red text or a white background with dark text, and a tap on the chip goes to
 * the item click listener.
 */
package com.yl.wisdom.adapter.business_circle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Sq_goods_ggBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 规格内adapter
 */
public class ShopSpecInnerAdapter extends CommonAdapter<Sq_goods_ggBean.DataBean.ListBean.SktSpecItemsListBean> {
    public ShopSpecInnerAdapter(Context context, int layoutId, List<Sq_goods_ggBean.DataBean.ListBean.SktSpecItemsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Sq_goods_ggBean.DataBean.ListBean.SktSpecItemsListBean itemsBean, int position) {
        holder.setText(R.id.tv_item_spec_inner, itemsBean.getItemname());
        TextView tv = holder.getView(R.id.tv_item_spec_inner);
        // The background and colour are reset in both branches because a recycled row would
        // otherwise keep another option's highlight.
        if (itemsBean.isSelect()) {
            tv.setBackgroundResource(R.drawable.shape_ff3939_3);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_FF3939));
        } else {
            tv.setBackgroundResource(R.drawable.shape_wihte_3);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        holder.getView(R.id.tv_item_spec_inner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The listener receives the tapped chip and the row's position as it stands at
                    // tap time.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
