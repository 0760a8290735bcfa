/*
 * Drives the app's home tab: it builds the shortcut grid, banner, news marquee and a paged product
 * list, and turns taps into screen launches, many of them gated by Intercept.LogeIntercept. On
 * creation it starts the banner, news and first product page requests, then resolves the user's
 * place in one of two ways. With no cached city it takes a fresh AMap fix and caches the city and
 * coordinates in SPF; otherwise it reverse-geocodes the cached coordinates. Either path ends in
 * getSites and getNearSite, which keep the station with the shortest reported distance in
 * nearZhanDian. The call shortcut and the triple-tapped SOS button dial that station once
 * CALL_PHONE is granted, and a scan of type 1 opens the scan payment screen once per scan.
 */
package com.yl.wisdom.fragment.home_ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.GoodsAdapter;
import com.yl.wisdom.bean.BannerBean;
import com.yl.wisdom.bean.NewsBean;
import com.yl.wisdom.bean.ShopHomeGoodsBean;
import com.yl.wisdom.bean.ZhanDianDetaBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.WXPaySucessEvent;
import com.yl.wisdom.fragment.BaseFragment;
import com.yl.wisdom.gaode.ZhandianGaodeActivity;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.App_WebViewActivity;
import com.yl.wisdom.ui.ChanpingActivity;
import com.yl.wisdom.ui.CustomCaptureActivity;
import com.yl.wisdom.ui.HongbaofenxiangActivity;
import com.yl.wisdom.ui.JifenActivity;
import com.yl.wisdom.ui.LvyouActivity;
import com.yl.wisdom.ui.NewListActivity;
import com.yl.wisdom.ui.PensionServices.PensionHomeActivity;
import com.yl.wisdom.ui.QiandaoxianjinActivity;
import com.yl.wisdom.ui.ShareHongBaoActivity;
import com.yl.wisdom.ui.WebProtocolActivity;
import com.yl.wisdom.ui.YuanzhuActivity;
import com.yl.wisdom.ui.business_circle.ShangquanActivity;
import com.yl.wisdom.ui.home.ChatActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.ui.home.LeisureGamesActivity;
import com.yl.wisdom.ui.home.MyDoctorActivity;
import com.yl.wisdom.ui.home.NewsDetailActivity;
import com.yl.wisdom.ui.home.NewsListsActivity;
import com.yl.wisdom.ui.home.ScanPaymentActivity;
import com.yl.wisdom.ui.home.SwitchPostionAcitvity;
import com.yl.wisdom.ui.home.VIPIncrementActivity;
import com.yl.wisdom.ui.home.auction.CollectActivity;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.DensityUtils;
import com.yl.wisdom.utils.DropAnim;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.LocationUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.ScanCodeUtil;
import com.yl.wisdom.utils.Utils;
import com.yl.wisdom.view.oneclick.AntiShake;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Besides clicks, the class listens for load-more on the product list, reverse-geocode answers for
 * the station lookup and banner taps, so all four callbacks route back into this one fragment's
 * state.
 */
