/*
 * Binds rows of auctions the user has published and switches the visible views and texts by the
 * string monStatus, "1" to "5": submitted, first approved, bidding, ended (with shipping or no-bid
 * detail from litellStatus), and rejected or withdrawn. Each bound holder is remembered, so
 * notifyData can rewrite every row's olb_fb_tv4 text from its current item's getTime without a
 * full rebind. Taps on the row layout go to the inherited item click listener, with the position
 * read at tap time.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.Old_FBBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Old_My_FBAdapter extends CommonAdapter<Old_FBBean.DataBean.TwoSellMoniesBean> {
    private DecimalFormat df = new DecimalFormat("####0");
    /**
     * Filled once for each distinct holder in convert and never cleared; notifyData walks through
     * it.
     */
    public List<ViewHolder> myViewHolderList=new ArrayList<>();
    public Old_My_FBAdapter(Context context, int layoutId, List<Old_FBBean.DataBean.TwoSellMoniesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, Old_FBBean.DataBean.TwoSellMoniesBean bean, int position) {
        if (!myViewHolderList.contains(holder)) {
            myViewHolderList.add(holder);
        }
        holder.setText(R.id.olb_fb_tv1, bean.getTwoSellGoods().getGoodsTips());
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(6));
        if (!TextUtils.isEmpty(bean.getTwoSellGoods().getGoodsImg())) {
            Glide.with(mContext)
                    .load(bean.getTwoSellGoods().getGoodsImg().split(",")[0])
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.olb_fb_iv1));
        }

        // The status branches are separate string comparisons, so an unknown or null monStatus
        // matches none of them, and only the title, image and click listener are set.
        if ("1".equals(bean.getMonStatus())) {
            holder.setVisible(R.id.old_fb_ll_2,false);
            holder.setVisible(R.id.olb_fb_tv4, false);
            // Both the start time here and the audit time below are cut to createTime's length
            // minus three, so a value as long as createTime loses its last three characters.
            holder.setText(R.id.olb_fb_tv3, "提交时间 ：" + bean.getTwoSellGoods().getStartTime().substring(0, bean.getTwoSellGoods().getCreateTime().length() - 3));
        }
        if ("2".equals(bean.getMonStatus())) {
            holder.setVisible(R.id.old_fb_ll_2,false);
            holder.setVisible(R.id.olb_fb_tv4, false);
            holder.setText(R.id.olb_fb_tv3, "初次通过审核时间 ：\n" + bean.getTwoSellGoods().getGoodsAuditTime().substring(0, bean.getTwoSellGoods().getCreateTime().length() - 3));
        }
        if ("3".equals(bean.getMonStatus())) {
            // The bidding state shows the rounded highest price, the bid count and the end time;
            // olb_fb_tv4 is the view that notifyData later overwrites with the live time text.
            holder.setVisible(R.id.olb_fb_tv2,true);
            holder.setVisible(R.id.olb_fb_tv4,true);
            // For example, a maxPrice of 99.6 shows as "￥100".
            holder.setText(R.id.olb_fb_tv2, "￥" + df.format(bean.getMaxPrice()));
            holder.setText(R.id.olb_fb_tv3, "已出价次数：" + bean.getMaxNum());
            holder.setText(R.id.olb_fb_tv4, "结束时间：" + bean.getEndTime());
        }

        if ("4".equals(bean.getMonStatus())) {
            // An ended auction shows the order block, and litellStatus then picks the detail shown
            // below it.
            holder.setVisible(R.id.old_fb_ll_2,true);
            holder.setVisible(R.id.olb_fb_tv3, false);
            holder.setVisible(R.id.olb_fb_tv4, false);
            holder.setVisible(R.id.old_fb_R, true);
            holder.setVisible(R.id.old_fb_ll_js_2, true);
            holder.setVisible(R.id.olb_fb_tv2, true);
            holder.setVisible(R.id.old_fb_tv_cj, true);
            holder.setText(R.id.old_fb_tv_1, "拍卖单号：" + bean.getRef2());
            // Statuses 6 and 7 differ only in label text and colour: both show the winner's
            // avatar, the nickname and the rounded deal price.
            if (bean.getLitellStatus() == 6) {
                holder.setTextColor(R.id.old_fb_tv_2, Color.parseColor("#ffff3939"));
                holder.setText(R.id.old_fb_tv_2, "未发货");
                Glide.with(mContext)
                        .load(bean.getUserimg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) holder.getView(R.id.old_fb_sj_iv));
                holder.setText(R.id.old_fb_sj_tv, bean.getNickname() + "  拍得");
                holder.setText(R.id.old_fb_tv_cj, "成交价");
                holder.setText(R.id.olb_fb_tv2, "￥" + df.format(bean.getOkPrice()));
            }

            if (bean.getLitellStatus() == 7) {
                holder.setTextColor(R.id.old_fb_tv_2, Color.parseColor("#ff666666"));
                holder.setText(R.id.old_fb_tv_2, "已发货");
                Glide.with(mContext)
                        .load(bean.getUserimg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) holder.getView(R.id.old_fb_sj_iv));
                holder.setText(R.id.old_fb_sj_tv, bean.getNickname() + "  拍得");
                holder.setText(R.id.old_fb_tv_cj, "成交价");
                holder.setText(R.id.olb_fb_tv2, "￥" +df.format( bean.getOkPrice()));
            }

            // Status 8 is an auction with no bids: the price, the deal-price label and the buyer
            // block are hidden, and olb_fb_tv3 is shown again with a no-bidder message.
            if (bean.getLitellStatus() == 8) {
                holder.setVisible(R.id.olb_fb_tv3,true);
                holder.setVisible(R.id.old_fb_ll_js_2, false);
                holder.setVisible(R.id.olb_fb_tv2, false);
                holder.setVisible(R.id.old_fb_tv_cj, false);
                holder.setTextColor(R.id.old_fb_tv_2, Color.parseColor("#FF9600"));
                holder.setText(R.id.old_fb_tv_2, "流拍");
                holder.setText(R.id.olb_fb_tv3,"没有出价者");
            }

        }

        if ("5".equals(bean.getMonStatus())) {
            holder.setVisible(R.id.old_fb_ll_2,false);
            holder.setVisible(R.id.olb_fb_tv4,false);
            holder.setVisible(R.id.old_fb_tv_cj, false);
            holder.setVisible(R.id.olb_fb_wtg, true);
            // A goodsStatus of -1 takes precedence over an isSale of 2; the audit or end time is
            // shown only when present and loses its own last three characters, so "12:30:45" shows
            // as "12:30".
            if (bean.getTwoSellGoods().getGoodsStatus() == -1) {
                holder.setText(R.id.olb_fb_wtg,"审核未通过");
                if (!TextUtils.isEmpty(bean.getTwoSellGoods().getGoodsAuditTime()))
                holder.setText(R.id.olb_fb_tv3,"审核时间 ："+bean.getTwoSellGoods().getGoodsAuditTime().substring(0,bean.getTwoSellGoods().getGoodsAuditTime().length()-3));
            } else if (bean.getTwoSellGoods().getIsSale() == 2) {
                holder.setText(R.id.olb_fb_wtg,"已下架");
                if (!TextUtils.isEmpty(bean.getEndTime()))
                holder.setText(R.id.olb_fb_tv3,"到期时间 ："+bean.getEndTime().substring(0,bean.getEndTime().length()-3));
            }
        }

        // The listener is set again on every bind, replacing the previous one, and reads the
        // position when the tap happens.
        holder.setOnClickListener(R.id.old_FB_LinearLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    public void notifyData() {

        for (int i = 0; i < myViewHolderList.size(); i++) {
            {
                try {
                    // A detached holder reports position -1, so get throws; the exception is
                    // printed and the loop moves on to the next holder.
                    String time = mDatas.get(myViewHolderList.get(i).getAdapterPosition()).getTime();
                    myViewHolderList.get(i).setText(R.id.olb_fb_tv4,time);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
