/*
 * Drives a daily check-in screen with a seven-day progress strip, a cash red-packet reward and a
 * paged list of recommended goods underneath. At startup, aboutSign with action 1 fetches the
 * check-in status. Its result sets isSign, signDay, redpackage and hasGetRed, then redraws the
 * strip and the day counter. Tapping the sign button calls aboutSign with action 2, whose success
 * path raises signDay and opens either the points popup or the red-packet popup. Both popups go
 * through showPop, which keeps the window in mCustomPopWindow so onClick and dismissAnim can close
 * it. Goods load ten per page through getShopGoods, with onLoadMore and stopRefresh sharing
 * pageNum and isLoadMore.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.GoodsAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ShopHomeGoodsBean;
import com.yl.wisdom.bean.SignBaseBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.SignEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.AnimUtil;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.SignUtils;
import com.yl.wisdom.view.flowview.FlowViewHorizontal;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Serves as the load-more listener for the goods list and the item-click listener for the goods
 * adapter. The onClick override handles the popup views, which register this activity as their
 * click listener.
 */
public class QiandaoxianjinActivity extends BaseActivity implements OnLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.img_tuei)
    ImageView mImgTuei;
    @BindView(R.id.nest_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.hflowview2)
    FlowViewHorizontal mFlowViewHorizontal;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.iv_bao)
    ImageView ivBao;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_goods)
    RecyclerView mRecyclerGoods;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.tv_day)
    TextView tvDay;

    private CustomPopWindow mCustomPopWindow;
    private AnimUtil mAnimUtil;
    /**
     * Backing list shared by mGoodsAdapter and the response handler in getShopGoods; a first-page
     * load clears it and load-more appends to it.
     */
    private List<ShopHomeGoodsBean.DataBean.SktGoodsListRecomBean> mSktGoodsListRecomBeans = new ArrayList<>();
    private GoodsAdapter mGoodsAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * One-based page index sent as pageNum; onLoadMore raises it before each request.
     */
    private int pageNum = 1;
    private boolean isLoadMore = false;//是否是加载更多
    private ImageView ivLing;
    //服务器返回的是否已经签到
    private boolean isSign = false;
    /**
     * Parsed from the server string in aboutSign and raised by one in signSucess; a value of 7 or
     * more unlocks the red-packet tap in onViewClicked.
     */
    private int signDay = 0;//已经签到的天数;
    /**
     * Amount text shown in the red-packet popup and sent back by getSignRed; set to empty after a
     * successful claim.
     */
    private String redpackage;//现金红包
    private boolean hasGetRed = false;//是否已经领取过了

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    protected void initData() {
        //这是flowview的key和color
        Map<String, String> colorData = new HashMap<>();
        // Starting colours before any status arrives: days 4 and 7 use the darker #FF3939, all
        // others the lighter #FF7777.
        colorData.put("第1天", "#FF7777");
        colorData.put("第2天", "#FF7777");
        colorData.put("第3天", "#FF7777");
        colorData.put("第4天", "#FF3939");
        colorData.put("第5天", "#FF7777");
        colorData.put("第6天", "#FF7777");
        colorData.put("第7天", "#FF3939");
        mFlowViewHorizontal.setKeyColor(colorData);
        mAnimUtil = AnimUtil.getInstance();
        // Action 1 requests only the status; the callback fills the strip, the day text and the
        // button state.
        aboutSign(APP_URL.getSignDay, 1);
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // 修改状态栏颜色
        mImmersionBar.statusBarColor(setStatBarColor())
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off and only load-more is used, so the first page comes from the
        // getShopGoods call below.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mGoodsAdapter = new GoodsAdapter(this, R.layout.adpater_item_goods, mSktGoodsListRecomBeans);
        mRecyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        // EmptyWrapper shows empty_nodata while the list is empty, which is why data changes are
        // notified on the wrapper rather than the inner adapter.
        mEmptyWrapper = new EmptyWrapper(mGoodsAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        mRecyclerGoods.setAdapter(mEmptyWrapper);
        getShopGoods();
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setListener() {
        // Declared height from the layout params, not a measured size.
        final int height = mToolbar.getLayoutParams().height;
        mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the toolbar in over the first two toolbar heights of scroll. With a 100px
                // toolbar, scrollY 50 gives 50/200*255 = 63.75, cast to alpha 63; from 200 on the
                // toolbar is fully opaque. The RGB 255, 57, 57 equals #FF3939, so there is no
                // colour jump at the threshold.
                if (scrollY < height * 2) {
                    float alph = (float) scrollY / (height * 2) * 255;
                    mToolbar.setBackgroundColor(Color.argb((int) alph, 255, 57, 57));
                } else {
                    mToolbar.setBackgroundColor(Color.parseColor("#FF3939"));
                }
            }
        });
        mGoodsAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sign;
    }

    @OnClick({R.id.img_tuei, R.id.btn_sign, R.id.iv_bao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_tuei:
                finish();
                break;
            case R.id.btn_sign:
                //签到
                aboutSign(APP_URL.signDay, 2);
                break;
            case R.id.iv_bao:
                //点击领取红包
                if (signDay >= 7 && !hasGetRed) {
                    showRedPocket();
                }
                break;
        }
    }

    /**
     * 签到成功
     */
    private void showSignSucess(final String score) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_item, null);
        TextView tv_integral = (TextView) contentView.findViewById(R.id.tv_integral);
        TextView tv_to_shop = (TextView) contentView.findViewById(R.id.tv_to_shop);
        TextView tvDay = (TextView) contentView.findViewById(R.id.tv_day);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);

        // Underlines the shop link's existing label by spanning its full text length.
        SpannableString spannableString = new SpannableString(tv_to_shop.getText());
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, tv_to_shop.getText().length(), 0);
        tv_to_shop.setText(spannableString);

        tv_to_shop.setOnClickListener(this);
        // signSucess has already incremented signDay, so this shows the days still needed; signDay
        // 3 shows 4.
        tvDay.setText("再签" + getNeedDay(signDay) + "天领现金");
        tv_integral.setText("积分+" + score);
        ivClose.setOnClickListener(this);
        showPop(contentView, Gravity.CENTER, 0, 0,false);
    }


    /**
     * 领取现金红包
     */
    private void showRedPocket() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_redpacket, null);
        TextView tvMoney = (TextView) contentView.findViewById(R.id.tv_money);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        // Kept in a field so onClick can animate this exact view when the claim icon is tapped.
        ivLing = (ImageView) contentView.findViewById(R.id.iv_ling);
        // The amount comes either from the status fetch or from the sign response in signSucess.
        tvMoney.setText(redpackage);
        ivClose.setOnClickListener(this);
        ivLing.setOnClickListener(this);
        showPop(contentView, Gravity.CENTER, 0, 0,false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                resumeStatus();
                break;
            case R.id.iv_ling:
                // Flips the claim icon for 300 ms and sends the claim; dismissAnim later stops the
                // animation and closes the popup.
                mAnimUtil.FlipAnimatorXViewShow(ivLing,null,300);
                getSignRed();
                break;
            case R.id.tv_to_shop:
                // Opens JifenActivity first, then closes the points popup.
                startActivity(new Intent(QiandaoxianjinActivity.this, JifenActivity.class));
                resumeStatus();
                break;
        }
    }


    /**
     * 打开红包动画
     */
    private void dismissAnim() {
        try {
            // The one-second delay lets the flip play before the icon switches to bao_chai, the
            // animation stops and the popup closes. The no-argument Handler binds to the calling
            // thread's looper.
            new Handler().postDelayed(() -> {
                ivBao.setImageResource(R.mipmap.bao_chai);
                mAnimUtil.cancleAnimation();
                mCustomPopWindow.dissmiss();
            }, 1000);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 领取现金红包
     */
    private void getSignRed() {
        // Reads the UID saved in preferences, falling back to an empty string.
        String uid = SPF.getData(this, "UID", "");
        NetWork.getSignRed(redpackage, uid, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    int code = jsonObject1.getInt("code");
                    // Only code 0 marks the packet claimed and clears the amount. Any other code
                    // leaves the popup open, and the server's msg appears as a toast in both
                    // cases.
                    if (code==0){
                        redpackage = "";
                        hasGetRed = true;
                        dismissAnim();
                    }
                    ToastUtil.show(QiandaoxianjinActivity.this, jsonObject1.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A response that fails to parse closes the popup the same way a network error
                    // does.
                    dismissAnim();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissAnim();
            }
        });

    }

    /**
     * 关闭弹窗
     */
    private void resumeStatus() {
        // Null until the first popup has been shown.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * Builds a popup that dims the background to half alpha and stores the window in
     * mCustomPopWindow, replacing any earlier reference; isMatch stretches it to full width.
     */
    private void showPop(View contentView, int gravity, int x, int y, boolean isMatch) {
        CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
        if (isMatch) {
            popupWindowBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Anchored to the parent layout with horizontal offset 0 and the given y.
        mCustomPopWindow = popupWindowBuilder.create().showAtLocation(parent, gravity, 0, y);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as an append so the response keeps the items already loaded.
        isLoadMore = true;
        // If the request fails, pageNum is rolled back, so the next load-more asks for the same
        // page again.
        pageNum++;
        getShopGoods();
    }

    private void getShopGoods() {
        Map<String, String> map = new HashMap<>();
        // Fixed shop id 1 and page size 10.
        map.put("shopid", "1");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkySktGoodsList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopHomeGoodsBean mShopHomeGoodsBean = GsonUtil.convertData(response, ShopHomeGoodsBean.class);
                    // A first-page load replaces the list; a load-more appends to it.
                    if (!isLoadMore) {
                        mSktGoodsListRecomBeans.clear();
                    }
                    mSktGoodsListRecomBeans.addAll(mShopHomeGoodsBean.getData().getSktGoodsListRecom());
                    // Turns off load-more once the list holds at least the server's total. With a
                    // total of 25, pages give 10, 20 and then 25 items, and the third page stops
                    // further loads.
                    if (mSktGoodsListRecomBeans.size() >= mShopHomeGoodsBean.getData().getSktGoodsListRecomtotal()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                    stopRefresh();
                } catch (Exception e) {
                    // A parse failure undoes the page step only for load-more; the initial load
                    // stays on page 1.
                    if (isLoadMore) {
                        pageNum--;
                    }
                    stopRefresh();
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isLoadMore) {
                    pageNum--;
                }
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        // The binding's unbind nulls this view field, so a response arriving late must not touch
        // it.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // Resets the flag so the next request counts as a first-page load unless onLoadMore sets
        // it again.
        isLoadMore = false;
    }


    /**
     * 关于签到
     *
     * @param url        获取签到信息或者签到的url
     * @param actionType 1是获取签到信息 2是签到
     */
    private void aboutSign(String url, int actionType) {

        // SignUtils calls back with a bean whose type says which payload it carries: 1 is status
        // data, 2 is a sign result.
        SignUtils.aboutSign(this, url, actionType, bean -> {
            int dataType = bean.getType();
            if (dataType == 1) {
                //签到天数数据
                SignBaseBean.SignDayBean data = bean.getData();
                // Only the exact string "1" counts as signed today.
                if (TextUtils.equals(data.getData().getIfSign(), "1")) {
                    isSign = true;
                } else {
                    isSign = false;
                }
                setCanSign();
                //服务器返回签到的天数数据
                String signDays = data.getData().getSignDays();
                //是否已经领取红包
                int isGetRed = data.getData().getIsGetRed();
                //现金金额
                redpackage = data.getData().getRedpackage();
                // The opened icon shows only when the server reports a claim and the count is
                // exactly "7"; otherwise the closed icon is shown and hasGetRed is false.
                if (isGetRed == 1 && TextUtils.equals(signDays, "7")) {
                    ivBao.setImageResource(R.mipmap.bao_chai);
                    hasGetRed = true;
                } else {
                    ivBao.setImageResource(R.mipmap.bao_wei);
                    hasGetRed = false;
                }
                // A non-numeric count throws here, leaving signDay, the strip and the day text
                // unchanged.
                try {
                    signDay = Integer.parseInt(signDays);
                    setSignColor(signDay);
                    initSign(signDay);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (dataType == 2) {
                signSucess(bean.getData());
            }
        });
    }

    /**
     * 根据签到天数设置颜色
     *
     * @param day 已经签到的天数
     */
    private void setSignColor(int day) {
        // Starts with day 7 dark, then also darkens the key containing day+1, the next day to
        // sign. For example, day 3 gives 4, so "第4天" turns #FF3939. Day 6 gives 7, which is
        // already dark, and day 7 gives 8, which matches no key.
        Map<String, String> colorData = new HashMap<>();
        colorData.put("第1天", "#FF7777");
        colorData.put("第2天", "#FF7777");
        colorData.put("第3天", "#FF7777");
        colorData.put("第4天", "#FF7777");
        colorData.put("第5天", "#FF7777");
        colorData.put("第6天", "#FF7777");
        colorData.put("第7天", "#FF3939");
        day += 1;
        Collection<String> keys = colorData.keySet();
        for (String key : keys) {
            if (key.contains(String.valueOf(day))) {
                colorData.put(key, "#FF3939");
            }
        }
        mFlowViewHorizontal.setKeyColor(colorData);
    }

    private int getNeedDay(int day) {
        // Days left to reach seven, with a full cycle reported as 7 instead of 0: 5 gives 2, and 7
        // gives 7. Counts above 7 give a negative result, such as 8 giving -1.
        int needDay = 7 - day;
        if (needDay == 0) {
            return 7;
        }
        return needDay;
    }

    /**
     * 签到成功之后的接口
     */

    private void signSucess(SignBaseBean.SignSucess bean) {
        // A null bean or null data ends here with no UI change.
        if (bean != null && bean.getData() != null) {
            // Posts event 145 carrying SignEvent(true) through EventBusUtil before the screen
            // updates.
            EventBusUtil.sendEvent(new Event<SignEvent>(145, new SignEvent(true)));
            SignBaseBean.SignSucess.DataBean signData = bean.getData();
            // Advances the local count by one instead of refetching; getNeedDay and initSign both
            // use the new value.
            signDay++;
            // An empty packet amount means a points-only result. A non-empty one replaces
            // redpackage and opens the claim popup instead.
            if (TextUtils.isEmpty(signData.getRedpackage())) {
                showSignSucess(signData.getScore());
            } else {
                redpackage = signData.getRedpackage();
                showRedPocket();
            }
            isSign = true;
            setCanSign();
            initSign(signDay);
        }
    }

    /**
     * 设置是否可以签到
     *
     */
    private void setCanSign() {
        // Only ever disables the button; when isSign is false, the current text and state stay as
        // they are.
        if (isSign) {
            btnSign.setText("今 日 已 签 到");
            btnSign.setEnabled(false);
        }
    }

    private void initSign(int day) {
        tvDay.setText("再连续签" + getNeedDay(day) + "天,即可领取现金红包");
        // Fills the strip with `day` completed steps out of 7, labelled from the hflow7 string
        // array.
        mFlowViewHorizontal.setProgress(day, 7, getResources().getStringArray(R.array.hflow7), null);
    }

    /**
     * 商品点击
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        try {
            // Passes the tapped item's fields as extras. Any exception, such as an out-of-range
            // position, is caught and only printed.
            Intent detailIntent = new Intent(this, GoodsDetailActivity.class);
            //打开商品详情
            detailIntent.putExtra("SQ_goodsid", String.valueOf(mSktGoodsListRecomBeans.get(position).getGoodsid()));
            detailIntent.putExtra("goodsName", mSktGoodsListRecomBeans.get(position).getGoodsname());
            detailIntent.putExtra("shopPrice", mSktGoodsListRecomBeans.get(position).getShopprice());
            detailIntent.putExtra("marketPrice", mSktGoodsListRecomBeans.get(position).getMarketprice());
            detailIntent.putExtra("scanNum", mSktGoodsListRecomBeans.get(position).getVisitnum());
            detailIntent.putExtra("gallery", mSktGoodsListRecomBeans.get(position).getGallery());
            detailIntent.putExtra("img", mSktGoodsListRecomBeans.get(position).getGoodsimg());
            detailIntent.putExtra("isSpec", mSktGoodsListRecomBeans.get(position).getIsspec());
            startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
