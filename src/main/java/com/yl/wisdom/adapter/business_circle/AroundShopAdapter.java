/*
 * Fills each shop row with its logo, name, score and a distance label, and forwards row taps to
 * the item click listener when one is set. The distance arrives as a string in metres and is shown
 * in kilometres above 1000, otherwise in metres with one decimal.
 */
package com.yl.wisdom.adapter.business_circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.AroundShopBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 店铺列表适配器
 */
public class AroundShopAdapter extends CommonAdapter<AroundShopBean.DataBean.ListBean> {
    private DecimalFormat decimalFormat = new DecimalFormat("####0.0");

    public AroundShopAdapter(Context context, int layoutId, List<AroundShopBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(ViewHolder holder, AroundShopBean.DataBean.ListBean listBean, int position) {
        String imgUrl = listBean.getLogo();
        ImageView imageView = holder.getView(R.id.iv_item_pic);
        GlideUtils.disPlayRadius(mContext, imgUrl, imageView, 5);
        //商家名
        holder.setText(R.id.tv_item_shop_name, listBean.getShopname());
        //商家评分
        holder.setText(R.id.tv_item_score, String.valueOf(listBean.getScore()));
        String distance = listBean.getDistance();
        //商家距离
        holder.setText(R.id.tv_item_shop_distance,
                !TextUtils.isEmpty(distance) ? Double.parseDouble(distance) > 1000 ?
                        (decimalFormat.format(Double.parseDouble(distance) * 0.001) + "km") : (Double.parseDouble(decimalFormat.format(Double.parseDouble(distance))) + "m") :
                        "");
        // The click handler is attached only if a listener exists at bind time, so a listener set
        // later reaches only the rows bound after it.
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(v->{
                mOnItemClickListener.onItemClick(v,holder,holder.getAdapterPosition());

            });

        }
    }
}
