/*
 * Builds the account page of the app: cached name and avatar appear first, then onLazyLoad either
 * sends a user with no stored UID to the home and login screens or fires four independent POST
 * requests (balance sums, member detail, order counts, sign status) whose callbacks fill the bound
 * views and cache values for later clicks. EventBus subscriptions registered in onCreateView
 * re-run these loads or update the sign label when other screens post events, and onDestroy
 * unbinds the views and unregisters. Order screens are started with request code 0x411 so that
 * returning from them refreshes the order badges. The scan button raises the `first` flag before
 * the capture screen opens, and onActivityResult turns the scanned text into key:value pairs for a
 * payment screen. Each onResume re-checks volunteer status by phone, stores the volunteer id and
 * loads the contribution value.
 */
package com.yl.wisdom.fragment.home_ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yl.wisdom.HomeActivity;
import com.yl.wisdom.R;
import com.yl.wisdom.base.MyGongXianBean;
import com.yl.wisdom.bean.BalanceBean;
import com.yl.wisdom.bean.MemberDetailBean;
import com.yl.wisdom.bean.My_ygBean;
import com.yl.wisdom.bean.OrderCount;
import com.yl.wisdom.bean.SignBaseBean;
import com.yl.wisdom.event.ChangeUserPhone;
import com.yl.wisdom.event.ChangeUserPhoto;
import com.yl.wisdom.event.ChangeUserRedPackage;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.SignEvent;
import com.yl.wisdom.event.WXPaySucessEvent;
import com.yl.wisdom.fragment.BaseFragment;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.CustomCaptureActivity;
import com.yl.wisdom.ui.HongbaoActivity;
import com.yl.wisdom.ui.HueiyuanActivity;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.MyfenxiangActivity;
import com.yl.wisdom.ui.MygongxinazhiActivity;
import com.yl.wisdom.ui.MyjifenActivity;
import com.yl.wisdom.ui.PensionServices.Order_PSActivity;
import com.yl.wisdom.ui.PensionServices.YgOrdwerActivity;
import com.yl.wisdom.ui.QRCodeActivity;
import com.yl.wisdom.ui.QianbaoActivity;
import com.yl.wisdom.ui.QiandaoxianjinActivity;
import com.yl.wisdom.ui.ShezhiActivity;
import com.yl.wisdom.ui.YishengActivity;
import com.yl.wisdom.ui.YouyuqiActivity;
import com.yl.wisdom.ui.YueActivity;
import com.yl.wisdom.ui.business_circle.Order_SqActivity;
import com.yl.wisdom.ui.business_circle.TenantsActivity;
import com.yl.wisdom.ui.home.ScanPaymentActivity;
import com.yl.wisdom.ui.settting.ModifyInfoActivity;
import com.yl.wisdom.ui.shop.AfterSelaServiceActivity;
import com.yl.wisdom.ui.shop.ShopOrderActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.ScanCodeUtil;
import com.yl.wisdom.utils.SignUtils;
import com.yl.wisdom.utils.UmShareCallback;
import com.yl.wisdom.utils.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the share callback listener so that share failures reported by UmShareCallback come
 * back to onError below, which picks a toast per platform.
 */
public class My_Fragment extends BaseFragment implements UmShareCallback.ShareBackListener {

