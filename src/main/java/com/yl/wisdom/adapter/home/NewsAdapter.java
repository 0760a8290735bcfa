/*
 * Binds news list rows: each item's title and creation date go into text views, its HTML content
 * is stripped of image tags and rendered through RichText, and taps on either the whole row or the
 * content view are passed to the item click listener inherited from CommonAdapter.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.NewsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.util.List;

public class NewsAdapter extends CommonAdapter<NewsBean.DataBean.ListBean> {
    public NewsAdapter(Context context, int layoutId, List<NewsBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, NewsBean.DataBean.ListBean itemBean, int position) {

        holder.setText(R.id.tv_news_title, itemBean.getTitle());
        holder.setText(R.id.tv_news_time, itemBean.getCreateDate());

        TextView textView = holder.getView(R.id.tv_news_content);
        if (!TextUtils.isEmpty(itemBean.getContent())) {
            // The lazy pattern removes each img or IMG tag up to its first '>', so "<p>Hi<img
            // src=a.png/></p>" is rendered as "<p>Hi</p>"; null or empty content skips rendering
            // altogether.
            RichText.from(itemBean.getContent().replaceAll("<(img|IMG).*?>", ""))
                    .size(0, 0)
                    .noImage(false)
                    .resetSize(true)
                    .clickable(true)
                    .imageGetter(new DefaultImageGetter())
                    .into(textView);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read when the tap happens rather than captured at bind
                    // time, so the reported position stays right after items above this row are
                    // inserted or removed.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.tv_news_content, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
    }
}
