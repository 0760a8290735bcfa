/*
 * Binds auction goods rows with the first goods image, a circle-cropped publisher avatar, the
 * title, the nickname and the rounded maximum price. Every bound ViewHolder is also remembered, so
 * notifyData can later rewrite each row's time label and its background from the current item
 * without rebinding the list.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.OldGoodCollect;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OldGoodsAdapter extends CommonAdapter<OldGoodCollect.DataBean.TwoSellMoniesBean> {
    private DecimalFormat df = new DecimalFormat("####0");
    /**
     * Each distinct holder is added once, on its first bind, and never removed, so the list holds
     * at most as many holders as the RecyclerView has created.
     */
    public List<ViewHolder> myViewHolderList=new ArrayList<>();

    public OldGoodsAdapter(Context context, int layoutId, List<OldGoodCollect.DataBean.TwoSellMoniesBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(final ViewHolder holder, OldGoodCollect.DataBean.TwoSellMoniesBean oldGoodsBean, int position) {
        if (!myViewHolderList.contains(holder)) {
            myViewHolderList.add(holder);
        }
        if (!TextUtils.isEmpty(oldGoodsBean.getTwoSellGoods().getGoodsImg())){
            GlideUtils.disPlay(mContext,oldGoodsBean.getTwoSellGoods().getGoodsImg().split(",")[0], (ImageView) holder.getView(R.id.iv_old_goods));
            }
        Glide.with(mContext)
                .load(oldGoodsBean.getUserimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) holder.getView(R.id.iv_publish_icon));
        holder.setText(R.id.tv_old_goods_title, oldGoodsBean.getTwoSellGoods().getGoodsTips());
        holder.setText(R.id.tv_publish_name, oldGoodsBean.getNickname());
        // The maximum price loses its decimals here, so 99.6 shows as "100".
        holder.setText(R.id.tv_old_goods_price, "" + df.format(oldGoodsBean.getMaxPrice()));
    }

    public void notifyData() {

        for (int i = 0; i < myViewHolderList.size(); i++) {
            {
                try {
                    // A holder that is no longer attached reports position -1, so get throws and
                    // the empty catch skips that holder.
                    String time = mDatas.get(myViewHolderList.get(i).getAdapterPosition()).getTime();
                    myViewHolderList.get(i).setText(R.id.tv_dao,time);

                    // The ended-auction text selects a grey background, and any other time text
                    // gets the orange one.
                    if (TextUtils.equals(time,"拍卖已结束")){
                        myViewHolderList.get(i).setBackgroundColor(R.id.tv_dao, Color.parseColor("#CFCFCF"));

                    }else
                        myViewHolderList.get(i).setBackgroundColor(R.id.tv_dao, Color.parseColor("#FF9600"));
                }catch (Exception e){}

            }
        }
    }

}
