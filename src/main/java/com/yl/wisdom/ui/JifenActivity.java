/*
 * Shows the user's point total and a two-column, paged grid of goods bought with points, and sends
 * the header buttons to related screens. initData fetches the total through getSUM, and initView
 * sets up the grid and asks for page 1 through getScoreGoods. Later pages come from the refresh
 * layout's load-more callback. pageNum, isLoadMore and mGoodsList are shared paging state:
 * onLoadMore and receiveEvent set them before a fetch, and the response handlers read and repair
 * them. Scrolling fades the toolbar from transparent to solid red as the content moves up.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yl.wisdom.R;
import com.yl.wisdom.ScoreShopAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BalanceBean;
import com.yl.wisdom.bean.ScoreGoodsListBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.ExchangeEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.home.integral.ExchangeRecordsActivity;
import com.yl.wisdom.ui.home.integral.IntegralGoodsDetailActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.DensityUtils;
import com.yl.wisdom.utils.GridDividerItemDecoration;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.UmShareCallback;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JifenActivity extends BaseActivity implements View.OnClickListener, UmShareCallback.ShareBackListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.recycler_score_goods)
    RecyclerView recyclerScoreGoods;

    @BindView(R.id.nest_scrollview)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance the adapter renders, so it is changed in place and the wrapper is
     * notified rather than the list being replaced.
     */
    private List<ScoreGoodsListBean.DataBean.ListBean> mGoodsList = new ArrayList<>();
    /**
     * Wraps the goods adapter so an empty list shows the no-data layout; change notifications go
     * to this wrapper, not to the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Last balance response, also read when the balance screen is opened; null until getSUM parses
     * a response.
     */
    private BalanceBean mBalanceBean;
    /**
     * 1-based number of the page most recently requested.
     */
    private int pageNum = 1;
    /**
     * True when the pending request appends another page; false means the response replaces the
     * list.
     */
    private boolean isLoadMore = false;

    //我的积分
    @Override
    protected void initData() {
        //获取用户的积分
        getSUM();
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(setStatBarColor())
                .fitsSystemWindows(true).init();
    }

    @Override
    protected void initView() {
        // Pull-down refresh is off; only load-more at the bottom drives paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerScoreGoods.setLayoutManager(new GridLayoutManager(this,2));
        int space = DensityUtils.dp2px(this,5);
        // 5 dp gaps in both directions between grid cells, drawn in white.
        recyclerScoreGoods.addItemDecoration(new GridDividerItemDecoration(space,space,Color.parseColor("#FFFFFF")));
        ScoreShopAdapter scoreShopAdapter = new ScoreShopAdapter(JifenActivity.this, R.layout.adapter_item_score_shop, mGoodsList);
        mEmptyWrapper = new EmptyWrapper(scoreShopAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerScoreGoods.setAdapter(mEmptyWrapper);
        scoreShopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(JifenActivity.this, IntegralGoodsDetailActivity.class);
                // The click position indexes mGoodsList directly. The item is cast to Serializable
                // for the intent, so its bean type must allow that cast.
                intent.putExtra("goods", (Serializable) mGoodsList.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // First page request; isLoadMore is still false, so the response replaces the list.
        getScoreGoods();
    }

    /**
     * The View scroll-change listener used here exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setListener() {
        int toolbarHeight = mToolbar.getLayoutParams().height;
        mNestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fades over twice the toolbar height. With a 100 px toolbar and scrollY 50, the scale
            // is 0.25 and alpha about 63, and it is fully opaque from 200 px on.
            if (scrollY < toolbarHeight * 2) {
                float scale = (float) scrollY / (toolbarHeight * 2);
                //toolbar的颜色跟着alpha值变化
                float alpha = 255 * scale;
                mToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 57, 57));
            } else {
                // Same red at full alpha as the end of the fade, so there is no jump at the
                // boundary.
                mToolbar.setBackgroundColor(Color.parseColor("#FF3939"));
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jifen;
    }

    @OnClick({R.id.tv_score_detail, R.id.rl_charge, R.id.rl_share, R.id.rl_top, R.id.rl_publish, R.id.tv_score_history, R.id.rl_sign, R.id.img_tuei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_tuei:
                finish();
                break;
            case R.id.tv_score_history:
                // The records screen opens only when Intercept.LogeIntercept returns true for this
                // target name.
                if (Intercept.LogeIntercept(JifenActivity.this, "ExchangeRecordsActivity")) {
                    startActivity(new Intent(JifenActivity.this, ExchangeRecordsActivity.class));
                }
                break;
            case R.id.rl_sign:
                //签到现金
                startActivity(new Intent(JifenActivity.this,QiandaoxianjinActivity.class));
                break;
            case R.id.rl_top:

                break;
            case R.id.rl_share:
                // The balance screen gets the formatted sumBalance as extra "yue" only after
                // getSUM has returned data; otherwise it opens without the extra.
                Intent intent1 = new Intent(this,YueActivity.class);
                if (mBalanceBean!=null){
                    if (mBalanceBean.getData()!=null){
                        intent1.putExtra("yue",formatString(mBalanceBean.getData().getSumBalance()));
                    }
                }
                startActivity(intent1);

                break;
            case R.id.rl_publish:

                break;
            case R.id.rl_charge:
                break;
            case R.id.tv_score_detail:
                //我的积分明细
                if (Intercept.LogeIntercept(JifenActivity.this, "MyjifenActivity")) {
                    Intent intent = new Intent(JifenActivity.this, MyjifenActivity.class);
                    // Passes the score text as currently shown, which is what getSUM last set or
                    // else the layout's initial text.
                    intent.putExtra("score", tvScore.getText().toString());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats a decimal string to two places, so "3.456" becomes "3.46" and "7" becomes "7.00".
     * Null or non-numeric input makes BigDecimal throw, and the caught exception yields "0.00".
     */
    private String formatString(String money) {
        String strMoney = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            strMoney = df.format(new BigDecimal(money));
        } catch (Exception e) {
            strMoney = "0.00";
            e.printStackTrace();
        }
        return strMoney;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Only an ExchangeEvent whose exchange flag is true reloads the goods; other events are
        // ignored here.
        Object data = event.getData();
        if (data instanceof ExchangeEvent) {
            boolean exchange = ((ExchangeEvent) data).isExchange();
            if (exchange) {
                // Resets to a fresh first-page load and re-enables load-more, which the last-page
                // check may have turned off.
                isLoadMore = false;
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                refreshLayout.setEnableLoadMore(true);
                getScoreGoods();
            }
        }
    }

    /**
     * 获取用户的积分数
     */
    private void getSUM() {
        // Posts bType "1" and the stored user id; the "" default sends an empty id when UID is
        // absent.
        Map<String, String> logeMap = new HashMap<>();
        logeMap.put("bType", "1");//bType:类型 1积分
        logeMap.put("userId", SPF.getData(JifenActivity.this, "UID", "") + "");
        String url = APP_URL.api + "/api/ybalance/getSUM";
        new OkHttp().Ok_Post(url, logeMap, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                try {
                    // A response with null data throws on getData, and the empty catch swallows
                    // it, leaving the shown score unchanged; network errors are ignored too.
                    mBalanceBean = GsonUtil.convertData(result, BalanceBean.class);
                    if (mBalanceBean != null) {
                        tvScore.setText(String.valueOf(mBalanceBean.getData().getSumScore()));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    //获取积分兑换商品列表
    private void getScoreGoods() {
        NetWork.getScoreGoods(pageNum, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                try {
                    ScoreGoodsListBean scoreGoodsListBean = GsonUtil.convertData(data, ScoreGoodsListBean.class);
                    // The list is cleared only once the response arrives, so a first-page reload
                    // keeps showing the old goods until then.
                    if (!isLoadMore) {
                        mGoodsList.clear();
                    }
                    if (scoreGoodsListBean != null) {
                        mGoodsList.addAll(scoreGoodsListBean.getData().getList());
                        //最后一页
                        if (mGoodsList.size() >= scoreGoodsListBean.getData().getTotal()) {
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                    // Notifying the wrapper lets it show or hide the empty view as the list size
                    // changes.
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed parse of an appended page rolls pageNum back, so the same page is
                    // asked for next time.
                    if (isLoadMore) {
                        pageNum--;
                    }
                }
                // Ends the load-more indicator after a parsed page as well as after a parse
                // failure.
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure gets the same page rollback and indicator reset as a parse
                // failure.
                if (isLoadMore) {
                    pageNum--;
                }
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        // refreshLayout is nulled by the view binding's unbind, so a response that arrives after
        // teardown skips the call.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the fetch as an append so the response keeps the goods already loaded.
        isLoadMore = true;
        // The page is bumped before the request. A failed request rolls it back, so the next
        // load-more asks for that page again.
        pageNum++;
        getScoreGoods();
    }

    /**
     * Chooses a message by platform group: if that platform's app is not installed the user is
     * asked to install it, otherwise a share-failed toast shows; other platforms get no message.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                ToastUtil.show(this, "请先安装微信");
            } else {
                ToastUtil.show(this, "微信分享失败啦");
            }
        } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
            if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                ToastUtil.show(this, "请先安装QQ");
            } else {
                ToastUtil.show(this, "QQ分享失败啦");
            }
        } else if (share_media == SHARE_MEDIA.SINA) {
            if (!mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
                ToastUtil.show(this, "请先安装新浪微博");
            } else {
                ToastUtil.show(this, "新浪分享失败啦");
            }
        }
    }
}
