/*
 * Renders recommended goods on the mall home list. Each row has a rounded first image, the name,
 * the market price with its decimal part drawn smaller, a view count, and a divider that is hidden
 * on the last row. A tap anywhere on a row goes to the base adapter's item listener, together with
 * the position the row holds at tap time.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ShopHomeGoodsBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * @description: 商城商品
 */

public class GoodsAdapter extends CommonAdapter<ShopHomeGoodsBean.DataBean.SktGoodsListRecomBean> {


    public GoodsAdapter(Context context, int layoutId, List<ShopHomeGoodsBean.DataBean.SktGoodsListRecomBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopHomeGoodsBean.DataBean.SktGoodsListRecomBean sktGoodsListRecomBean, int position) {
        String goodsimg = sktGoodsListRecomBean.getGoodsimg();
        // isEmpty rejects both null and "", so no image request is made when a product has no
        // pictures.
        if (!TextUtils.isEmpty(goodsimg)) {
            String[] splitUrl = goodsimg.split(",");
            if (splitUrl.length > 0) {
                GlideUtils.disPlayRadius(mContext, splitUrl[0], (ImageView) holder.getView(R.id.iv_goods), 5);
            }
        }
        holder.setText(R.id.tv_good_name, sktGoodsListRecomBean.getGoodsname());
        // "%.2f" is formatted with Locale.US, so the decimal separator is always "." and indexOf
        // finds it.
        String price_format = String.format(Locale.US, "%.2f", sktGoodsListRecomBean.getMarketprice());
        SpannableStringBuilder builder = new SpannableStringBuilder(price_format);
        // With 25.9 the text is "25.90" and the dot is at index 2. The span therefore covers
        // ".90", the last three characters, and draws them at 12dp while "25" keeps the TextView's
        // size.
        int lastIndex = price_format.indexOf(".");
        builder.setSpan(new AbsoluteSizeSpan(12, true), lastIndex, price_format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.tv_good_price)).setText(builder);
        holder.setText(R.id.tv_scan_num, sktGoodsListRecomBean.getVisitnum() + "人浏览");
        // The check uses the list size at bind time. After items are appended, the former last row
        // keeps its hidden divider until it is bound again.
        if (position == mDatas.size() - 1) {
            holder.setVisible(R.id.view_line, false);
        } else {
            holder.setVisible(R.id.view_line, true);
        }

        // getAdapterPosition is read on each tap rather than using the bind-time position. This
        // way the listener gets the row's current position after inserts or moves.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                }
            }
        });
    }


}
