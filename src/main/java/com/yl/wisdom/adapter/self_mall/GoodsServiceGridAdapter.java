/*
 * Fills grid cells for an order's goods. Each cell shows the first image and a line total, which
 * is the unit price times the checked count.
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

public class GoodsServiceGridAdapter  extends CommonAdapter<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> {

    public GoodsServiceGridAdapter(Context context, int layoutId, List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean sktOrderGoodsListBean, int position) {
        String goodsimg = sktOrderGoodsListBean.getGoodsimg();
        // The cell image is the first URL in the comma-separated list.
        String[] splitUrl=goodsimg.split(",");
        if (splitUrl.length>0){
            GlideUtils.disPlayRadius(mContext,splitUrl[0], (ImageView) holder.getView(R.id.iv_goods_pic),5);
        }
        // With goodsprice 19.9 and checkNum 2 the cell shows "￥39.80". A checkNum of 0 gives
        // "￥0.00", since there is no fallback to goodsnum here.
        holder.setText(R.id.tv_all_money,String.format("￥%.2f",sktOrderGoodsListBean.getGoodsprice()*sktOrderGoodsListBean.getCheckNum()));
    }
}
