/*
 * Lists the goods of an order with a rounded first image, name, spec names and a quantity. The
 * quantity is the item's checked count when that count is nonzero, and otherwise the ordered
 * amount.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.OrderDetailBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsServiceAdapter extends CommonAdapter<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> {

    public GoodsServiceAdapter(Context context, int layoutId, List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean sktOrderGoodsListBean, int position) {
        String goodsimg = sktOrderGoodsListBean.getGoodsimg();
        // Only the first of the comma-separated image URLs is displayed.
        String[] splitUrl=goodsimg.split(",");
        if (splitUrl.length>0){
            GlideUtils.disPlayRadius(mContext,splitUrl[0], (ImageView) holder.getView(R.id.iv_goods_pic),5);
        }
        holder.setText(R.id.tv_goods_title,sktOrderGoodsListBean.getGoodsname());
        holder.setText(R.id.tv_goods_spec,sktOrderGoodsListBean.getGoodsspecnames());
        // A checked count of 0 falls back to the ordered amount. With goodsnum 3 and checkNum 0
        // the row shows "x3"; with checkNum 2 it shows "x2".
        if (sktOrderGoodsListBean.getCheckNum()==0){
            holder.setText(R.id.tv_goods_num,"x"+sktOrderGoodsListBean.getGoodsnum());
        }else{
            holder.setText(R.id.tv_goods_num,"x"+sktOrderGoodsListBean.getCheckNum());
        }
    }
}
