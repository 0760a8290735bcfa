/*
 * Binds score-shop goods into grid cells: the first image from a comma-separated URL list, the
 * name, the market price as the score needed, and the remaining stock. The last cell gets extra
 * bottom margin.
 */
package com.yl.wisdom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.yl.wisdom.bean.ScoreGoodsListBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ScoreShopAdapter extends CommonAdapter<ScoreGoodsListBean.DataBean.ListBean> {
    public ScoreShopAdapter(Context context, int layoutId, List<ScoreGoodsListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ScoreGoodsListBean.DataBean.ListBean bean, int position) {
        String goodsimg = bean.getGoodsimg();
        if (!TextUtils.isEmpty(goodsimg)) {
            // split drops trailing empty strings, so "," yields a zero-length array that the
            // length check skips; "a.jpg,b.jpg" shows a.jpg.
            String[] split = goodsimg.split(",");
            if (split.length > 0) {
                GlideUtils.disPlayRadius(this.mContext, split[0], (ImageView) holder.getView(R.id.iv_score_shop_pic), 5);
            }
        }
        holder.setText(R.id.tv_score_goods_name, bean.getGoodsname());
        holder.setText(R.id.tv_need_socre, String.valueOf(bean.getMarketprice()));
        holder.setText(R.id.tv_surplus, "剩余" + bean.getGoodsstock() + "件");
        try {
            // Both branches set the margin because cells are recycled: a view that had 15 as the
            // last cell must get 0 when reused higher up. If the params aren't
            // GridLayoutManager.LayoutParams, the cast throws, the trace is printed and the margin
            // stays as it was.
            if (position == this.mDatas.size() - 1) {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                params.bottomMargin = 15;
                holder.itemView.setLayoutParams(params);
            } else {
                GridLayoutManager.LayoutParams params2 = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                params2.bottomMargin = 0;
                holder.itemView.setLayoutParams(params2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
