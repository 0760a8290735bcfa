/*
 * Binds the bidder rows of an auction with the account, bid time, price and a circle-cropped
 * avatar. The first row is marked as the leading bid and every later row is relabelled as out.
 * getItemCount caps the list at three rows unless the adapter was built with IS_xs set to true.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.OldGoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class Old_Goods_cjAdapter extends CommonAdapter<OldGoodsBean.DataBean.OfferListBean> {
    /**
     * Defaults to false, so the three-argument constructor always gives the capped list.
     */
    private boolean IS_xs;
    public Old_Goods_cjAdapter(Context context, int layoutId, List<OldGoodsBean.DataBean.OfferListBean> datas) {
        super(context, layoutId, datas);
    }
    public Old_Goods_cjAdapter(Context context, int layoutId, List<OldGoodsBean.DataBean.OfferListBean> datas,boolean IS_xs) {
        super(context, layoutId, datas);
        this.IS_xs=IS_xs;
    }
    @Override
    protected void convert(final ViewHolder holder, OldGoodsBean.DataBean.OfferListBean twoSellBean, int position) {

        holder.setText(R.id.old_cj_name,twoSellBean.getAccount());
        holder.setText(R.id.old_cj_xx,twoSellBean.getCreateTime());
        // The price is concatenated as it is, without rounding.
        holder.setText(R.id.old_cj_dh,"￥"+twoSellBean.getPrice());
        Glide.with(mContext)
                .load(twoSellBean.getImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) holder.getView(R.id.old_cj_iv));

        // Position 0 is the top entry in list order, and it gets back the layout's original label
        // from the tag when a tag has been saved.
        if (position==0){
            holder.setBackgroundRes(R.id.old_cj_rz,R.drawable.bk_h_2);
            TextView rz = holder.getView(R.id.old_cj_rz);
            if (rz.getTag(R.id.old_cj_rz) != null) rz.setText((CharSequence) rz.getTag(R.id.old_cj_rz));
        }else{
            // The layout's text is kept in a tag before it is replaced, so a recycled row moved to
            // position 0 gets it back.
            TextView rz = holder.getView(R.id.old_cj_rz);
            if (rz.getTag(R.id.old_cj_rz) == null) rz.setTag(R.id.old_cj_rz, rz.getText());
            holder.setBackgroundRes(R.id.old_cj_rz,R.drawable.bk_hui_2);
            holder.setText(R.id.old_cj_rz,"出局");
        }
    }

    @Override
    public int getItemCount() {
        if (IS_xs){
            return super.getItemCount();
        }else{
            // For example, 5 offers show 3 rows and 2 offers show 2.
            if (super.getItemCount()>=3){
                return 3;
            }else
                return super.getItemCount();
        }

    }
}
