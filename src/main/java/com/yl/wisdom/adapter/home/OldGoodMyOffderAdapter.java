/*
 * Binds rows of the user's own bids: the goods tips, the user's bid and the highest bid as whole
 * amounts, the first goods image with rounded corners, and an auction status label and colour
 * chosen from the goods' isHot value, plus a success mark for finished auctions.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.MyOldOfferBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

//我的出价
public class OldGoodMyOffderAdapter extends CommonAdapter<MyOldOfferBean.DataBean.OfferListBean> {
/**
 * The pattern has no fraction digits and DecimalFormat rounds half-even by default, so 99.6 prints
 * as 100 and 12.5 as 12.
 */
private DecimalFormat df = new DecimalFormat("####0");
    public OldGoodMyOffderAdapter(Context context, int layoutId, List<MyOldOfferBean.DataBean.OfferListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, MyOldOfferBean.DataBean.OfferListBean oldGoodsBean, int position) {
        holder.setText(R.id.olb_fb_tv1,oldGoodsBean.getTwoSellGoods().getGoodsTips());
        holder.setText(R.id.olb_fb_tv3,"我的出价：￥"+df.format(oldGoodsBean.getPrice()));
        holder.setText(R.id.olb_fb_tv2,"￥"+df.format(oldGoodsBean.getHighMoney()));
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(6));
        if (!TextUtils.isEmpty(oldGoodsBean.getTwoSellGoods().getGoodsImg())){
            // goodsImg holds comma-separated URLs and only the first is loaded, so "a.jpg,b.jpg"
            // loads a.jpg.
            Glide.with(mContext)
                    .load(oldGoodsBean.getTwoSellGoods().getGoodsImg().split(",")[0])
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.olb_fb_iv1));
        }
        holder.setVisible(R.id.offder_ok,false);
        // isHot 1 shows the in-progress label in red and 2 the ended label in grey; any other
        // value sets no label text or colour in this method.
        if (1==oldGoodsBean.getTwoSellGoods().getIsHot()){
            holder.setText(R.id.olb_fb_tv4,"拍卖中");
            holder.setTextColor(R.id.olb_fb_tv4,Color.parseColor("#FF3939"));
        }else if (2==oldGoodsBean.getTwoSellGoods().getIsHot()){
            holder.setText(R.id.olb_fb_tv4,"拍卖已结束");
            holder.setTextColor(R.id.olb_fb_tv4,Color.parseColor("#999999"));
            // The success mark is only made visible here; it is hidden above for every other row.
            if (oldGoodsBean.getSusseful()==1){
                holder.setVisible(R.id.offder_ok,true);
            }
        }
    }
}
