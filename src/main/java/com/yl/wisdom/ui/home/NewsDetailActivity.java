/*
 * In initView, reads the serialized news item from the launching Intent and fills three text
 * views. The body is parsed as HTML by the RichText library and drawn into the content view, with
 * images loaded by its DefaultImageGetter. The rich-text work is tied to this activity and
 * released when the activity is destroyed.
 */
package com.yl.wisdom.ui.home;

import android.widget.TextView;

import butterknife.BindView;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.NewsBean;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

/**
 * One news article, passed whole in the "news" extra: title, date and the HTML body as rich text.
 */
public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_time)
    TextView tvNewsTime;
    @BindView(R.id.tv_news_content)
    TextView tvNewsContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("新闻详情");
        // If the "news" extra is missing, this yields null and the next line throws, so every
        // caller must supply the item.
        NewsBean.DataBean.ListBean news = (NewsBean.DataBean.ListBean) getIntent().getSerializableExtra("news");
        tvNewsTitle.setText(news.getTitle());
        tvNewsTime.setText(news.getCreateDate());
        // bind(this) files the request under this activity, which is what lets
        // RichText.clear(this) in onDestroy find it.
        RichText.from(news.getContent())
                .scaleType(0)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .autoFix(false)
                .resetSize(true)
                .clickable(true)
                .imageGetter(new DefaultImageGetter())
                .bind(this)
                .into(tvNewsContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the rich-text work bound to this screen.
        RichText.clear(this);
    }
}