    @BindView(R.id.snBanner)
    RelativeLayout snBanner;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_gongxianzhi)
    TextView mTv_gongxianzhi;
    @BindView(R.id.img_saoyisao)
    ImageView imgSaoyisao;
    @BindView(R.id.img_qi)
    ImageView imgQi;
    @BindView(R.id.xinxi)
    RelativeLayout xinxi;
    @BindView(R.id.zuanshi)
    ImageView zuanshi;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_hongbao)
    TextView mTv_hongbao;
    @BindView(R.id.my_sc_1)
    TextView mySc1;
    @BindView(R.id.my_sc_t)
    RelativeLayout myScT;
    @BindView(R.id.my_v_t)
    View myVT;
    @BindView(R.id.daizhifu)
    ImageView daizhifu;
    @BindView(R.id.daifahuo)
    ImageView daifahuo;
    @BindView(R.id.yiwancheng)
    ImageView yiwancheng;
    @BindView(R.id.shouhou)
    ImageView shouhou;
    @BindView(R.id.rl_dingdan)
    RelativeLayout rlDingdan;
    @BindView(R.id.rl_yisheng)
    RelativeLayout rlYisheng;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_yigong)
    RelativeLayout rlYigong;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.rl_luntan)
    RelativeLayout rlLuntan;
    @BindView(R.id.rl_lvshi)
    RelativeLayout rlLvshi;
    @BindView(R.id.rl_shangquan)
    RelativeLayout rlShangquan;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_lingqian)
    RelativeLayout rlLingqian;
    @BindView(R.id.rl_shezhi)
    RelativeLayout rlShezhi;
    @BindView(R.id.btn_chakan)
    TextView btnChakan;
    @BindView(R.id.tv_yue)
    TextView mTv_yue;
    @BindView(R.id.tv_jifen)
    TextView mTv_jifen;
    @BindView(R.id.tv_huanledou)
    TextView mtv_huanledou;
    @BindView(R.id.img_yisheng)
    ImageView imgYisheng;
    @BindView(R.id.img_ri)
    ImageView imgRi;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.img_dianpu)
    ImageView imgDianpu;
    @BindView(R.id.img_luntan)
    ImageView imgLuntan;
    @BindView(R.id.img_lvshi)
    ImageView imgLvshi;
    @BindView(R.id.img_shangquan)
    ImageView imgShangquan;
    @BindView(R.id.img_youyuqi)
    ImageView imgYouyuqi;
    @BindView(R.id.img_qianbao)
    ImageView imgQianbao;
    @BindView(R.id.img_shezhi)
    ImageView imgShezhi;
    @BindView(R.id.tv_name)
    TextView mImg_name;
    @BindView(R.id.img_tuanduei)
    ImageView imgTuanduei;
    @BindView(R.id.img_dingdan)
    ImageView imgDingdan;
    @BindView(R.id.BackTop)
    RelativeLayout BackTop;
    @BindView(R.id.tv_wangji)
    TextView tvWangji;
    @BindView(R.id.btn_qian)
    TextView btnQian;
    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.MY_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.snRecycler)
    ScrollView snRecycler;
    @BindView(R.id.img_tou)
    ImageView mImg_tou;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.is_loge)
    LinearLayout isLoge;
    /**
     * Holds the ButterKnife binding made in onViewCreated; released in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * The three badge views are created in onViewCreated and attached to the wait-pay, wait-send
     * and sent rows; getOrderCount writes their numbers.
     */
    private QBadgeView mWaitPayBadgeView;
    private QBadgeView mWaitSendBadgeView;
    private QBadgeView mWaitReceiveBadgeView;
    @BindView(R.id.ll_waitpay)
    LinearLayout llWaitpay;
    @BindView(R.id.ll_waitsend)
    LinearLayout llWaitsend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_shouhou)
    LinearLayout llShouhou;
    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus;
    @BindView(R.id.iv_yigong_status)
    ImageView ivYigongStatus;
    /**
     * Last parsed getSUM response, null until one parses; click handlers check it and its data for
     * null before putting balances into extras.
     */
    private BalanceBean mBalanceBean;
    /**
     * Recomputed on every scroll event as banner height plus info-block height; it is the scroll
     * distance over which the header fades in.
     */
    private int ivLogoHeight;
    /**
     * Written by the sign-day response or by a SignEvent, and read only by initSign.
     */
    private boolean isSign;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_my, null, false);
        // Pads the top view by the status bar height so content starts below it.
        Utils.addStatusBarHeight(view.findViewById(R.id.view), getActivity());
        // The guard is needed because unregistering happens only in onDestroy, so onCreateView can
        // run again on the same registered instance and EventBus rejects a second register of one
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    @RequiresApi(api = 23)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since every statement below uses bound views.
        mUnbinder = ButterKnife.bind(this, view);
        // The refresh layout is limited to pull-down; load-more is turned off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // View.setOnScrollChangeListener exists from API 23 on, which is why this method carries
        // @RequiresApi(23).
        snRecycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: banner 200 px plus info block 300 px gives 500; at scrollY 250, s is
                // 0.5 and alpha 127.5 truncates to 127, so both header backgrounds are half
                // opaque.
                ivLogoHeight = snBanner.getHeight() + xinxi.getHeight();
                if (scrollY <= ivLogoHeight) {
                    float s = scrollY / (float) ivLogoHeight;
                    float alpha = 255 * s;
                    BackTop.setBackgroundColor(Color.argb((int) alpha, 255, 62, 60));
                    snBanner.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // Past the threshold the same colors are drawn fully opaque, so fast scrolls
                    // cannot leave a partial alpha behind.
                    BackTop.setBackgroundColor(Color.rgb(255, 62, 60));
                    snBanner.setBackgroundColor(Color.rgb(255, 255, 255));
                }
            }
        });

        // Shows the avatar and name cached in preferences at once; getUserMemberDetail later
        // rewrites the "img" key that this reads.
        String img = SPF.getData(getActivity(), "img", "");
        GlideUtils.disPlayRoundWithError(getActivity(), img, mImg_tou, R.mipmap.defalut_icon);
        String name = SPF.getData(getActivity(), "name", "");
        mImg_name.setText(name);

        //订单统计
        mWaitPayBadgeView = new QBadgeView(mContext);
        mWaitSendBadgeView = new QBadgeView(mContext);
        mWaitReceiveBadgeView = new QBadgeView(mContext);
        // Each badge sits at the top-end corner of its row, offset 8 by -2 dp, with 7 sp text; the
        // finished and after-sale rows get no badge.
        mWaitPayBadgeView.bindTarget(llWaitpay).setGravityOffset(8, -2, true).setBadgeTextSize(7, true).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeBackgroundColor(Color.parseColor("#FF3939"));
        mWaitSendBadgeView.bindTarget(llWaitsend).setGravityOffset(8, -2, true).setBadgeTextSize(7, true).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeBackgroundColor(Color.parseColor("#FF3939"));
        mWaitReceiveBadgeView.bindTarget(llSend).setGravityOffset(8, -2, true).setBadgeTextSize(7, true).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeBackgroundColor(Color.parseColor("#FF3939"));
    }

    /**
     * Any exception from the payload, including a payload of another type, is caught, and the
     * member-detail reload below runs in every case, even when the change flag is false.
     */
    @Subscribe
    public void changeUserPhoto(Event<ChangeUserPhoto> event) {
        try {
            if (event != null) {
                // Because generic types are erased, EventBus hands every posted Event to each
                // method here taking Event; a payload that is not a ChangeUserPhoto throws
                // ClassCastException at this call and ends up in the catch.
                if (event.getData().isChange()) {
                    String img = SPF.getData(getActivity(), "img", "");
                    GlideUtils.disPlayRoundWithError(getActivity(), img, mImg_tou, R.mipmap.defalut_icon);
                    String name = SPF.getData(getActivity(), "name", "");
                    mImg_name.setText(name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getUserMemberDetail();
    }

    /**
     * 修改手机号，重新登陆
     *
     * @param event 事件
     */
    @Subscribe
    public void changeUserPhone(Event<ChangeUserPhone> event) {
        try {
            if (event != null) {
                if (event.getData().isChange()) {
                    // onLazyLoad reloads every section, or opens login if the stored UID is now
                    // empty.
                    onLazyLoad();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 充值钱包、消费、兑换成功
     *
     * @param event 事件
     */
    @Subscribe
    public void changeUserStatus(Event<CharegeEvent> event) {
        try {
            if (event != null) {
                // Same erased-type delivery as above: a payload of another type fails the cast
                // here and is swallowed by the catch.
                if (event.getData().isChare()) {
                    onLazyLoad();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否领取红包成功
     *
     * @param event 事件
     */
    @Subscribe
    public void changeUserRedPackage(Event<ChangeUserRedPackage> event) {
        try {
            if (event != null) {
                // A successful red-packet claim changes the red-packet sum, so everything is
                // reloaded through onLazyLoad.
                if (event.getData().isGetRedPackage()) {
                    onLazyLoad();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void receiveEvent(Event event) {
        // Dispatches on the payload's runtime class; payloads of any other class are ignored here.
        Object sonData = event.getData();
        if (sonData instanceof WXPaySucessEvent) {
            WXPaySucessEvent wxPaySucessEvent = (WXPaySucessEvent) sonData;
            if (wxPaySucessEvent.isPaySucess()) {
                if (mScanCodeUtil != null) {
                    mScanCodeUtil.payOk();
                }
            }
        } else if (sonData instanceof SignEvent) {
            if (((SignEvent) sonData).isSign()) {
                // Only a true sign flag changes state; a false SignEvent leaves the current label
                // as it is.
                isSign = true;
                initSign();
            }
        }
    }

    private void findBaseVal() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", SPF.getData(getActivity(), "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/findBaseVal", map, new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 余额、兑换币、积分、共享值
     */
    private void getSUM() {
        // Requests the user's sums with bType "0"; on success it fills the score, red-packet,
        // balance and contribution views.
        Map<String, String> map = new HashMap<>();
        map.put("bType", "0");
        map.put("userId", SPF.getData(getActivity(), "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/getSUM", map, new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String response, int id) {
                try {
                    // mBalanceBean is assigned before any view is written, so a response with null
                    // data still replaces it; the later null checks on getData() cover that case.
                    mBalanceBean = GsonUtil.convertData(response, BalanceBean.class);
                    // Score is shown raw through String.valueOf, while red packets and balance
                    // pass through formatString for two decimals.
                    mTv_jifen.setText(String.valueOf(mBalanceBean.getData().getSumScore()));
                    mTv_hongbao.setText(formatString(mBalanceBean.getData().getSumRed()));
                    mTv_yue.setText(formatString(mBalanceBean.getData().getSumBalance()));
                    // A null or empty contribution shows "0"; listVolInfo also writes this view,
                    // so whichever response arrives last wins.
                    if (TextUtils.isEmpty(mBalanceBean.getData().getSumContribution())) {
                        mTv_gongxianzhi.setText("0");
                    } else {
                        mTv_gongxianzhi.setText(mBalanceBean.getData().getSumContribution());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Parses through BigDecimal and formats with "0.00" in the default locale, rounding half-even:
     * "3" gives "3.00" and "12.345" gives "12.34". Null or non-numeric input throws inside the
     * try, so "0.00" is returned.
     */
    private String formatString(String base) {
        DecimalFormat decimalFormat;
        String format = "0.00";
        try {
            decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            format = decimalFormat.format(new BigDecimal(base));//format 返回的是字符串
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * String.valueOf may produce scientific notation such as "1.0E7", which BigDecimal still
     * parses, so this gives "10000000.00"; 0.1 gives "0.10".
     */
    private String formatString(double base) {
        return formatString(String.valueOf(base));
    }

    /**
     * Request code for the scan screen, matched in onActivityResult.
     */
    private int REQUEST_CAPTRUE = 0x1234;
    private ScanCodeUtil mScanCodeUtil;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTRUE) {
            if (resultCode == Activity.RESULT_OK) {
                try {

                    // A missing type extra reads -1, and only type 1 leads to a payment screen.
                    int type = data.getIntExtra("type", -1);
                    Map<String, String> map = new HashMap<>();
                    String result = data.getStringExtra(CustomCaptureActivity.RESULT_SRING);
                    // Splits on "/" and cuts each segment at its first ':', so "money:10/shopid:5"
                    // maps money to 10 and shopid to 5. A segment without ':' makes substring(0,
                    // -1) throw, a null intent or result throws too, and the catch then drops the
                    // whole scan; a repeated key keeps its last value.
                    String[] split = result.split("/");
                    for (int i = 0; i < split.length; i++) {
                        int i1 = split[i].indexOf(':');
                        map.put(split[i].substring(0, i1), split[i].substring(i1 + 1));
                    }
                    if (type == 1) {
                        //支付
                        if (Intercept.LogeIntercept(getContext(), "zhifu")) {
                            // first is raised when the scan button is pressed; clearing it after
                            // opening means one scan opens at most one payment screen.
                            if (first) {
                                Intent intent = new Intent(mContext, ScanPaymentActivity.class);

                                // Missing keys become null extras, since map.get returns null for
                                // absent entries.
                                intent.putExtra("money", map.get("money"));
                                intent.putExtra("shopid", map.get("shopid"));
                                intent.putExtra("phone", map.get("phone"));
                                intent.putExtra("name", map.get("name"));
                                startActivity(intent);
                                first = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Whatever the scanner answered, its scan is over, so another tab's scan opens nothing here.
            first = false;
        } else if (requestCode == 0x411) {
            // Any return from an order screen started with 0x411 refreshes the badges, whatever
            // the result code.
            getOrderCount();
        }
        // This is a separate if, so it is checked after the branches above and needs both the
        // request code and the result code to match.
        if (requestCode == 0x222a && resultCode == 0x7777){
            mScanCodeUtil.onAcitvityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Set true by the scan button and cleared in onActivityResult after a scan result arrives.
     */
    private boolean first = false;

    @Override
    protected void onLazyLoad() {
        // With no UID stored, the home screen is started and the login screen on top of it, so
        // login shows first.
        if (TextUtils.isEmpty(SPF.getData(mContext, "UID", ""))) {
            startActivity(new Intent(mContext, HomeActivity.class));
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            // The four requests run independently; no step waits for another, and their callbacks
            // may arrive in any order.
            getSUM();
            getUserMemberDetail();
            getOrderCount();
            aboutSign();
        }

    }

    private void aboutSign() {
        // Only type-1 results are handled; TextUtils.equals copes with null, so a missing ifSign
        // counts as not signed.
        SignUtils.aboutSign(mContext, APP_URL.getSignDay, 1, bean -> {
            if (bean.getType() == 1) {
                SignBaseBean.SignDayBean t = (SignBaseBean.SignDayBean) bean.getData();
                isSign = TextUtils.equals(t.getData().getIfSign(), "1");
                initSign();
            }
        });
    }

    private void initSign() {
        // A signed state hides the sign button entirely, and an unsigned state shows it again.
        if (isSign) {
            tvSignStatus.setText("今日已签到");
            btnQian.setVisibility(View.GONE);
        } else {
            tvSignStatus.setText("今日还未签到");
            btnQian.setVisibility(View.VISIBLE);
        }
    }

    private void getOrderCount() {
        // Maps daizhifu to the wait-pay badge, daifahuo to wait-send and yifahuo to the sent row;
        // in QBadgeView a count of 0 hides the badge.
        NetWork.getOrderCount(SPF.getData(mContext, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.d(">>>>>", "onResponse: " + response);
                try {
                    OrderCount orderCount = GsonUtil.convertData(response, OrderCount.class);
                    // A parse failure or null data throws here and is caught, which leaves the
                    // earlier badge numbers in place.
                    mWaitPayBadgeView.setBadgeNumber(orderCount.getData().getDaizhifu());
                    mWaitSendBadgeView.setBadgeNumber(orderCount.getData().getDaifahuo());
                    mWaitReceiveBadgeView.setBadgeNumber(orderCount.getData().getYifahuo());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onViewCreated ever bound the views.
        if (mUnbinder != null) mUnbinder.unbind();
        // Unregistering here rather than at view teardown keeps event delivery for the whole life
        // of the fragment instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores memberType, avatar and QR code in preferences, updates the volunteer widgets, and
     * caches the first balance entry for the consumption screen.
     */
    private void getUserMemberDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", SPF.getData(getContext(), "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getUserMemberDetail", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    MemberDetailBean memberDetailBean = GsonUtil.convertData(response, MemberDetailBean.class);
                    String memberType = memberDetailBean.getData().getMemberUser().getMemberType();
                    SPF.steData(getActivity(), "memberType", memberType);
                    // Rewrites the "img" key read by onViewCreated and changeUserPhoto, so the
                    // next avatar refresh uses the server value.
                    SPF.steData(getActivity(), "img", memberDetailBean.getData().getMemberUser().getImg());
                    SPF.steData(getActivity(), "qrCode", memberDetailBean.getData().getMemberUser().getQrCode());
                    //身份代表：0：普通  1：VIP  2：医生 3义工
                    setMemberStatus(memberType);
                    List<MemberDetailBean.DataBean.UserBalanceBean> userBalance = memberDetailBean.getData().getUserBalance();
                    // A null or empty balance list leaves the previously cached entry untouched.
                    if (userBalance != null) {
                        if (userBalance.size() > 0) {
                            mUserBalanceBean = userBalance.get(0);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Null until a member-detail response with a non-empty balance list arrives; it is passed to
     * YouyuqiActivity even when null.
     */
    private MemberDetailBean.DataBean.UserBalanceBean mUserBalanceBean;
    /**
     * 设置用户的身份
     *
     * @param memberType 身份类型
     */
    private void setMemberStatus(String memberType) {
        // contains() tests for a digit anywhere in the string, so a type such as "13" counts as
        // both VIP and volunteer.
        boolean isVIP = memberType.contains("1");
        boolean isOld = memberType.contains("0");
        boolean isDoctor = memberType.contains("2");
        isVolunteers = memberType.contains("3");
        // Volunteers see the status icon and the volunteer-order row; anyone else has both removed
        // from layout with GONE.
        if (isVolunteers) {
            ivYigongStatus.setVisibility(View.VISIBLE);
            rlYigong.setVisibility(View.VISIBLE);
        } else {
            ivYigongStatus.setVisibility(View.GONE);
            rlYigong.setVisibility(View.GONE);
        }

    }

    /**
     * Set by setMemberStatus; it decides whether the contribution entry opens its screen or shows
     * a toast.
     */
    private boolean isVolunteers;

    @OnClick({R.id.img_saoyisao, R.id.rl_dingdan, R.id.rl_service, R.id.rl_yisheng, R.id.rl_shop,
            R.id.rl_luntan, R.id.rl_lvshi, R.id.rl_shangquan, R.id.rl_share, R.id.rl_shezhi, R.id.img_qi,
            R.id.btn_chakan, R.id.img_tou, R.id.rl_lingqian, R.id.rl_yigong, R.id.daizhifu, R.id.daifahuo,
            R.id.yiwancheng, R.id.look_more, R.id.img_youyuqi, R.id.shouhou, R.id.ll_hongbao, R.id.ll_jifen,
            R.id.ll_yue, R.id.ll_gongxian, R.id.iv_share, R.id.tv_hongbao, R.id.tv_jifen, R.id.tv_yue, R.id.tv_gongxianzhi, R.id.ll_waitpay, R.id.ll_waitsend, R.id.ll_send, R.id.ll_finish, R.id.ll_shouhou,
            R.id.ll_sign, R.id.yifahuo})
    public void onViewClicked(View view) {
        // Several cases pair an icon with its row (for example daizhifu with ll_waitpay) so that
        // either one opens the same screen.
        Intent intent;
        switch (view.getId()) {
            case R.id.img_tou:
                //个人资料
                startActivity(new Intent(getContext(), ModifyInfoActivity.class));
                break;
            case R.id.rl_yigong:
                //义工订单
                startActivity(new Intent(getContext(), YgOrdwerActivity.class));
                break;
            case R.id.rl_shangquan:
                //商圈
                intent = new Intent(getContext(), TenantsActivity.class);
                intent.putExtra("fromMy", true);
                startActivity(intent);
                break;
            case R.id.rl_shezhi:
                //设置
                startActivity(new Intent(getContext(), ShezhiActivity.class));
                break;
            case R.id.rl_share:
                //分享
                startActivity(new Intent(getContext(), MyfenxiangActivity.class));
                break;
            case R.id.rl_yisheng:
                //医生
                startActivity(new Intent(getContext(), YishengActivity.class));
                break;
            case R.id.rl_service:
                //居家服务
                startActivity(new Intent(getContext(), Order_PSActivity.class));
                break;
            case R.id.rl_dingdan:
                //商圈订单
                startActivity(new Intent(getContext(), Order_SqActivity.class));
                break;
            case R.id.btn_chakan:
                //会员
                startActivity(new Intent(getContext(), HueiyuanActivity.class));
                break;
            case R.id.img_saoyisao:
                //扫一扫
                startActivityForResult(new Intent(getActivity(), CustomCaptureActivity.class), REQUEST_CAPTRUE);
                // first is raised for the result that arrives later, which onActivityResult needs
                // before it will open a payment screen.
                first = true;
                break;
            case R.id.img_qi:
                //收款码
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.look_more:
                //查看更多
                startActivityForResult(new Intent(getContext(), ShopOrderActivity.class), 0x411);
                break;
            case R.id.rl_lingqian:
                //钱包
                intent = new Intent(getContext(), QianbaoActivity.class);
                // With no balance loaded the wallet extra is left out, so the receiving screen
                // gets no value for it.
                if (mBalanceBean != null && mBalanceBean.getData() != null) {
                    intent.putExtra("wallet", formatString(mBalanceBean.getData().getSumWallet()));
                }
                startActivity(intent);
                break;
            case R.id.img_youyuqi:
                //消费
                intent = new Intent(getContext(), YouyuqiActivity.class);
                // Passes the cached balance entry, which is null if member detail has not loaded.
                intent.putExtra("userBanlance",mUserBalanceBean);
                startActivity(intent);
                break;
            case R.id.ll_hongbao:
            case R.id.tv_hongbao:
                //红包
                intent = new Intent(getContext(), HongbaoActivity.class);
                if (mBalanceBean != null && mBalanceBean.getData() != null) {
                    intent.putExtra("redpack", formatString(mBalanceBean.getData().getSumRed()));
                }
                startActivity(intent);

                break;
            case R.id.ll_jifen:
            case R.id.tv_jifen:
                //积分
                intent = new Intent(getContext(), MyjifenActivity.class);
                if (mBalanceBean != null && mBalanceBean.getData() != null) {
                    // Unlike the other balance extras, score falls back to the string "0" when no
                    // balance is loaded.
                    intent.putExtra("score", String.valueOf(mBalanceBean.getData().getSumScore()));
                } else {
                    intent.putExtra("score", String.valueOf(0));
                }
                startActivity(intent);

                break;
            case R.id.ll_yue:
            case R.id.tv_yue:
                //余额
                intent = new Intent(getContext(), YueActivity.class);
                if (mBalanceBean != null && mBalanceBean.getData() != null) {
                    intent.putExtra("yue", formatString(mBalanceBean.getData().getSumBalance()));
                }
                startActivity(intent);
                break;
            case R.id.ll_gongxian:
            case R.id.tv_gongxianzhi:
                //贡献值
                if (isVolunteers) {
                    startActivity(new Intent(getContext(), MygongxinazhiActivity.class));
                } else {
                    ToastUtil.show(mContext, "请先注册义工!");
                }
                break;
            case R.id.iv_share:
                //图标分享
                share();
                break;
            case R.id.daizhifu:
            case R.id.ll_waitpay:
                //待支付
                intent = new Intent(getContext(), ShopOrderActivity.class);
                // The pos extra is 1 here, 2 for wait-send, 3 for sent and 4 for finished; each is
                // started with 0x411.
                intent.putExtra("pos", 1);
                startActivityForResult(intent, 0x411);
                break;
            case R.id.daifahuo:
            case R.id.ll_waitsend:
                //待发货
                intent = new Intent(getContext(), ShopOrderActivity.class);
                intent.putExtra("pos", 2);
                startActivityForResult(intent, 0x411);
                break;
            case R.id.yiwancheng:
            case R.id.ll_finish:
                //已完成
                intent = new Intent(getContext(), ShopOrderActivity.class);
                intent.putExtra("pos", 4);
                startActivityForResult(intent, 0x411);
                break;
            case R.id.shouhou:
            case R.id.ll_shouhou:
                //退款/售后
                startActivityForResult(new Intent(getActivity(), AfterSelaServiceActivity.class), 0x411);
                break;
            case R.id.yifahuo:
            case R.id.ll_send:
                //已发货
                intent = new Intent(getContext(), ShopOrderActivity.class);
                intent.putExtra("pos", 3);
                startActivityForResult(intent, 0x411);
                break;
            case R.id.ll_sign:
                startActivity(new Intent(mContext, QiandaoxianjinActivity.class));
                break;
        }
    }

    /**
     * Opens a share board with four platforms and builds the link or share action only when the
     * user picks an entry.
     */
    private void share() {
        ShareBoardConfig config = new ShareBoardConfig();
        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        String loginUrl2 = "http://192.168.110.200:8880/#/ShareAPPRegister?id=" + SPF.getData(mContext, "UID", "") + "&&sharePeoplePhone=" + SPF.getData(mContext, "phone", "");
                        UMWeb web2 = new UMWeb(loginUrl2);
                        web2.setDescription("安利一个超好用的养老服务APP：居养网。义工陪护、在线问诊、旅居养老等超多功能，让老人生活更便利、更滋润，家有老人的都需要。新会员还有现金红包送哦！");
                        web2.setTitle("奔！走！相！告！");
                        // An entry whose label reads "浏览器打开" opens the first link in a browser
                        // instead of sharing.
                        if (snsPlatform.mShowWord.equals("浏览器打开")){
                            Uri uri2 = Uri.parse(loginUrl2);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri2);
                            startActivity(intent);

                        }else {
                            // The share link carries the UID, phone, the chosen platform as
                            // channel, type=1 and the stored recommend code as inviteCode.
                            String loginUrl = APP_URL.HTTP+"/#/ShareAPPRegister?id=" + SPF.getData(mContext, "UID", "") + "&&sharePeoplePhone=" + SPF.getData(mContext, "phone", "")+"&channel="+snsPlatform.mPlatform+"&type=1&inviteCode="+ SPF.getData(mContext, "recommendCode", "");
                            UMWeb web = new UMWeb(loginUrl);
                            web.setDescription("安利一个超好用的养老服务APP：居养网。义工陪护、在线问诊、旅居养老等超多功能，让老人生活更便利、更滋润，家有老人的都需要。新会员还有现金红包送哦！");
                            web.setTitle("奔！走！相！告！");
                            web.setThumb(new UMImage(mContext, R.drawable.sharelogo));
                            // Results come back through UmShareCallback to this fragment, so
                            // failures land in onError.
                            new ShareAction(getActivity()).withMedia(web).setPlatform(share_media).setCallback(new UmShareCallback(getActivity(), My_Fragment.this)).share();
                        }

                    }
                }).open(config);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        UMShareAPI attach;
        attach = UMShareAPI.get(getActivity());
        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!attach.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                ToastUtil.show(getActivity(), "请先安装微信");
            } else {
                ToastUtil.show(getActivity(), "微信分享失败啦");
            }
        } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
            if (!attach.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                ToastUtil.show(getActivity(), "请先安装QQ");
            } else {
                ToastUtil.show(getActivity(), "QQ分享失败啦");
            }
        } else if (share_media == SHARE_MEDIA.SINA) {
            if (!attach.isInstall(getActivity(), SHARE_MEDIA.SINA)) {
                ToastUtil.show(getActivity(), "请先安装新浪微博");
            } else {
                ToastUtil.show(getActivity(), "新浪分享失败啦");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The volunteer check runs on every resume; with a YGID already stored, listVolInfo also
        // runs at once, and it can run again when the check succeeds.
        checkedVolByphone2();
        if (!TextUtils.isEmpty(SPF.getData(mContext, "YGID", ""))) {
            listVolInfo();
        }
    }

    /**
     * 判断是否是义工
     */
    private void checkedVolByphone2() {
        // Looks the user up by stored phone; response code 0 with a non-empty volunteer id stores
        // it as YGID and then loads the contribution.
        Map<String, String> params = new HashMap<>();
        params.put("phone", SPF.getData(getContext(), "phone", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/volun/checkedVolByphone2", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                // A body that fails to parse or lacks data is caught and ignored inside the
                // callback.
                try {
                    My_ygBean my_ygBean = new Gson().fromJson(response, My_ygBean.class);
                    if (my_ygBean.getCode() == 0) {
                        if (!TextUtils.isEmpty(my_ygBean.getData().getYlVolunteersInfos().getId())) {
                            SPF.steData(mContext, "YGID", my_ygBean.getData().getYlVolunteersInfos().getId());
                            listVolInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 获取贡献值
     */
    private void listVolInfo() {
        // Requests page 1 of 10 with conType "1" for the stored volunteer id, but only the
        // response's contribution field is used.
        Map<String, String> map = new HashMap<>();
        map.put("conType", "1");
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("volId", SPF.getData(mContext, "YGID", ""));
        map.put("ylVolContribution", "ylVolContribution");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylVolContribution/listVolInfo", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    MyGongXianBean bean = new Gson().fromJson(response, MyGongXianBean.class);
                    if (bean.getCode() == 0) {
                        // Overwrites the contribution that getSUM set, and prints the value as-is,
                        // without the "0" fallback used there.
                        mTv_gongxianzhi.setText("" + bean.getData().getContribution());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
