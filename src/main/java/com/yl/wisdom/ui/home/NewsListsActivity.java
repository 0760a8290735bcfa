/*
 * Pages the news list from the server. initView sets up a linear RecyclerView whose adapter wraps
 * mNewsList in an EmptyWrapper that shows a no-data layout, then loads page 1. Pull-to-refresh
 * resets pageNum to 1 and load-more raises it, and both then send the same POST. Each response
 * callback updates mNewsList; on failure it steps pageNum back so the next load-more asks for the
 * same page again. A tap hands the tapped item to NewsDetailActivity.
 */
package com.yl.wisdom.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.NewsAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.NewsBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 新闻资讯: all news, ten a page; a tap opens the article.
 */
public class NewsListsActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.recycler_news)
    RecyclerView recyclerNews;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared with the adapter as its backing list, so it is changed in place and never reassigned.
     */
    private List<NewsBean.DataBean.ListBean> mNewsList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    /**
     * Page to request. Load-more raises it before the request, so it already names the page in
     * flight when the callback runs.
     */
    private int pageNum = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_news_lists;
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
        getTitlebar().setTitle("新闻资讯");
        recyclerNews.setLayoutManager(new LinearLayoutManager(this));
        NewsAdapter newsAdapter = new NewsAdapter(this, R.layout.adapter_item_news, mNewsList);
        newsAdapter.setOnItemClickListener(this);
        // The RecyclerView holds this wrapper, not newsAdapter, so change notifications go to the
        // wrapper.
        mEmptyWrapper = new EmptyWrapper(newsAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerNews.setAdapter(mEmptyWrapper);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        getNewList();
    }

    private void getNewList() {
        Map<String, Object> param = new HashMap<>();
        // Both values are sent as strings; this page size must match the 10 used below to detect
        // the last page.
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", "10");
        new OkHttp().Ok_Post(APP_URL.api + "/api/news/list", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int id) {
                try {
                    // A parse failure or a missing data field throws into the catch below, which
                    // handles it like a network error.
                    NewsBean newsBean = GsonUtil.convertData(s, NewsBean.class);
                    List<NewsBean.DataBean.ListBean> list = newsBean.getData().getList();
                    // Page 1 replaces the list; later pages are appended.
                    if (pageNum == 1) {
                        mNewsList.clear();
                    }
                    mNewsList.addAll(list);
                    // A short page is the last one.
                    refreshLayout.setEnableLoadMore(list.size() >= 10);
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Example: load-more sets pageNum from 2 to 3; if page 3 fails, pageNum
                    // returns to 2, so the next pull-up asks for 3 again. Page 1 is never
                    // decremented, which keeps pageNum at 1 or more.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Runs on both paths so the header or footer spinner stops, whichever gesture
                // started the load.
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (pageNum > 1) {
                    pageNum--;
                }
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        // Guards against a callback that arrives after unbind() has nulled the field.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to 1 so the response clears the old items.
        pageNum = 1;
        getNewList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; the callbacks roll it back on failure.
        pageNum++;
        getNewList();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        // position indexes mNewsList directly, and the detail screen reads the item back under the
        // same "news" key.
        intent.putExtra("news", (Serializable) mNewsList.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
