/*
 * Binds rows of goods the user has won at auction: the order number, goods tips, deal amount, end
 * time and first goods image with rounded corners. A shipping label is chosen from litellStatus,
 * and taps on the row layout are forwarded to the inherited item click listener.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.MyOldBGoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OldMyGuoMaiAdapter extends CommonAdapter<MyOldBGoodsBean.DataBean.GoodDetilsBean> {
    public OldMyGuoMaiAdapter(Context context, int layoutId, List<MyOldBGoodsBean.DataBean.GoodDetilsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, MyOldBGoodsBean.DataBean.GoodDetilsBean goodsBean, int position) {
        holder.setText(R.id.mg_dd_tv, "拍卖单号：" + goodsBean.getRef2());
        holder.setText(R.id.mg_name, goodsBean.getTwoSellGoods().getGoodsTips());
        // okMoney is concatenated as it is, without the DecimalFormat rounding that the other
        // auction adapters apply.
        holder.setText(R.id.mg_jg, "￥" + goodsBean.getOkMoney());
        holder.setText(R.id.mg_sj, goodsBean.getEndTime() + " 拍的");
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(6));
        if (!TextUtils.isEmpty(goodsBean.getTwoSellGoods().getGoodsImg())) {
            // The application context is handed to Glide, so the image load is tied to the
            // application rather than to the hosting screen's lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(goodsBean.getTwoSellGoods().getGoodsImg().split(",")[0])
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.mg_iv));
        }
        // litellStatus 6 shows the not-shipped label in red and 7 the shipped label in grey; any
        // other value sets no label text in this method.
        if (goodsBean.getLitellStatus() == 6) {
            holder.setText(R.id.mg_dd_zt, "未发货");
            holder.setTextColor(R.id.mg_dd_zt, Color.parseColor("#ffff3939"));
        }

        if (goodsBean.getLitellStatus() == 7) {
            holder.setText(R.id.mg_dd_zt, "已发货");
            holder.setTextColor(R.id.mg_dd_zt, Color.parseColor("#ff999999"));
        }
        holder.setOnClickListener(R.id.MyGoods_LinearLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