public class Home_Fragment extends BaseFragment implements
        View.OnClickListener, OnLoadMoreListener, GeocodeSearch.OnGeocodeSearchListener, OnBannerListener {

    /**
     * Banner entries from the last successful banner request. The same list feeds the banner
     * images and is indexed by OnBannerClick, so a click position maps straight to its entry.
     */
    private ArrayList<BannerBean.DataBean> mIntegers;
    private View ll_game;
    private View ll_vip;

    private PopupWindow mPopupWindow;

    private ImageView mImg_ding;
    private TextView mTv;


    private Banner mBanner;
    private ImmersionBar mImmersionBar;
    private View v;
    private ScanCodeUtil mScanCodeUtil;

    /**
     * Shares the value 0x1234 with the location-picker request in onClick, so onActivityResult
     * tells the two apart only by result code: RESULT_OK for the scanner and 0x4321 for the
     * picker.
     */
    private int REQUEST_CAPTRUE = 0x1234;
    private ImageView mImg_sou;
    private ImageView mImg_yigongfuwu;
    private ImageView mImg_wodeyisheng;
    private ImageView mImg_chanpingfenxiao;
    private ImageView mImg_yuanzhu;
    private ImageView mImg_hujiao;
    private ImageView mImg_wodelvyou;
    private ImageView mImg_zhandian;
    private ImageView mImg_jifenshangcheng;
    private ImageView mImg_qiandaoxianjin;
    private ImageView mImg_zhoubianshangquan;
    private LinearLayout home_hongbao;
    private SimpleMarqueeView mSimpleMarqueeView;
    private ImageView mImg_hongbao;

    private String tel = "10000000000";
    /**
     * One-based page of the product list that getShopGoods will request next; reset to 1 for a
     * full reload and bumped by onLoadMore.
     */
    private int pageNum = 1;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerViewTuijian;
    private GoodsAdapter mGoodsAdapter;
    private Banner2ShopClick mBanner2ShopClick;
    private ImageView img_yanglaofuwu;
    /**
     * Tells the next product response whether to append (true) or replace the list (false).
     * stopRefresh clears it after every response, success or failure.
     */
    private boolean isLoadMore = false;
    /**
     * Station with the shortest distance seen so far, or null until a distance answer arrives or
     * after the user picks a new location. initHujiao dials this station when it is set.
     */
    private ZhanDianDetaBean.DataBean nearZhanDian;
    /**
     * Distance of nearZhanDian, compared against each new answer. It only counts while
     * nearZhanDian is non-null, since the first answer overwrites it whatever its value.
     */
    private float mDistance;
    private DropAnim mDropAnim;
    private ImageView ivCall;
    private ImageView ivOnline;
    private ImageView ivCallCar;
    private ImageView mImgSos;
    private ImageView mImgLaowuShoucang;
    private ImageView mImgYiyaoBaoJian;
    private View mInflate;
    private LinearLayout rl;
    private ImageView ivOpen;
    private TextView mTv_title;
    private TextView mTv_genduo;
    private AntiShake mAntiShake;

    /**
     * Inflates the home layout and wires it up. initView must run first because it assigns v, the
     * strip that receives the status bar height.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, null, false);
        initView(inflate);
        Utils.addStatusBarHeight(v, getActivity());
        return inflate;
    }

    /**
     * Releases the ImmersionBar only if one was set; the guard keeps a null field from failing
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) mImmersionBar.destroy();
    }

    /**
     * The marquee flips only while the fragment is started; onStop halts it, so no flipping runs
     * while the tab is off screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        mSimpleMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSimpleMarqueeView.stopFlipping();
    }

    /**
     * Binds every view and points most clicks at onClick, then starts the banner, news and product
     * requests. Next it picks the location path: with no cached "curLocation" it asks for a first
     * fix, otherwise it shows the cached city, refreshes lat and lng with a fix, and
     * reverse-geocodes the cached coordinates. initRecylcer is called only after the RecyclerView
     * has been found.
     */
    private void initView(View inflate) {

        this.ivLawyer = (ImageView) inflate.findViewById(R.id.iv_lawyer);
        this.ivLawyer.setOnClickListener(this);
        this.ll_game = inflate.findViewById(R.id.ll_game);
        this.ll_game.setOnClickListener(this);
        this.ll_vip = inflate.findViewById(R.id.ll_vip);
        this.ll_vip.setOnClickListener(this);
        mImgLaowuShoucang = (ImageView) inflate.findViewById(R.id.img_ershoushichang);
        mImgLaowuShoucang.setOnClickListener(this);
        mImgYiyaoBaoJian = (ImageView) inflate.findViewById(R.id.img_yiyaobaojian);
        mImgYiyaoBaoJian.setOnClickListener(this);
        mImg_ding = (ImageView) inflate.findViewById(R.id.img_ding);
        mImg_ding.setOnClickListener(this);
        mTv = (TextView) inflate.findViewById(R.id.tv);
        mTv.setOnClickListener(this);
        mImg_sou = (ImageView) inflate.findViewById(R.id.img_sou);
        mImg_yigongfuwu = (ImageView) inflate.findViewById(R.id.img_yigongfuwu);
        mImg_yigongfuwu.setOnClickListener(this);
        mTv_title = (TextView) inflate.findViewById(R.id.tv_title);
        mTv_title.setOnClickListener(this);
        mTv_genduo = (TextView) inflate.findViewById(R.id.tv_gengduo);
        mTv_genduo.setOnClickListener(this);
        mImg_wodeyisheng = (ImageView) inflate.findViewById(R.id.img_wodeyisheng);
        mImg_wodeyisheng.setOnClickListener(this);
        mImg_chanpingfenxiao = (ImageView) inflate.findViewById(R.id.img_chanpingfenxiao);
        mImg_chanpingfenxiao.setOnClickListener(this);
        mImg_yuanzhu = (ImageView) inflate.findViewById(R.id.img_yuanzhu);
        mImg_yuanzhu.setOnClickListener(this);
        mImg_hujiao = (ImageView) inflate.findViewById(R.id.img_hujiao);
        mImg_hujiao.setOnClickListener(this);
        mImg_wodelvyou = (ImageView) inflate.findViewById(R.id.img_wodelvyou);
        mImg_wodelvyou.setOnClickListener(this);
        mImg_zhandian = (ImageView) inflate.findViewById(R.id.img_zhandian);
        mImg_zhandian.setOnClickListener(this);
        mImg_jifenshangcheng = (ImageView) inflate.findViewById(R.id.img_jifenshangcheng);
        mImg_jifenshangcheng.setOnClickListener(this);
        mImg_qiandaoxianjin = (ImageView) inflate.findViewById(R.id.img_qiandaoxianjin);
        mImg_qiandaoxianjin.setOnClickListener(this);
        mImg_zhoubianshangquan = (ImageView) inflate.findViewById(R.id.img_zhoubianshangquan);
        mImg_zhoubianshangquan.setOnClickListener(this);
        inflate.findViewById(R.id.img_hongbaofenxiang).setOnClickListener(this);
        home_hongbao = (LinearLayout) inflate.findViewById(R.id.home_hongbao);
        home_hongbao.setOnClickListener(this);
        mBanner = (Banner) inflate.findViewById(R.id.banner);
        v = inflate.findViewById(R.id.view);
        mImg_sou.setOnClickListener(this);
        home_hongbao = (LinearLayout) inflate.findViewById(R.id.home_hongbao);
        mSimpleMarqueeView = (SimpleMarqueeView) inflate.findViewById(R.id.simpleMarqueeView);
        mSmartRefreshLayout = (SmartRefreshLayout) inflate.findViewById(R.id.refresh_layout);
        // Pull-to-refresh is off; the layout is used only for load-more paging, which calls
        // onLoadMore.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerViewTuijian = (RecyclerView) inflate.findViewById(R.id.recyclerview_tuijian);
        initRecylcer();
        img_yanglaofuwu = (ImageView) inflate.findViewById(R.id.img_yanglaofuwu);
        img_yanglaofuwu.setOnClickListener(this);

        ivOpen = (ImageView) inflate.findViewById(R.id.iv_open);
        ivOpen.setOnClickListener(this);

        rl = (LinearLayout) inflate.findViewById(R.id.rl);

        ivCall = (ImageView) inflate.findViewById(R.id.iv_call);
        ivCall.setOnClickListener(this);
        ivOnline = (ImageView) inflate.findViewById(R.id.iv_online);
        ivOnline.setOnClickListener(this);
        mImgSos = (ImageView) inflate.findViewById(R.id.iv_sos);
        mImgSos.setOnClickListener(this);
        ivCallCar = (ImageView) inflate.findViewById(R.id.img_dididache);
        ivCallCar.setOnClickListener(this);
        getBanner();
        getNewList();
        // Starts the product list from page one, so the first response replaces rather than
        // appends.
        pageNum = 1;
        getShopGoods();

        String city = SPF.getData(mContext, "curLocation", "");
        if (TextUtils.isEmpty(city)) {
            location(true);
        } else {
            mTv.setText(city);
            location(false);
            getLocation();
        }

        mDropAnim = DropAnim.getInstance();
        // The cast needs iv_open to sit in a RelativeLayout. The menu width is its layout width
        // less 78 dp: a 300 px width at density 2 gives 300 - 156 = 144 px.
        int parentWidth = ((RelativeLayout.LayoutParams) ivOpen.getLayoutParams()).width - DensityUtils.dp2px(mContext, 78);
        mDropAnim.setWidth(parentWidth);
        mAntiShake = new AntiShake();
    }

    private ImageView ivLawyer;

    /**
     * Asks LocationUtil for one AMap fix. On a first location the fix fills the cache: the
     * district name, or the city when the district is empty, goes to "curLocation" along with lat
     * and lng. It also updates the fields and starts the station search. On later launches only
     * the lat and lng fields are updated, because the station search then runs off the reverse
     * geocode.
     */
    private void location(boolean isFristLocation) {
        LocationUtil.getInstance(getContext(), new LocationUtil.OnLocationGetListener() {
            @Override
            public void onLocationGet(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    try {
                        if (isFristLocation) {
                            String city;
                            if (TextUtils.isEmpty(aMapLocation.getDistrict())) {
                                city = aMapLocation.getCity();
                            } else {
                                city = aMapLocation.getDistrict();
                            }
                            SPF.steData(mContext, "curLocation", city);
                            SPF.steData(mContext, "lat", String.valueOf(aMapLocation.getLatitude()));
                            SPF.steData(mContext, "lng", String.valueOf(aMapLocation.getLongitude()));
                            lat = aMapLocation.getLatitude();
                            lng = aMapLocation.getLongitude();
                            getSites(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                            mTv.setText(city);
                        } else {
                            lat = aMapLocation.getLatitude();
                            lng = aMapLocation.getLongitude();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true).stratLocation();
    }

    /**
     * Coordinates of the latest fix, reported by setUserHelpHistory. They stay 0.0 until the first
     * fix arrives.
     */
    private double lat;
    private double lng;

    /**
     * Shows the recommended goods list. A tap opens GoodsDetailActivity with the item's id, name,
     * prices, visit count, gallery, image and spec flag, read by position from
     * mSktGoodsListRecomBeans.
     */
    private void initRecylcer() {
        mRecyclerViewTuijian.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsAdapter = new GoodsAdapter(mContext, R.layout.adpater_item_goods, mSktGoodsListRecomBeans);
        mRecyclerViewTuijian.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("SQ_goodsid", String.valueOf(mSktGoodsListRecomBeans.get(position).getGoodsid()));
                    intent.putExtra("goodsName", mSktGoodsListRecomBeans.get(position).getGoodsname());
                    intent.putExtra("shopPrice", mSktGoodsListRecomBeans.get(position).getShopprice());
                    intent.putExtra("marketPrice", mSktGoodsListRecomBeans.get(position).getMarketprice());
                    intent.putExtra("scanNum", mSktGoodsListRecomBeans.get(position).getVisitnum());
                    intent.putExtra("gallery", mSktGoodsListRecomBeans.get(position).getGallery());
                    intent.putExtra("img", mSktGoodsListRecomBeans.get(position).getGoodsimg());
                    intent.putExtra("isSpec", mSktGoodsListRecomBeans.get(position).getIsspec());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Maps each shortcut to its screen. Where Intercept.LogeIntercept is called, the screen opens
     * only if that call returns true. The side menu entries close the drop-down menu after they
     * launch.
     */
    @Override
    public void onClick(View v) {
        SPF.getData(mContext, "UID", "");
        switch (v.getId()) {
            case R.id.home_hongbao:
                if (Intercept.LogeIntercept(getContext(), "ShareHongBaoActivity")) {
                    Intent intent = new Intent(getContext(), ShareHongBaoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv:
            case R.id.img_ding://选择区域
                Intent intent = new Intent(getContext(), SwitchPostionAcitvity.class);
                startActivityForResult(intent, 0x1234);
                break;
            case R.id.img_sou:
                // AntiShake drops a repeated tap on the same id. After launching the scanner,
                // first is set so the coming scan result may open the payment screen once.
                if (mAntiShake.check(this.v.getId())) return; //判断是否多次点击
                Intent intent1 = new Intent(getActivity(), CustomCaptureActivity.class);
                startActivityForResult(intent1, REQUEST_CAPTRUE);
                first = true;
                break;
            case R.id.img_yigongfuwu://公益服务
                Intent intent3 = new Intent(getContext(), App_WebViewActivity.class);
                intent3.putExtra("APP_NAME", "义工服务");
                intent3.putExtra("APP_URL", APP_URL.HTTP + "/#/VolunteerServeNative");
                startActivity(intent3);
                break;
            case R.id.img_wodeyisheng:
                if (Intercept.LogeIntercept(getContext(), "MyDoctorActivity")) {
                    Intent intent4 = new Intent(getContext(), MyDoctorActivity.class);
                    startActivity(intent4);
                }
                break;
            case R.id.img_chanpingfenxiao:
                if (Intercept.LogeIntercept(getContext(), "ChanpingActivity")) {
                    Intent intent5 = new Intent(getContext(), ChanpingActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.img_yuanzhu:
                if (Intercept.LogeIntercept(getContext(), "YuanzhuActivity")) {
                    Intent intent6 = new Intent(getContext(), YuanzhuActivity.class);
                    startActivity(intent6);
                }
                break;
            case R.id.img_hujiao:
                // Goes through requestCall because initHujiao uses ACTION_CALL, which places the
                // call at once and needs the CALL_PHONE permission.
                requestCall();
                break;
            case R.id.img_wodelvyou:
                if (Intercept.LogeIntercept(getContext(), "LvyouActivity")) {
                    Intent intent7 = new Intent(getContext(), LvyouActivity.class);
                    startActivity(intent7);
                }
                break;
            case R.id.img_zhandian:
                Intent intent8 = new Intent(getContext(), ZhandianGaodeActivity.class);
                startActivity(intent8);
                break;
            case R.id.img_jifenshangcheng:
                if (Intercept.LogeIntercept(getContext(), "JifenActivity")) {
                    Intent intent9 = new Intent(getContext(), JifenActivity.class);
                    startActivity(intent9);
                }
                break;
            case R.id.img_qiandaoxianjin:
                if (Intercept.LogeIntercept(getContext(), "QiandaoxianjinActivity")) {
                    Intent intent10 = new Intent(getContext(), QiandaoxianjinActivity.class);
                    startActivity(intent10);
                }
                break;
            case R.id.img_zhoubianshangquan:
                Intent intent11 = new Intent(getContext(), ShangquanActivity.class);
                startActivity(intent11);
                break;
            case R.id.tv_title:
                Intent intent12 = new Intent(getContext(), NewListActivity.class);
                startActivity(intent12);
                break;
            case R.id.img_yanglaofuwu:
                Intent intent13 = new Intent(getContext(), PensionHomeActivity.class);
                startActivity(intent13);
                break;
            case R.id.tv_gengduo:
                startActivity(new Intent(getContext(), NewsListsActivity.class));
                break;
            case R.id.iv_call://电话呼叫
                Intent intent14 = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in, so this path needs
                // no phone permission.
                intent14.setAction(Intent.ACTION_DIAL);
                intent14.setData(Uri.parse("tel:" + "10000000001"));
                startActivity(intent14);
                if (mDropAnim != null) {
                    mDropAnim.close(rl);
                }
                break;

            case R.id.iv_online://在线客服
                if (Intercept.LogeIntercept(getContext(), "ConnectServiceActivity")) {
                    startActivity(new Intent(mContext, ConnectServiceActivity.class));
                    if (mDropAnim != null) {
                        mDropAnim.close(rl);
                    }
                }
                break;
            case R.id.ll_vip:
                if (Intercept.LogeIntercept(getContext(), "VIPIncrementActivity")) {
                    startActivity(new Intent(mContext, VIPIncrementActivity.class));
                }
                break;
            case R.id.iv_open:
                if (mDropAnim != null) {
                    // getCurrentState reports whether the menu is open, so the same button toggles
                    // it open or shut.
                    if (!mDropAnim.getCurrentState()) {
                        //呼出侧边栏菜单
                        mDropAnim.open(rl);
                    } else {
                        //隐藏侧边栏菜单
                        mDropAnim.close(rl);
                    }
                }
                break;
            case R.id.iv_lawyer://咨询律师
                if (Intercept.LogeIntercept(getContext(), "LawyerActivity")) {
                    ChatActivity.startChatAcitvity(mContext, "LAW", "", "6", 3);
                }
                break;
            case R.id.iv_sos:
                // The SOS button calls only on a rapid third tap; see multiClick.
                multiClick();
                break;
            case R.id.img_yiyaobaojian:
                Intent intent16 = new Intent(getContext(), ChanpingActivity.class);
                intent16.putExtra("type", 2);
                startActivity(intent16);
                break;
            case R.id.img_ershoushichang://老物收藏
                if (Intercept.LogeIntercept(getContext(), "CollectActivity")) {
                    startActivity(new Intent(mContext, CollectActivity.class));
                }
                break;
            case R.id.img_hongbaofenxiang:
                if (Intercept.LogeIntercept(getContext(), "HongbaofenxiangActivity")) {
                    Intent intent17 = new Intent(getContext(), HongbaofenxiangActivity.class);
                    startActivity(intent17);
                }
                break;
            case R.id.ll_game:
                startActivity(new Intent(getContext(), LeisureGamesActivity.class));
                break;


        }
    }

    /**
     * Times of the last three SOS taps, oldest first; unset slots hold 0.
     */
    long[] mHints = new long[3];
    long limit = 1000;

    /**
     * Shifts the tap times left and records the new tap last. It calls only when the oldest of the
     * three is within limit of now. Taps at 0, 400 and 900 ms give [0, 400, 900], and 0 >= 900 -
     * 1000 passes. Taps at 0, 600 and 1200 fail, since 0 < 200.
     */
    private void multiClick() {
        System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
        mHints[mHints.length - 1] = SystemClock.uptimeMillis();
        if (mHints[0] >= (SystemClock.uptimeMillis() - limit)) {
            requestCall();
        }
    }

    /**
     * Handles three results: a scanner result, the location picker and a request forwarded to
     * mScanCodeUtil. Each branch checks both request and result code, because the scanner and the
     * picker share request code 0x1234.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTRUE && resultCode == Activity.RESULT_OK) {
            try {
                // scan result is a list of "key:value" pairs separated by '/'
                Map<String, String> map = new HashMap<>();
                String content = data.getStringExtra(CustomCaptureActivity.RESULT_SRING);
                // A scan like "type:1/money:5/shopid:7" yields {type=1, money=5, shopid=7}. Only
                // the first colon splits a pair, so "name:a:b" maps name to "a:b". A part with no
                // colon makes indexOf return -1 and substring throw, and the catch then drops the
                // whole scan.
                String[] split = content.split("/");
                for (int i = 0; i < split.length; i++) {
                    int index = split[i].indexOf(":");
                    map.put(split[i].substring(0, index), split[i].substring(index + 1));
                }
                if (TextUtils.equals(map.get("type"), "1")) {
                    if (Intercept.LogeIntercept(getContext(), "zhifu")) {
                        // first limits the payment screen to one launch per scanner visit; it is
                        // cleared right after starting the activity.
                        if (first) {
                            Intent intent1 = new Intent(mContext, ScanPaymentActivity.class);
                            intent1.putExtra("money", map.get("money"));
                            intent1.putExtra("shopid", map.get("shopid"));
                            intent1.putExtra("phone", map.get("phone"));
                            intent1.putExtra("name", map.get("name"));
                            startActivity(intent1);
                            first = false;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Whatever the scanner answered, its scan is over, so another tab's scan opens nothing here.
        if (requestCode == REQUEST_CAPTRUE) {
            first = false;
        }
        // The picker answers 0x4321 with a "location" extra. A new area clears the chosen station
        // and its distance, so the next distance answers pick a fresh nearest station. getLocation
        // then reverse-geocodes the stored coordinates again.
        if (requestCode == 0x1234 && resultCode == 0x4321) {//选择区域获取到
            String location = data.getStringExtra("location");
            if (location != null) {
                mTv.setText(location);
                nearZhanDian = null;
                mDistance = 0;
                getLocation();
            }
        }
        if (requestCode == 0x2222 && resultCode == 0x7777) {
            mScanCodeUtil.onAcitvityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True only between launching the scanner and handling its result, so that scan can open
     * ScanPaymentActivity once.
     */
    private boolean first = false;

    /**
     * Asks for CALL_PHONE first; initHujiao runs only once it is granted, and a refusal just shows
     * a toast.
     */
    private void requestCall() {
        PermissionUtil.requestPermission(mContext, new String[]{Manifest.permission.CALL_PHONE}, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                initHujiao();
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtil.show(mContext, "用户拒绝了拨打电话权限");
            }
        });
    }

    /**
     * With a nearest station it dials the station's mobile, falling back to its fixed phone when
     * the mobile is empty, and records the help call. With no station found it dials the fixed
     * "tel:400" line and records nothing.
     */
    private void initHujiao() {
        if (nearZhanDian != null) {
            String siteTel = nearZhanDian.getSitePhone();
            String siteMobile = nearZhanDian.getSiteMobile();
            if (!TextUtils.isEmpty(siteMobile)) {
                siteTel = siteMobile;
            }
            Intent intent14 = new Intent();
            intent14.setAction(Intent.ACTION_CALL);
            intent14.setData(Uri.parse("tel:" + siteTel));
            startActivity(intent14);
            setUserHelpHistory();
        } else {
            Intent intent14 = new Intent();
            intent14.setAction(Intent.ACTION_CALL);
            intent14.setData(Uri.parse("tel:400"));
            startActivity(intent14);
        }
    }

    /**
     * Reports a help call with the live lat and lng fields, the station id, or an empty string
     * when no station is set, and the cached "UID". No callback is passed, so the answer is not
     * used here.
     */
    private void setUserHelpHistory() {
        String stationId = "";
        if (nearZhanDian != null) {
            stationId = nearZhanDian.getId();
        }
        String uid = SPF.getData(mContext, "UID", "");
        NetWork.userHelpHistory(lat, lng, stationId, uid, null);
    }


    /**
     * Each lazy load from BaseFragment reloads the product list from page one. isLoadMore is false
     * at that point, so the response replaces the current items.
     */
    @Override
    protected void onLazyLoad() {
        pageNum = 1;
        getShopGoods();
        mDropAnim.setCurrentState();
    }

    /**
     * Loads the banner list and starts the banner only when the response code is 0. The banner's
     * images are the DataBean entries themselves, so the loader casts each one back to read its
     * img. The click listener is attached only after a successful load.
     */
    public void getBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("type ", "1");
        params.put("ylAppBanner", "ylAppBanner");
        new OkHttp().Ok_Post(APP_URL.api + "/api/banner/list", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int id) {
                BannerBean bannerBean = new Gson().fromJson(s, BannerBean.class);
                if (bannerBean.getCode() == 0) {
                    mIntegers = (ArrayList<BannerBean.DataBean>) bannerBean.getData();
                    mBanner.setImages(mIntegers);
                    mBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(getContext()).load(((BannerBean.DataBean) path).getImg()).into(imageView);
                        }
                    }).start();
                    mBanner.setOnBannerListener(Home_Fragment.this);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Item list handed to GoodsAdapter. getShopGoods fills it and calls notifyDataSetChanged, and
     * item clicks read it by position.
     */
    private List<ShopHomeGoodsBean.DataBean.SktGoodsListRecomBean> mSktGoodsListRecomBeans = new ArrayList<>();

    /**
     * Requests page pageNum of shop 1 in pages of 10, either replacing or appending according to
     * isLoadMore. Load-more is switched off once the held items reach the reported total. With a
     * total of 23, pages give 10, 20 and then 23, and 23 >= 23 ends paging. Parse failures and
     * network errors both end the load-more spinner through stopRefresh.
     */
    private void getShopGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("shopid", 1 + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 10 + "");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkySktGoodsList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int id) {
                try {
                    ShopHomeGoodsBean shopHomeGoodsBean = GsonUtil.convertData(s, ShopHomeGoodsBean.class);
                    if (!isLoadMore) mSktGoodsListRecomBeans.clear();
                    mSktGoodsListRecomBeans.addAll(shopHomeGoodsBean.getData().getSktGoodsListRecom());
                    if (mSktGoodsListRecomBeans.size() >= shopHomeGoodsBean.getData().getSktGoodsListRecomtotal()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                    mGoodsAdapter.notifyDataSetChanged();
                    stopRefresh();
                } catch (Exception e) {
                    stopRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
            }
        });
    }

    /**
     * Ends the load-more spinner and resets isLoadMore, so the next request without onLoadMore
     * replaces the list.
     */
    private void stopRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    /**
     * Fetches the first five news items and shows their titles in the marquee. A marquee tap opens
     * NewsDetailActivity with the item at the same position, taken from this response's list so
     * titles and items stay aligned. Any failure leaves the marquee unchanged.
     */
    private void getNewList() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNum", "1");
        param.put("pageSize", "5");
        new OkHttp().Ok_Post(APP_URL.api + "/api/news/list", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int id) {
                try {
                    NewsBean newsBean = GsonUtil.convertData(s, NewsBean.class);
                    List<String> data = new ArrayList<>();
                    List<NewsBean.DataBean.ListBean> list = newsBean.getData().getList();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        data.add(list.get(i).getTitle());
                    }

                    if (mSimpleMarqueeView != null) {
                        SimpleMF<String> advertiseSMF = new SimpleMF<>(getActivity());
                        advertiseSMF.setData(data);
                        mSimpleMarqueeView.setMarqueeFactory(advertiseSMF);
                        mSimpleMarqueeView.setOnItemClickListener(new OnItemClickListener<TextView, String>() {
                            @Override
                            public void onItemClickListener(TextView mView, String mData, int mPosition) {
                                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                                intent.putExtra("news", (Serializable) list.get(mPosition));
                                startActivity(intent);
                            }
                        });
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
     * Advances the page and marks the request as an append before fetching. stopRefresh clears the
     * flag when the answer comes back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        isLoadMore = true;
        getShopGoods();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the stations for a province, city and district and hands them to getNearSite. Errors
     * there, including coordinates that fail to parse, end in this catch and leave nearZhanDian as
     * it was.
     */
    private void getSites(String provice, String cityname, String area) {
        NetWork.getSites(provice, cityname, area, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int id) {
                try {
                    Gson gson = new Gson();
                    ZhanDianDetaBean zhanDianDetaBean = gson.fromJson(s, ZhanDianDetaBean.class);
                    List<ZhanDianDetaBean.DataBean> dataBeen = zhanDianDetaBean.getData();
                    getNearSite(dataBeen);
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
     * Starts one AMap distance search from the cached coordinates to each station. As answers
     * arrive in any order, the shortest distance wins. With answers A 800 m, B 300 m and C 500 m,
     * A is taken first, B replaces it because 300 < 800, and C stays out because 500 is not less
     * than 300. On a tie the earlier answer is kept. An empty cached coordinate makes
     * Double.valueOf throw before any search starts.
     */
    private void getNearSite(List<ZhanDianDetaBean.DataBean> dataBeen) {
        int size = dataBeen.size();
        String lat = SPF.getData(mContext, "lat", "");
        String lng = SPF.getData(mContext, "lng", "");
        LatLonPoint centerPoint = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
        List<LatLonPoint> origins = new ArrayList<>();
        origins.add(centerPoint);
        for (int i = 0; i < size; i++) {
            ZhanDianDetaBean.DataBean dataBean = dataBeen.get(i);
            // One search per station, so each answer is credited to its own station.
            DistanceSearch distanceSearch = new DistanceSearch(mContext);
            DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
            String siteLat = dataBean.getSiteLat();
            String siteLgt = dataBean.getSiteLgt();
            LatLonPoint destinationPoint = new LatLonPoint(Double.valueOf(siteLat), Double.valueOf(siteLgt));
            query.setOrigins(origins);
            query.setDestination(destinationPoint);
            query.setType(0);
            distanceSearch.calculateRouteDistanceAsyn(query);
            distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
                @Override
                public void onDistanceSearched(DistanceResult distanceResult, int i) {
                    // 1000 is AMap's success code; failed searches and empty answers leave the
                    // current nearest station unchanged.
                    if (i == 1000) {
                        List<DistanceItem> distanceResults = distanceResult.getDistanceResults();
                        if (distanceResults.size() > 0) {
                            DistanceItem distanceItem = distanceResults.get(0);
                            float distance = distanceItem.getDistance();
                            if (nearZhanDian != null) {
                                if (mDistance > distance) {
                                    mDistance = distance;
                                    nearZhanDian = dataBean;
                                }
                            } else {
                                mDistance = distance;
                                nearZhanDian = dataBean;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Reverse-geocodes the cached lat and lng within 1000 m. The answer arrives in
     * onRegeocodeSearched, which feeds the station search.
     */
    private void getLocation() {
        String lat = SPF.getData(mContext, "lat", "");
        String lng = SPF.getData(mContext, "lng", "");
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(this);
        LatLonPoint lp = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
        RegeocodeQuery query = new RegeocodeQuery(lp, 1000f, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Ignores failed or empty answers. Otherwise it looks up stations for the resolved province,
     * city and district, and getNearSite then compares their distances against any station already
     * chosen.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        getSites(regeocodeAddress.getProvince(), regeocodeAddress.getCity(), regeocodeAddress.getDistrict());
    }

    /**
     * Dispatches on the banner entry's jumpType. Types 0 and 1 pass the entry's url as a goods id
     * or as a web address, 2 is gated by Intercept.LogeIntercept, 3 and 4 open the volunteer web
     * page, and 6 opens pension services. Type 5 is handed to the host through Banner2ShopClick
     * and does nothing when no handler is set; unknown types are ignored. The intent declared in
     * case 1 is reused by the later cases, which Java allows because the switch body is one scope.
     */
    @Override
    public void OnBannerClick(int position) {
        BannerBean.DataBean dataBean = mIntegers.get(position);
        int jumpType = dataBean.getJumpType();
        switch (jumpType) {
            case 0://商城商品(商品id)
                Intent intent1 = new Intent(mContext, GoodsDetailActivity.class);
                intent1.putExtra("SQ_goodsid", dataBean.getUrl());
                intent1.putExtra("isBanner", true);
                startActivity(intent1);
                break;
            case 1://网址(url)
                Intent intent = new Intent(mContext, WebProtocolActivity.class);
                intent.putExtra("url", dataBean.getUrl());
                startActivity(intent);
                break;
            case 2://分享(无)
                if (Intercept.LogeIntercept(getContext(), "ShareHongBaoActivity")) {
                    intent = new Intent(getContext(), ShareHongBaoActivity.class);
                    startActivity(intent);
                }
                break;
            case 3:
            case 4:
                intent = new Intent(mContext, App_WebViewActivity.class);
                intent.putExtra("APP_NAME", "义工服务");
                intent.putExtra("APP_URL", APP_URL.HTTP + "/#/VolunteerServeNative");
                startActivity(intent);

                break;
            case 5://指定商家(商家id)
                if (mBanner2ShopClick != null) {
                    mBanner2ShopClick.onShopBannerClick();
                }
                break;
            case 6://养老服务。
                Intent intent13 = new Intent(getContext(), PensionHomeActivity.class);
                startActivity(intent13);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers app events here. Only a successful WXPaySucessEvent is acted on, by
     * telling mScanCodeUtil the payment went through, and nothing happens while mScanCodeUtil is
     * null.
     */
    @Subscribe
    protected void receiveEvent(Event event) {
        Object data = event.getData();
        if (data instanceof WXPaySucessEvent) {
            boolean paySucess = ((WXPaySucessEvent) data).isPaySucess();
            if (paySucess && mScanCodeUtil != null) {
                mScanCodeUtil.payOk();
            }
        }
    }

    /**
     * Lets the host register a handler for jumpType 5 banners; passing null turns those taps into
     * no-ops.
     */
    public void setBanner2ShopClick(Banner2ShopClick banner2ShopClick) {
        mBanner2ShopClick = banner2ShopClick;
    }

    /**
     * Callback through which the host handles a banner that should open a specific shop, since
     * this fragment does not open shop pages for it.
     */
    public interface Banner2ShopClick {
        //banner 跳转到指定商家
        void onShopBannerClick();
    }
}
