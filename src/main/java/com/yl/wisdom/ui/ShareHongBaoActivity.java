/*
 * Runs the red packet sharing page: it asks the server for the user's packet state, then loads a
 * paged list of helper records whose money total decides which button is shown, either share or
 * withdraw-200. A stored "isHB" flag ("1" has a packet, "0" none) is written by several responses
 * and read by getRedPackageEndTime, which only queries the expiry time when the flag is not "0".
 * The expiry time drives a per-second countdown and a marquee of recent withdrawals. Sharing
 * builds a link from stored user data plus the shareId fetched at start. Withdrawing posts a fixed
 * 200 and then reloads the list.
 */
package com.yl.wisdom.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.ShareRedAdapter;
import com.yl.wisdom.bean.GetisHBBean;
import com.yl.wisdom.bean.HonBaoBean;
import com.yl.wisdom.bean.HonBaoTXBean;
import com.yl.wisdom.bean.HongBaoTimeBean;
import com.yl.wisdom.bean.ShareHongBaoBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.StatusBarUtil;
import com.yl.wisdom.utils.UmShareCallback;
import com.yl.wisdom.utils.Utils;
import com.yl.wisdom.view.SearchCopyDialog;
import com.yl.wisdom.view.SearchCopyDialog_hb_tx;
import com.yl.wisdom.view.SearchCopyDialog_hb_tx_OK;
import com.yl.wisdom.view.SearchCopyDialog_qx_YLOrder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Acts as the share callback target through ShareBackListener, whose onError reports failed
 * shares, and as the footer listener for paging through OnLoadMoreListener.
 */
