/*
 * Shows one exchange record per row: the first image and the name of the first goods entry, the
 * goods money as a whole number in the score field, and the parsed creation time followed by the
 * word for exchanged.
 */
package com.yl.wisdom.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ExchangeRecordListBean;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.TimePaser;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExchangeRecordAdapter extends CommonAdapter<ExchangeRecordListBean.DataBean.ListBean> {
    public ExchangeRecordAdapter(Context context, int layoutId, List<ExchangeRecordListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Suppressed because String.format below runs with the default locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(ViewHolder holder, ExchangeRecordListBean.DataBean.ListBean item, int position) {
        List<ExchangeRecordListBean.DataBean.ListBean.SktOrderGoodsListBean> goodsListBeans = item.getSktOrderGoodsList();
        // With no goods entries the image and title are not touched, so a recycled row keeps its
        // old ones.
        if (null != goodsListBeans && goodsListBeans.size() > 0) {
            ExchangeRecordListBean.DataBean.ListBean.SktOrderGoodsListBean goodsListBean = goodsListBeans.get(0);
            String url = goodsListBean.getGoodsimg();
            if (!TextUtils.isEmpty(url)) {
                String[] urls = url.split(",");
                // Only the first comma-separated URL is shown, e.g. "a.jpg,b.jpg" loads a.jpg.
                if (urls.length > 0) {
                    GlideUtils.disPlayRadius(mContext, urls[0], holder.getView(R.id.iv_goods_pic), 5);
                }
            }
            holder.setText(R.id.tv_goods_title, goodsListBean.getGoodsname());
        }
        // %.0f rounds half up to a whole number, e.g. 12.5 shows 13 and 99.4 shows 99.
        holder.setText(R.id.tv_goods_score, String.format("%.0f", Double.valueOf(item.getGoodsmoney())));
        holder.setText(R.id.tv_exchange_time, TimePaser.parseTime(item.getCreateTime()) + " 兑换");
    }
}
