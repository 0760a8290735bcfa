/*
 * Binds each goods row of a shop's product list with a rounded first image, name, price with two
 * decimals and monthly sales count. The isspec flag decides which of two views appears: 0 shows
 * shop_sp_gwc and 1 shows shop_sp_guige. Three views, shop_sp_guige, shop_sp_gwc and
 * shop_sp_shop_goods, send taps to the same item click listener, which gets the tapped view to
 * tell them apart.
 */
package com.yl.wisdom.adapter.business_circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.Shop_spBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品列表适配器
 */
public class Shop_spAdapter extends CommonAdapter<Shop_spBean.DataBean.ListBean> {
    Context context;
    DecimalFormat df = new DecimalFormat("##0.00");
    public Shop_spAdapter(Context context, int layoutId, List<Shop_spBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, Shop_spBean.DataBean.ListBean listBean, int position) {
/*加载图片*/
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
        // Only the part before the first comma is loaded, and an empty or null image string skips
        // the load.
        if (!TextUtils.isEmpty(listBean.getGoodsimg())) {
            String[] split = listBean.getGoodsimg().split(",");
            Glide.with(context).load(split[0]).apply(options).into((ImageView) holder.getView(R.id.shop_sp_iv));
        }
        holder.setText(R.id.shop_sp_name,listBean.getGoodsname()); //商品名字
        // Two fixed decimals, so a price of 9.5 shows as "￥9.50".
        holder.setText(R.id.shop_sp_jg,"￥"+df.format(listBean.getShopprice())); // 标价
        holder.setText(R.id.shop_sp_xiaolian,"月售："+listBean.getSalenum());
        // Both visibilities are set in each branch because rows are recycled. Values other than 0
        // and 1 change neither view.
        if (listBean.getIsspec()==0){
            holder.setVisible(R.id.shop_sp_guige,false);
            holder.setVisible(R.id.shop_sp_gwc,true);
        }else if (listBean.getIsspec()==1){
            holder.setVisible(R.id.shop_sp_guige,true);
            holder.setVisible(R.id.shop_sp_gwc,false);
        }



        holder.setOnClickListener(R.id.shop_sp_guige, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.shop_sp_gwc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        // As with the other two targets, the listener gets the position at tap time rather than
        // the one passed to convert.
        holder.setOnClickListener(R.id.shop_sp_shop_goods, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });


    }
}