public class ShareHongBaoActivity extends AppCompatActivity implements UmShareCallback.ShareBackListener, OnLoadMoreListener {


    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_guize)
    TextView ivGuize;
    @BindView(R.id.recycler_share_redpackage)
    RecyclerView recyclerShareRedpackage;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ShareRedAdapter mShareRedAdapter;
    /**
     * Wraps mShareRedAdapter so that the empty_nored layout is shown when mListBeanList has no
     * rows; notifications go to this wrapper, not the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;
    @BindView(R.id.shb_ok)
    TextView shbOk;
    @BindView(R.id.shb_RelativeLayout)
    RelativeLayout shb_RelativeLayout;
    @BindView(R.id.img_tuei)
    ImageView imgTuei;
    @BindView(R.id.shb_m)
    TextView shbM;
    @BindView(R.id.hb_sj)
    TextView hbSj;
    @BindView(R.id.toolbar_2)
    Toolbar toolbar2;
    @BindView(R.id.img_tuei_2)
    ImageView imgTuei2;
    @BindView(R.id.hongbao_r)
    RelativeLayout hongbaoR;
    @BindView(R.id.hb_SimpleMarqueeView_1)
    SimpleMarqueeView hbSimpleMarqueeView1;
    @BindView(R.id.hb_SimpleMarqueeView_2)
    SimpleMarqueeView hbSimpleMarqueeView2;
    @BindView(R.id.shb_ok_TX)
    TextView shbOkTX;
    @BindView(R.id.fxhb_tx)
    TextView fxhbTx;
    @BindView(R.id.hb_xx)
    ImageView hbXx;

    /**
     * Holds the popup most recently opened by showPop so that dismiss can close it; it stays null
     * until the rules popup has been shown once.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Backing list shared with mShareRedAdapter. getShareList clears it for a first-page load and
     * appends to it on load-more.
     */
    private List<ShareHongBaoBean.DataBean.ListBean> mListBeanList = new ArrayList<>();
    /**
     * One-based page number sent to the list request. It is raised by onLoadMore and lowered again
     * on failure, but never below 1.
     */
    private int pageNum = 1;
    /**
     * Only onLoadMore sets this, and only to true. Once set, every later getShareList response,
     * including the reload after a withdrawal, appends to the list instead of replacing it.
     */
    private boolean isLoadMore = false;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.fxhb_hbje)
    TextView fxhbHbje;

    /**
     * Filled by getShareId's response and sent as redPackageId in shared links. A share made
     * before that response arrives carries whatever value the field holds at that moment.
     */
    private String shareId = "";

    /**
     * Status bar and layout setup come before ButterKnife.bind, and the login check comes before
     * any request so that no call is made with an empty uid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);  //设置根布局的参数
        StatusBarUtil.setTranslucentStatus(this);  //使状态栏透明
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#F32343"));  //设置状态栏颜色
        setContentView(R.layout.activity_share_hong_bao);
        ButterKnife.bind(this);
        // With no stored UID, the user is sent to LoginActivity with an extra naming this page,
        // and the early return keeps the rest of setup from running on a finishing activity.
        if (TextUtils.isEmpty(SPF.getData(this, "UID", ""))) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("intent", "ShareHongBaoActivity");
            startActivity(intent);
            finish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", SPF.getData(ShareHongBaoActivity.this, "UID", ""));
        // This state request and getShareList below run at the same time, and both can write
        // "isHB", so the final flag depends on which response arrives last.
        new OkHttp().Ok_Post(APP_URL.api + "/api/redpackage/getUserRedPackageState", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String arg, int id) {
                GetisHBBean getisHBBean = new Gson().fromJson(arg, GetisHBBean.class);
                // Only code 0 is handled; any other code, or a network error through the empty
                // onError, leaves the overlay as laid out.
                if (getisHBBean.getCode() == 0) {
                    //"1" 有红包  "0" 无红包
                    SPF.steData(ShareHongBaoActivity.this, "isHB", getisHBBean.getData().getIsGetRed());
                    // When no packet is held, the overlay is shown with a dialog. Dialog type "1"
                    // hides the overlay, type "2" closes the page, and any other type leaves both
                    // as they are.
                    if ("0".equals(SPF.getData(ShareHongBaoActivity.this, "isHB", ""))) {
                        shb_RelativeLayout.setVisibility(View.VISIBLE);
                        new SearchCopyDialog(ShareHongBaoActivity.this, new SearchCopyDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String type) {
                                if ("1".equals(type)) {
                                    shb_RelativeLayout.setVisibility(View.GONE);
                                }
                                if ("2".equals(type)) {
                                    finish();
                                }
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

        // The adapter chain must be attached before getShareList so that its response has a
        // wrapper to notify.
        Utils.addStatusBarHeight(findViewById(R.id.view_back), this);//给透明状态栏底下的view添加高度
        mShareRedAdapter = new ShareRedAdapter(this, R.layout.adapter_item_share_redlist, mListBeanList);
        mEmptyWrapper = new EmptyWrapper(mShareRedAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nored);
        recyclerShareRedpackage.setLayoutManager(new LinearLayoutManager(this));
        recyclerShareRedpackage.setAdapter(mEmptyWrapper);
        getShareList();

        // Pull-to-refresh is off, so the footer's load-more is the only gesture that triggers
        // paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);//添加加载更多功能

        getShareId();
    }

    /**
     * Reads data.id from the JSON reply. A missing field or a parse failure is only logged and
     * leaves shareId unchanged.
     */
    private void getShareId() {
        NetWork.getSignDays("/api/redpackage/getShareId", SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String arg, int id) {
                try {
                    JSONObject object = new JSONObject(arg);
                    JSONObject data = object.getJSONObject("data");
                    shareId = data.getString("id");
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
     * Requests pageNum with a fixed page size of 10. The reply updates the amount, the button
     * choice and the list in one pass.
     */
    private void getShareList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("userId", SPF.getData(this, "UID", ""));
        map.put("ylRedpackageInfo", "ylRedpackageInfo");//固定传值


        new OkHttp().Ok_Post(APP_URL.api + "/api/redpackage/listRedpackageByID", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String arg, int id) {
                try {
                    final ShareHongBaoBean shareHongBaoBean = new Gson().fromJson(arg, ShareHongBaoBean.class);
                    // A positive money value means a packet already exists, so the amount is
                    // shown, the flag is set to "1" and the expiry time is fetched. Zero or less
                    // asks the server to generate a packet, and getBigRedPackage does the same
                    // three steps on success.
                    if (shareHongBaoBean.getData().getMoney() > 0) {
                        shbM.setText("" + shareHongBaoBean.getData().getMoney());//金额
                        SPF.steData(ShareHongBaoActivity.this, "isHB", "1");

                        getRedPackageEndTime();
                    } else {
                        getBigRedPackage();
                    }

                    // For example, money 200 shows the pulsing withdraw button and makes fxhbTx
                    // call changePay, while money 150 shows the share button and makes fxhbTx open
                    // a dialog with 150 whose "OK" opens the share board. This block runs on every
                    // page response, so the listeners and the entry animation are set again on
                    // each load.
                    if (shareHongBaoBean.getData().getMoney() >= 200) {
                        shbOk.setVisibility(View.GONE);
                        shbOkTX.setVisibility(View.VISIBLE);
                        showRepeatBtn_1();
                        fxhbTx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changePay();
                            }
                        });
                    } else {
                        shbOkTX.setVisibility(View.GONE);
                        shbOk.setVisibility(View.VISIBLE);
                        showRepeatBtn();
                        fxhbTx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SearchCopyDialog_hb_tx(ShareHongBaoActivity.this, shareHongBaoBean.getData().getMoney(), new SearchCopyDialog_qx_YLOrder.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, String confirm) {
                                        if ("OK".equals(confirm)) {
                                            share();
                                        }
                                    }
                                }).show();
                            }
                        });
                    }


                    // A first-page load replaces the rows, while a load-more load appends the new
                    // page after the existing rows.
                    if (!isLoadMore) {
                        mListBeanList.clear();
                    }
                    //判断加载完毕
                    mListBeanList.addAll(shareHongBaoBean.getData().getList());
                    // For example, with total 23: after page 1 there are 10 rows, fewer than 23,
                    // so the footer is reset for another load. After page 3 there are 23 rows, so
                    // load-more is switched off and marked as having no more data.
                    if (mListBeanList.size() >= shareHongBaoBean.getData().getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(true);
                    } else {
                        stopLoadMore();
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    stopLoadMore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (pageNum > 1) {
                    pageNum--;
                }
                stopLoadMore();
            }
        });
    }

    /**
     * Ends the footer's loading state without setting no-more-data, so the user can pull again to
     * retry or continue.
     */
    private void stopLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * ButterKnife routes these four ids here: back, rules, share, and the one-tap 200 withdrawal.
     */
    @OnClick({R.id.img_tuei, R.id.iv_guize, R.id.shb_ok, R.id.shb_ok_TX})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_tuei:
                this.finish();
                break;
            case R.id.iv_guize:
                showRules();
                break;
            case R.id.shb_ok://分享
                share();
                break;
            case R.id.shb_ok_TX://一键提现 200
                changePay();
                break;
        }
    }

    /**
     * The popup's close icon calls dismiss, which works on the window stored by showPop.
     */
    private void showRules() {
        View pop_ll = LayoutInflater.from(this).inflate(R.layout.pop_sharing_rules, null);
        pop_ll.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        showPop(pop_ll, Gravity.CENTER, 0, 0, false);

    }

    /**
     * Dims the background to half brightness while the popup is open. full=true stretches the
     * width to the screen and wraps the height; otherwise the view's own size is used. The new
     * window replaces the one held in mCustomPopWindow.
     */
    private void showPop(View view, int gravity, int x, int y, boolean full) {
        CustomPopWindow.PopupWindowBuilder size = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f)//控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
        if (full) {
            size.size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mCustomPopWindow = size.create()
                .showAtLocation(parent, gravity, 0, y);
    }


    /**
     * Does nothing before any popup has been created; otherwise it closes the last one shown.
     */
    private void dismiss() {
        if (null == mCustomPopWindow) {
            return;
        }
        mCustomPopWindow.dissmiss();
    }

    /**
     * 打开分享面板
     */
    private void share() {
        ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        //助力页地址：id=用户uid，sharePeoplePhone=手机号
                        String baseUrl = APP_URL.HTTP + "/#/Assistance?id=" + SPF.getData(ShareHongBaoActivity.this, "UID", "")
                                + "&&sharePeoplePhone=" + SPF.getData(ShareHongBaoActivity.this, "phone", "");


                        UMWeb web = new UMWeb(baseUrl);
                        web.setDescription("我正在参加乐邻汇拆红包的活动！最高可得200元！点击链接就能帮我助力哦，拜托啦！");
                        web.setTitle("帮我助力拆红包你也能得现金哦");

                        // When the tapped item carries the browser label, the short link with only
                        // id and phone is opened through ACTION_VIEW, and no share action is
                        // started.
                        if (snsPlatform.mShowWord.equals("浏览器打开")) {
                            Uri mUri = Uri.parse(baseUrl);
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                            startActivity(mIntent);

                        } else {

                            //附加参数：channel=平台，type=0，inviteCode=邀请码，redPackageId=领取记录id
                            String PLATFORM = snsPlatform.mPlatform;
                            // For other platforms the link adds the platform name as channel,
                            // type=0, the stored recommendCode as inviteCode and shareId as
                            // redPackageId. UmShareCallback reports back to this activity as its
                            // ShareBackListener.
                            baseUrl = APP_URL.HTTP + "/#/Assistance?id=" + SPF.getData(ShareHongBaoActivity.this, "UID", "")
                                    + "&&sharePeoplePhone=" + SPF.getData(ShareHongBaoActivity.this, "phone", "")
                                    + "&channel=" + PLATFORM + "&type=0" + "&inviteCode=" + SPF.getData(ShareHongBaoActivity.this, "recommendCode", "")
                                    + "&redPackageId=" + shareId;

                            UMWeb web1 = new UMWeb(baseUrl);
                            web1.setDescription("我正在参加乐邻汇拆红包的活动！最高可得200元！点击链接就能帮我助力哦，拜托啦！");
                            web1.setTitle("帮我助力拆红包你也能得现金哦");
                            web1.setThumb(new UMImage(ShareHongBaoActivity.this, R.drawable.sharelogo));// 缩略图

                            new ShareAction(ShareHongBaoActivity.this).withMedia(web1).setPlatform(share_media)
                                    .setCallback(new UmShareCallback(ShareHongBaoActivity.this, ShareHongBaoActivity.this)).share();
                        }
                    }
                }).open(shareBoardConfig);
    }


    /**
     * Chooses the message from the failing platform. WEIXIN and WEIXIN_CIRCLE both check whether
     * WEIXIN is installed, and QQ and QZONE both check QQ. A missing app gets an install prompt,
     * and an installed one gets a failure notice. Any other platform shows nothing.
     */
    @Override
    public void onError(SHARE_MEDIA arg0, Throwable arg1) {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        if (arg0 == SHARE_MEDIA.WEIXIN || arg0 == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                ToastUtil.show(this, "请先安装微信");
            } else {
                ToastUtil.show(this, "微信分享失败啦");
            }

        } else if (arg0 == SHARE_MEDIA.QQ || arg0 == SHARE_MEDIA.QZONE) {
            if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                ToastUtil.show(this, "请先安装QQ");
            } else {
                ToastUtil.show(this, "QQ分享失败啦");
            }
        } else if (arg0 == SHARE_MEDIA.SINA) {
            if (!mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
                ToastUtil.show(this, "请先安装新浪微博");
            } else {
                ToastUtil.show(this, "新浪分享失败啦");
            }
        }
    }

    /**
     * 防止字体放大缩小
     *
     * @return
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration cfg = new Configuration();
        cfg.setToDefaults();
        res.updateConfiguration(cfg, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request; a failed request steps it back, so the
        // next load asks for the same page again.
        pageNum++;
        // Makes the response append the new page instead of clearing the list.
        isLoadMore = true;
        getShareList();
    }

    /**
     * 按钮闪烁
     */
    private void showRepeatBtn() {
        shbOk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    shbOk.setScaleX((float) 0.9);
                    shbOk.setScaleY((float) 0.9);
                    if (shbOk.getAnimation() != null) {
                        shbOk.getAnimation().cancel();
                    }
                } else {
                    shbOk.setScaleX((float) 1);
                    shbOk.setScaleY((float) 1);
                    if (shbOk.getAnimation() != null) {
                        shbOk.getAnimation().start();
                    }
                }
                return false;
            }
        });
        // shbOk 以自身中心为缩放中心
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, (float) 1.1, 0, (float) 1.1, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5);
        scaleAnimation.setDuration(300);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The loop scales from 1 to 1.1 and back every 500 ms without end. It is set with
                // setAnimation so that the touch listener's getAnimation finds the loop and can
                // pause and resume it.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1, (float) 1.1, 1, (float) 1.1, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5);
                scaleAnimation.setDuration(500);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                shbOk.setAnimation(scaleAnimation);
                shbOk.startAnimation(shbOk.getAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shbOk.startAnimation(scaleAnimation);
    }

    /**
     * 按钮闪烁
     */
    private void showRepeatBtn_1() {
        shbOkTX.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    shbOkTX.setScaleX((float) 0.9);
                    shbOkTX.setScaleY((float) 0.9);
                    if (shbOkTX.getAnimation() != null) {
                        shbOkTX.getAnimation().cancel();
                    }
                } else {
                    shbOkTX.setScaleX((float) 1);
                    shbOkTX.setScaleY((float) 1);
                    if (shbOkTX.getAnimation() != null) {
                        shbOkTX.getAnimation().start();
                    }
                }
                return false;
            }
        });
        // shbOkTX 以自身中心为缩放中心
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, (float) 1.1, 0, (float) 1.1, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5);
        scaleAnimation.setDuration(300);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation scaleAnimation = new ScaleAnimation(1, (float) 1.1, 1, (float) 1.1, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5);
                scaleAnimation.setDuration(500);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                shbOkTX.setAnimation(scaleAnimation);
                shbOkTX.startAnimation(shbOkTX.getAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shbOkTX.startAnimation(scaleAnimation);
    }

    //一键提现
    private void changePay() {
        Map<String, String> map = new HashMap<>();
        map.put("money", "200");
        map.put("type", "1");
        map.put("uid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/redpackage/changePay", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String arg, int id) {

                HonBaoTXBean honBaoTXBean = new Gson().fromJson(arg, HonBaoTXBean.class);

                if (honBaoTXBean.getCode() == 0) {//提现成功

                    SPF.steData(ShareHongBaoActivity.this, "isHB", "0");

                    new SearchCopyDialog_hb_tx_OK(ShareHongBaoActivity.this, new SearchCopyDialog_hb_tx_OK.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, String type) {

                            // Dialog type "0" closes the page, type "1" opens QianbaoActivity and
                            // closes this page, and type "2" requests a new packet through
                            // getBigRedPackage_.
                            if ("0".equals(type)) {//关闭页面
                                finish();
                            } else if ("1".equals(type)) {//查看余额
                                startActivity(new Intent(ShareHongBaoActivity.this, QianbaoActivity.class));
                                finish();
                            } else if ("2".equals(type)) {//重新领取红包
                                getBigRedPackage_();
                            }
                        }
                    }).show();

                    getShareList();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    //生成红包
    private void getBigRedPackage() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/redpackage/getBigRedPackage", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String arg, int id) {
                HonBaoBean honBaoBean = new Gson().fromJson(arg, HonBaoBean.class);
                if (honBaoBean.getCode() == 0) {
                    shbM.setText("" + honBaoBean.getData().getMoney());//金额
                    SPF.steData(ShareHongBaoActivity.this, "isHB", "1");

                    getRedPackageEndTime();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Kept in a field so that onDestroy can cancel the countdown and stop its ticks from touching
     * views of a destroyed page.
     */
    CountDownTimer timer;

    /**
     * The flag check means no expiry request is sent after a withdrawal has set the flag to "0".
     */
    private void getRedPackageEndTime() {

        //"1" 有红包  "0" 无红包
        if (!"0".equals(SPF.getData(this, "isHB", ""))) {
            Map<String, String> map = new HashMap<>();
            map.put("uid", SPF.getData(ShareHongBaoActivity.this, "UID", ""));

            new OkHttp().Ok_Post(APP_URL.api + "/api/redpackage/getRedPackageEndTime", map, new OkHttp.Iok_Post() {
                @Override
                public void onResponse(String arg, int id) {
                    HongBaoTimeBean hongBaoTimeBean = new Gson().fromJson(arg, HongBaoTimeBean.class);

                    if (hongBaoTimeBean.getCode() == 0) {
                        //红包倒计时
                        startExpiryCountdown(hongBaoTimeBean.getData().getAfterDate());

                        List<String> nickNameList = new ArrayList<>();
                        // Masks each non-empty name to its first 3 and last 2 characters. For
                        // example, "13812345678" becomes "138******78", placed between the prefix
                        // text and the 200 withdrawal text.
                        for (int i = 0; i < hongBaoTimeBean.getData().getGetMoneyList().size(); i++) {
                            if (!TextUtils.isEmpty(hongBaoTimeBean.getData().getGetMoneyList().get(i).getName())) {
                                nickNameList.add("乐邻汇用户" + hongBaoTimeBean.getData().getGetMoneyList().get(i).getName().substring(0, 3)
                                        + "******" + hongBaoTimeBean.getData().getGetMoneyList().get(i).getName().substring(
                                        hongBaoTimeBean.getData().getGetMoneyList().get(i).getName().length() - 2,
                                        hongBaoTimeBean.getData().getGetMoneyList().get(i).getName().length()
                                ) + "提现200元");
                            }
                        }

                        // The marquees get fresh data only if their views are bound.
                        if (hbSimpleMarqueeView1 != null) {
                            SimpleMF<String> simpleMF = new SimpleMF<>(ShareHongBaoActivity.this);
                            simpleMF.setData(nickNameList);
                            hbSimpleMarqueeView1.setMarqueeFactory(simpleMF);
                        }

                        List<String> timeList = new ArrayList<>();
                        // Each non-empty creation time becomes a relative label such as "2小时前" for
                        // the second marquee; empty times are skipped.
                        for (int i = 0; i < hongBaoTimeBean.getData().getGetMoneyList().size(); i++) {
                            if (!TextUtils.isEmpty(hongBaoTimeBean.getData().getGetMoneyList().get(i).getCreateTime())) {
                                timeList.add(formatTimeAgo(hongBaoTimeBean.getData().getGetMoneyList().get(i).getCreateTime()));
                            }
                        }

                        if (hbSimpleMarqueeView2 != null) {
                            SimpleMF<String> simpleMF = new SimpleMF<>(ShareHongBaoActivity.this);
                            simpleMF.setData(timeList);
                            hbSimpleMarqueeView2.setMarqueeFactory(simpleMF);
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        }
    }

    //红包失效倒计时
    private void startExpiryCountdown(String time) {
        if (!TextUtils.isEmpty(time.trim())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                long time1_c = sdf.parse(time).getTime();
                long time2_c = new Date().getTime();//当前时间戳
                long time3_c = time1_c - time2_c;
                timer = new CountDownTimer(time3_c, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining milliseconds into whole days, hours, minutes and
                        // seconds. For example, 3,723,000 ms gives 0 days, 1 hour, 2 minutes and 3
                        // seconds.
                        long days = millisUntilFinished / (1000 * 60 * 60 * 24);  //天
                        long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);  //小时
                        long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);  //分钟
                        long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;  //秒

                        // At least one whole day left shows the day count; under one day the text
                        // shows hours, minutes and seconds.
                        if (days >= 1) {
                            hbSj.setText(days + "天后" + "红包将失效");
                        } else {
                            hbSj.setText(hours + "小时" + minutes + "分" + second + "秒后" + "红包将失效");
                        }
                    }

                    // When the countdown ends, the second toolbar with its own back button
                    // appears, and the overlay is made transparent and visible. Taps on the
                    // overlay then only show an expired notice.
                    @Override
                    public void onFinish() {
                        //红包失效

                        toolbar2.setVisibility(View.VISIBLE);
                        imgTuei2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                        shb_RelativeLayout.setBackgroundColor(Color.parseColor("#00000000"));
                        shb_RelativeLayout.setVisibility(View.VISIBLE);

                        shb_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(ShareHongBaoActivity.this, "当前红包已失效！", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                };
                timer.start();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    //几小时前，几天前
    private String formatTimeAgo(String time) {
        String timeAgo = "";
        if (!TextUtils.isEmpty(time.trim())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                long time1_c = sdf.parse(time).getTime();
                long time2_c = new Date().getTime();//当前时间戳
                long time3_c = time2_c - time1_c;

                long days = time3_c / (1000 * 60 * 60 * 24);  //天
                long hours = (time3_c - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);  //小时
                long minutes = (time3_c - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);  //分钟
                long second = (time3_c - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;  //秒

                if (days >= 1) {
                    timeAgo = days + "天前";
                } else if (hours >= 1) {
                    timeAgo = hours + "小时前";
                } else if (minutes >= 1) {
                    timeAgo = minutes + "分钟前";
                } else if (second >= 1) {
                    timeAgo = second + "秒前";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timeAgo;
    }

    /**
     * Cancelling here stops the countdown from calling onFinish on a destroyed page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The marquees flip only while the page is visible; onStop halts them again.
     */
    @Override
    public void onStart() {
        super.onStart();

        hbSimpleMarqueeView1.startFlipping();
        hbSimpleMarqueeView2.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();

        hbSimpleMarqueeView1.stopFlipping();
        hbSimpleMarqueeView2.stopFlipping();
    }

    // 生成红包
    private void getBigRedPackage_() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/redpackage/getBigRedPackage", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String arg, int id) {
                HonBaoBean honBaoBean = new Gson().fromJson(arg, HonBaoBean.class);
                if (honBaoBean.getCode() == 0) {
                    SPF.steData(ShareHongBaoActivity.this, "isHB", "1");

                    startActivity(new Intent(ShareHongBaoActivity.this, ShareHongBaoActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
