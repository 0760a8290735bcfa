/*
 * Shows one shop product: a banner of its images, name, price and view count, two tabbed
 * fragments, a cart badge, and a popup for picking spec items and a quantity. Product fields come
 * from intent extras or, when opened from a banner, from a detail request. Each resume reloads the
 * spec groups and the cart count. A spec selection becomes a sorted, comma-joined item-id key that
 * checkSktGoodsSpecsIsOk sends to the server, which returns stock and spec prices. The popup's
 * quantity changes are applied only after that reply arrives, and adding to the cart or buying is
 * refused while the cached stock is below cardNum.
 */
package com.yl.wisdom.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.MainPagerAdapter;
import com.yl.wisdom.adapter.business_circle.shop_sqggAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.EventShopCardNum;
import com.yl.wisdom.bean.GoodsDetailBean;
import com.yl.wisdom.bean.Sq_GoodsCart_mBean;
import com.yl.wisdom.bean.Sq_GoodsSizeBean;
import com.yl.wisdom.bean.Sq_goods_ggBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.ScanEvent;
import com.yl.wisdom.fragment.shop.GoodAppraiseFragment;
import com.yl.wisdom.fragment.shop.GoodDetailFragment;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.IndicatorLineUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.oneclick.AntiShake;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.sp_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_scan_num)
    TextView tvScanNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_choose_spec)
    TextView tvChooseSpec;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.sp_goods_tab)
    TabLayout spGoodsTab;
    @BindView(R.id.sp_goods_vp)
    ViewPager spGoodsVp;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_member_price)
    ImageView ivMemberPrice;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    /**
     * Tab titles, matched by index to the two fragments added in initView.
     */
    private String[] titles = {"商品详情", "用户评价"};
    private MainPagerAdapter mMainPagerAdapter;
    private List<BaseLazyFragment> mBaseLazyFragments = new ArrayList<>();
    /**
     * The spec popup currently shown. It is replaced each time showSpecCheck runs and is closed
     * through dismiss() or the close button.
     */
    private CustomPopWindow mCustomPopWindow;
    private QBadgeView mBadgeView;
    /**
     * These popup views are rebound on every showSpecCheck and stay null until the first popup, so
     * network callbacks that reach them before then must null-check or catch.
     */
    private ImageView ivMemberView;
    private TextView tvStock;
    private TextView tvMarketText;
    private TextView tvMemberText;
    private TextView tvNum;
    /**
     * Purchase quantity sent as cartnum. It starts at 1, and the ADD and REDUCE handling never
     * leaves it below 1.
     */
    private int cardNum = 1;
    /**
     * Last stock-check response. It is null until the first reply, and the add and buy guards
     * treat null as no stock.
     */
    private Sq_GoodsSizeBean sq_goodsSizeBean;
    private int scanNum;
    private String img;
    private String goodsName;
    private double shopPrice;
    private double marketPrice;
    private String gallery;
    /**
     * specPrice and memPrice are price strings from the last successful stock check. They stay
     * null until then, and getMemberPrice turns an unparsable or null value into 0.
     */
    private String specPrice;
    private String memPrice;
    private String goodsid;
    /**
     * Spec groups, each holding its items and a lastPos that is the index of the selected item, or
     * -1 when none is selected.
     */
    private List<Sq_goods_ggBean.DataBean.ListBean> list = new ArrayList<>();
    private shop_sqggAdapter mShop_sqggAdapter;
    boolean flag = false;
    /**
     * Key for the current selection: the selected item ids sorted and comma-joined, or "ISNO" when
     * there are no groups. It is sent as specid or goodsspecid.
     */
    private String checkSpec = "";
    /**
     * Controls whether the popup shows the spec list. It is set from isSpec, where 0 means a
     * single-spec product.
     */
    private boolean hasSpec = false;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Both fragments receive goodsid, so it must already be set when this runs.
        getTitlebar().setTitle("商品详情");
        //viewPager
        mBaseLazyFragments.clear();
        mBaseLazyFragments.add(GoodDetailFragment.newInstance(goodsid));
        mBaseLazyFragments.add(GoodAppraiseFragment.newInstance(goodsid));
        mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mBaseLazyFragments, titles);
        spGoodsVp.setAdapter(mMainPagerAdapter);
        //给tab和ViewPager关联起来
        spGoodsTab.setupWithViewPager(spGoodsVp);
        IndicatorLineUtil.setIndicator(spGoodsTab, 50, 50);

        // Badge attached to the cart icon; selectCartMoney and receiveEvent set its number.
        mBadgeView = new QBadgeView(this);
        mBadgeView.bindTarget(ivShop)
                .setGravityOffset(2, 2, true)
                .setBadgeTextSize(7.f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeBackgroundColor(Color.parseColor("#FF3939"));
    }

    private AntiShake mAntiShake;

    @Override
    protected void initData() {
        super.initData();
        // When there are no extras, nothing is filled in and goodsid stays null.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            goodsid = mBundle.getString("SQ_goodsid", "");
            boolean isBanner = mBundle.getBoolean("isBanner", false);
            // Banner launches carry only the id, so the fields are fetched; other launches pass
            // every field in the extras.
            if (isBanner) {
                getGoodsDetail(goodsid);
            } else {
                img = mBundle.getString("img", "");
                goodsName = mBundle.getString("goodsName", "");
                shopPrice = mBundle.getDouble("shopPrice", 0);
                marketPrice = mBundle.getDouble("marketPrice", 0);
                scanNum = mBundle.getInt("scanNum", 0);
                gallery = mBundle.getString("gallery", "");
                // A missing isSpec reads as 0, which is treated as a single-spec product.
                int isSpec = mBundle.getInt("isSpec");
                setGoodsDetail(isSpec);
            }
        }
        mAntiShake = new AntiShake();
    }

    private void setGoodsDetail(int isSpec) {
        if (isSpec == 0) {//是否是多规格 0否
            hasSpec = false;
        } else {
            hasSpec = true;
        }
        // With marketPrice 12.5 the text is "￥12.50", and the span over index 0 to 1 shrinks only
        // the currency sign.
        String text = String.format("￥%.2f", marketPrice);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // 货币符号使用12sp字体
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
        builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(builder);

        // Starts from the unit market price; later quantity changes do not update this total.
        setTotalPrice("合计:" + String.format("￥%.2f", marketPrice));
        tvGoodsName.setText(goodsName);
        tvScanNum.setText(scanNum + "人浏览");
        setBanner();
    }

    private void getGoodsDetail(String goodsid) {
        NetWork.getGoodsDetail(goodsid, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Any missing nested object throws and is caught here, leaving the page
                    // without product fields.
                    GoodsDetailBean mGoodsDetailBean = GsonUtil.convertData(response, GoodsDetailBean.class);
                    img = mGoodsDetailBean.getData().getGood().getGoodsimg();
                    goodsName = mGoodsDetailBean.getData().getGood().getGoodsname();
                    shopPrice = mGoodsDetailBean.getData().getGood().getShopprice();
                    marketPrice = mGoodsDetailBean.getData().getGood().getMarketprice();
                    scanNum = mGoodsDetailBean.getData().getGood().getVisitnum();
                    gallery = mGoodsDetailBean.getData().getGood().getGallery();
                    int isSpec = mGoodsDetailBean.getData().getGood().getIsspec();
                    setGoodsDetail(isSpec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the page stays empty.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both reloads run on every return to the foreground, for example after coming back from
        // the cart, so the stock and the badge stay current.
        getSktGoodsSpecsByGoodID();
        selectCartMoney();
    }

    /**
     * 设置总金额并设置单位处理size
     *
     * @param totalPrice 金额文本
     */
    private void setTotalPrice(String totalPrice) {
        SpannableStringBuilder builder = new SpannableStringBuilder(totalPrice);
        // 前缀使用10sp字体
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(10, true);
        builder.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalMoney.setText(builder);
    }

    private void setBanner() {
        if (!TextUtils.isEmpty(img)) {
            // img holds comma-separated URLs, so "a.jpg,b.jpg" gives two pages. An empty img
            // leaves the banner unset.
            List<String> banner_image = Arrays.asList(img.split(","));
            banner.setImages(banner_image);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(GoodsDetailActivity.this).load((String) path).into(imageView);

                }
            }).start();
        }
    }

    @OnClick({R.id.iv_shop, R.id.tv_choose_spec, R.id.rl_choose_spec, R.id.add_shopcard, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Repeated taps on the same view are dropped by AntiShake before any handling.
        if (mAntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_shop://购物车
                // Each branch continues only when LogeIntercept returns true.
                if (Intercept.LogeIntercept(this, ShopCardActivity.class.getSimpleName())) {
                    Intent intent = new Intent(this, ShopCardActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.add_shopcard://加入购物车
            // These page buttons only open the popup. The real add and buy happen through the
            // popup's own buttons in onClick.
            case R.id.tv_buy://立即购买
            case R.id.rl_choose_spec:
            case R.id.tv_choose_spec:
                if (Intercept.LogeIntercept(this, GoodsDetailActivity.class.getSimpleName())) {
                    showSpecCheck();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles clicks on popup views, which showSpecCheck wires to this listener. The page's
     * buttons go to onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
        if (mAntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.iv_close:
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                break;
            case R.id.add_card://加入购物车
                if (Intercept.LogeIntercept(this, GoodsDetailActivity.class.getSimpleName())) {
                    // Refused when no stock reply has arrived yet or when cardNum exceeds it; with
                    // stock 2 and cardNum 3 only the toast appears.
                    if (sq_goodsSizeBean == null || sq_goodsSizeBean.getData() == null || cardNum > sq_goodsSizeBean.getData().getNum()) {
                        ToastUtil.show(this, "库存不足");
                        return;
                    }
                    addSktCarts();
                }
                break;
            case R.id.tv_buy://立即购买
                if (Intercept.LogeIntercept(this, GoodsDetailActivity.class.getSimpleName())) {
                    if (sq_goodsSizeBean == null || sq_goodsSizeBean.getData() == null || cardNum > sq_goodsSizeBean.getData().getNum()) {
                        ToastUtil.show(this, "库存不足");
                        return;
                    }
                    dismiss();
                    Intent intent = new Intent(this, ConfirmOrderActivity.class);
                    intent.putExtra("cartnum", cardNum);
                    intent.putExtra("type", 0);
                    intent.putExtra("goodsid", goodsid);
                    // An empty key is replaced by "ISNO" before it is passed on, the same as in
                    // addSktCarts.
                    if (TextUtils.isEmpty(checkSpec)) {
                        checkSpec = "ISNO";
                    }
                    intent.putExtra("specid", checkSpec);
                    // The spec name is taken from the joined item names that getCheckGuiGe wrote
                    // to tvSpec.
                    intent.putExtra("specidname", tvSpec.getText().toString().trim());
                    startActivity(intent);
                }
                break;
        }
    }

    //显示规格选择弹窗
    private void showSpecCheck() {
        // A fresh view is inflated on every call, and the fields below are repointed to it so
        // callbacks update the visible popup.
        View specCheckView = LayoutInflater.from(this).inflate(R.layout.pop_shop_spec, null);
        ImageView ivGoodsPic = specCheckView.findViewById(R.id.iv_goods_pic);//商品图片
        ImageView ivClose = specCheckView.findViewById(R.id.iv_close);//关闭
        ivMemberView = specCheckView.findViewById(R.id.iv_member_price);
        tvMarketText = specCheckView.findViewById(R.id.tv_market_price);//市场价
        tvMemberText = specCheckView.findViewById(R.id.tv_member_price);//会员价
        View line = specCheckView.findViewById(R.id.view_line2);
        tvStock = specCheckView.findViewById(R.id.tv_stock);//库存
        RecyclerView recyclerviewSpec = specCheckView.findViewById(R.id.recyclerview_spec);
        TextView tvCart = specCheckView.findViewById(R.id.add_card);
        TextView tvBuy = specCheckView.findViewById(R.id.tv_buy);

        TextView tvReduce = specCheckView.findViewById(R.id.tv_reduce);
        TextView tvAdd = specCheckView.findViewById(R.id.tv_add);
        tvNum = specCheckView.findViewById(R.id.tv_num);

        ivClose.setOnClickListener(this);
        tvReduce.setOnClickListener((v) -> getCheckGuiGe(Operation.REDUCE));
        tvAdd.setOnClickListener((v) -> getCheckGuiGe(Operation.ADD));

        tvBuy.setOnClickListener(this);
        tvCart.setOnClickListener(this);
        // This text is overwritten by getSpecMemberPrice when specPrice parses, showing the spec
        // price without the currency sign.
        tvMarketText.setText(String.format("￥%.2f", marketPrice));
        getSpecMemberPrice(specPrice, memPrice);
        if (img != null) {
            // The first URL of the comma list is used as the thumbnail.
            String[] split = img.split(",");
            if (split.length > 0) {
                GlideUtils.disPlay(this, split[0], ivGoodsPic);
            }
        }
        tvNum.setText(String.valueOf(cardNum));
        // The popup is shown before the list is set up; showPop also fills the stock line from the
        // cached reply.
        showPop(specCheckView, Gravity.BOTTOM, 0, 0, true);
        if (hasSpec) {
            recyclerviewSpec.setLayoutManager(new LinearLayoutManager(this));
            // A tap moves the group's single selection. If items S, M, L have lastPos 0 and L is
            // tapped, S is cleared, L is set and lastPos becomes 2. The key is then rebuilt and
            // stock is requested again.
            mShop_sqggAdapter = new shop_sqggAdapter(this, R.layout.shop_goodes_gg_adapter, list, (view, viewType, position, buttonPosition) -> {
                int lastPos = list.get(position).getLastPos();
                if (lastPos != -1) {
                    list.get(position).getSktSpecItemsList().get(lastPos).setSelect(false);//取消上一次选定
                }
                list.get(position).getSktSpecItemsList().get(buttonPosition).setSelect(true);
                list.get(position).setLastPos(buttonPosition);
                mShop_sqggAdapter.notifyDataSetChanged();
                getCheckGuiGe(Operation.NONE);//请求网络有库存数量
            });
            recyclerviewSpec.setAdapter(mShop_sqggAdapter);
            recyclerviewSpec.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            recyclerviewSpec.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * 显示PopupWindow
     */
    private void showPop(View contentView, int gravity, int x, int y, boolean isMatchParent) {
        CustomPopWindow.PopupWindowBuilder size = new CustomPopWindow
                .PopupWindowBuilder(this) //显示的布局，还可以通过设置一个View
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) //控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });

        if (isMatchParent) {
            // Full width with content height; without this flag the builder's own sizing applies.
            size.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The x argument is not passed on; the popup is placed at horizontal offset 0.
        mCustomPopWindow = size.create().showAtLocation(parent, gravity, 0, y);
        // The try covers a reply whose data is null.
        if (sq_goodsSizeBean != null) {
            try {
                tvStock.setText(String.format("库存%d件", sq_goodsSizeBean.getData().getNum()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void getSktGoodsSpecsByGoodID() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsid);
        // Shop id is fixed at "1" here and in every other request in this class, and the user id
        // comes from the saved "UID", defaulting to empty.
        params.put("shopid", "1");
        params.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/getSktGoodsSpecsByGoodID", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    Sq_goods_ggBean mSqGoodsggBean = new Gson().fromJson(response, Sq_goods_ggBean.class);
                    // When the server reports an earlier selection, those items are preselected.
                    // Otherwise the first item of each group is selected.
                    if (mSqGoodsggBean.getData().getSktGoodsSpecsIsCheck() != null && mSqGoodsggBean.getData().getSktGoodsSpecsIsCheck().getSpecids() != null) {
                        String[] split = mSqGoodsggBean.getData().getSktGoodsSpecsIsCheck().getSpecids().split(",");
                        if (split != null) {
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < mSqGoodsggBean.getData().getList().size(); j++) {//外规格
                                    Sq_goods_ggBean.DataBean.ListBean listBean = mSqGoodsggBean.getData().getList().get(j);
                                    if (listBean != null && listBean.getSktSpecItemsList() != null) {
                                        for (int k = 0; k < mSqGoodsggBean.getData().getList().get(j).getSktSpecItemsList().size(); k++) {//内规格
                                            // Matches each reported id in every group. For specids
                                            // "12,30" with Color [10,12] and Size [30,31], Color
                                            // gets lastPos 1 and Size gets lastPos 0.
                                            if (split[i].equals(mSqGoodsggBean.getData().getList().get(j).getSktSpecItemsList().get(k).getItemid())) {
                                                mSqGoodsggBean.getData().getList().get(j).getSktSpecItemsList().get(k).setSelect(true);
                                                mSqGoodsggBean.getData().getList().get(j).setLastPos(k);//当前位置
                                            }
                                        }
                                    }
                                }
                            }
                            // Sends the server's own specids string as the key. getCheckGuiGe
                            // below then sends a second check with the locally sorted key.
                            checkSktGoodsSpecsIsOk(mSqGoodsggBean.getData().getSktGoodsSpecsIsCheck().getSpecids(), Operation.NONE);
                        }
                    } else {
                        for (int j = 0; j < mSqGoodsggBean.getData().getList().size(); j++) {//外规格
                            Sq_goods_ggBean.DataBean.ListBean listBean = mSqGoodsggBean.getData().getList().get(j);
                            if (listBean != null && listBean.getSktSpecItemsList() != null && listBean.getSktSpecItemsList().size() > 0) {
                                // A group with an empty or null item list keeps its lastPos, so it
                                // contributes nothing to the key.
                                mSqGoodsggBean.getData().getList().get(j).getSktSpecItemsList().get(0).setSelect(true);
                                mSqGoodsggBean.getData().getList().get(j).setLastPos(0);//当前位置
                            }
                        }
                    }
                    // The shown list is replaced only on code 0. The preselection above is done on
                    // the parsed copy before it is added.
                    if (mSqGoodsggBean.getCode() == 0) {
                        list.clear();
                        list.addAll(mSqGoodsggBean.getData().getList());
                    }

                    if (mShop_sqggAdapter != null) {
                        mShop_sqggAdapter.notifyDataSetChanged();
                    }
                    // Rebuilds the key and names from the new list and requests stock without
                    // changing the quantity.
                    getCheckGuiGe(Operation.NONE);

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
     * Builds the display names and the id key from each group's lastPos, stores the key in
     * checkSpec, sends it to the stock check with the given operation, and writes the names to
     * tvSpec.
     */
    private void getCheckGuiGe(@Operation int operation) {
        String[] spec = new String[list.size()];
        StringBuilder gg = new StringBuilder();
        List<String> spec1 = new ArrayList<>();
        int length = list.size();
        for (int i = 0; i < length; i++) {
            int lastPos = list.get(i).getLastPos();
            // Groups with no selection, where lastPos is -1, add neither a name nor an id.
            if (lastPos >= 0) {
                gg.append(list.get(i).getSktSpecItemsList().get(lastPos).getItemname() + "、");
                spec[i] = list.get(i).getSktSpecItemsList().get(lastPos).getItemid();
                spec1.add(list.get(i).getSktSpecItemsList().get(lastPos).getItemid());
                flag = true;
            } else {
                // Inside the loop length is at least 1, so flag ends true whenever list has a
                // group. With an empty list the loop does not run and flag keeps its earlier
                // value. Either way the server receives "ISNO", because an empty key becomes
                // "ISNO" in checkSktGoodsSpecsIsOk.
                if (length > 0) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        }
        if (flag) {
            if (spec.length > 1) {
                // Sorting makes the key independent of group order: selections "30" then "12" give
                // "12,30". The comparison is by string, so "9" sorts after "10".
                Collections.sort(spec1);
            }
            checkSpec = "";
            for (int i = 0; i < spec1.size(); i++) {
                if (i == spec1.size() - 1) {
                    checkSpec = checkSpec +spec1.get(i);
                }else {
                    checkSpec = checkSpec + spec1.get(i)+",";
                }
            }
            checkSktGoodsSpecsIsOk(checkSpec, operation);
        } else {
            checkSpec = "ISNO";
            checkSktGoodsSpecsIsOk(checkSpec, operation);
        }

        String gg1 = gg.toString();
        // Removes the separator left after the last name, so "Red、L、" becomes "Red、L".
        if (gg1.endsWith("、")) {
            gg1 = gg1.substring(0, gg1.length() - 1);
        }
        tvSpec.setText(gg1);

    }

    @Override
    protected void receiveEvent(Event event) {
        if (null != event) {
            Object object = event.getData();
            if (object instanceof EventShopCardNum) {
                EventShopCardNum num = (EventShopCardNum) object;
                // This also receives the event that selectCartMoney broadcasts, which sets the
                // same number again.
                if (num.isChange()) {
                    mBadgeView.setBadgeNumber(num.getNum());
                }
            } else if (object instanceof ScanEvent) {
                ScanEvent result = (ScanEvent) object;
                // A scan result closes this page.
                if (result.isScan()) {
                    finish();
                }
            }
        }
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    /**
     * Asks the server for the stock and prices of one spec key, caches the reply in
     * sq_goodsSizeBean, and only then applies the pending quantity operation, so the limits use
     * fresh stock.
     */
    private void checkSktGoodsSpecsIsOk(String spec, @Operation int operation) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsid);
        params.put("shopid", "1");
        // An empty key is sent as "ISNO".
        if (TextUtils.isEmpty(spec)) {
            params.put("specids", "ISNO");
        } else {
            params.put("specids", spec + "");
        }
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/checkSktGoodsSpecsIsOk", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // The reply is stored before its code is checked, so a failed check also
                    // replaces the cached stock used by the add and buy guards.
                    sq_goodsSizeBean = new Gson().fromJson(response, Sq_GoodsSizeBean.class);
                    if (sq_goodsSizeBean.getCode() == 0) {
                        int num = sq_goodsSizeBean.getData().getNum();
                        if (tvStock != null) {
                            tvStock.setText(String.format("库存%d件", sq_goodsSizeBean.getData().getNum()));
                        }
                        try {
                            if (sq_goodsSizeBean != null && sq_goodsSizeBean.getData() != null && sq_goodsSizeBean.getData().getSktGoodsSpecs() != null) {
                                specPrice = sq_goodsSizeBean.getData().getSktGoodsSpecs().getSpecprice();
                                memPrice = sq_goodsSizeBean.getData().getSktGoodsSpecs().getMarketprice();
                                getSpecMemberPrice(specPrice, memPrice);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        switch (operation) {
                            case Operation.NONE:
                                break;
                            case Operation.ADD:
                                // ADD caps at stock: with num 3 and cardNum 3 it stays 3. If num
                                // is 0, cardNum is held at 1.
                                if (cardNum < num) {//如果购买数量小于库存数量可以+1
                                    cardNum++;
                                } else {
                                    cardNum = Math.max(num, 1);
                                }
                                break;
                            case Operation.REDUCE:
                                // Down never goes past stock. With stock 2 and cardNum 5 it drops
                                // to 2, with stock 5 and cardNum 3 it goes to 2, and with stock 0
                                // it is lifted back to 1.
                                if (cardNum > num) {
                                    cardNum = num;
                                } else {
                                    cardNum--;
                                }
                                if (cardNum < 1) {
                                    cardNum = 1;
                                }
                                break;
                            default:
                                break;

                        }
                        if (tvNum != null) {
                            tvNum.setText(String.valueOf(cardNum));
                        }
                    }

                    // Any non-zero code shows the server's message and leaves cardNum unchanged.
                    if (sq_goodsSizeBean.getCode() != 0) {
                        ToastUtil.show(GoodsDetailActivity.this, sq_goodsSizeBean.getMsg());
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
     * 设置多规格下的规格价格
     *
     * @param spec
     * @param marketprice
     */
    private void getSpecMemberPrice(String spec, String marketprice) {
        // The difference computed by getMemberPrice is not used here.
        getMemberPrice(spec, marketprice);
        try {
            // "15.5" is shown as "15.50". A null or unparsable spec, or a popup that has not been
            // created yet, throws, the error is caught, and the old text stays.
            tvMarketText.setText(String.format("%.2f", Double.parseDouble(spec)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns spec minus marketprice, with each value parsed after trimming and falling back to 0
     * when null or unparsable. "15.00" and "12.50" give 2.5, and a null spec with "12.50" gives
     * -12.5. The locals hide the fields of the same names, which stay unchanged.
     */
    private double getMemberPrice(String spec, String marketprice) {
        double shopPrice = 0;
        double memPrice = 0;
        double price = 0;

        try {
            shopPrice = Double.parseDouble(spec.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            memPrice = Double.parseDouble(marketprice.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        price = shopPrice - memPrice;
        return price;
    }

    //加入购物车
    private void addSktCarts() {
        if (TextUtils.isEmpty(checkSpec)) {
            checkSpec = "ISNO";
        }
        // Values are Objects so that cartnum can go in as an int.
        Map<String, Object> params = new HashMap<>();
        params.put("cartnum", cardNum);
        params.put("goodsid", goodsid);
        params.put("goodsspecid", checkSpec);
        params.put("goodsspecname", tvSpec.getText().toString().trim());
        params.put("isdirect", "0");
        params.put("shopid", "1");
        params.put("sktCarts", "sktCarts");
        params.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/addSktCarts", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                // Runs on any reply, including a failure code: it refreshes stock and the cart
                // count and closes the popup.
                checkSktGoodsSpecsIsOk(checkSpec, Operation.NONE);
                selectCartMoney();//购物车里数量
                dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If the reply is not JSON, the toast and the spec reload below are skipped.
                    ToastUtil.show(GoodsDetailActivity.this, jsonObject.getString("msg"));
                    getSktGoodsSpecsByGoodID();//更新规格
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
     * 根据购物车查询购物车里的数量
     */
    private void selectCartMoney() {
        Map<String, String> params = new HashMap<>();
        params.put("shopid", "1");
        params.put("sktCarts", "sktCarts");
        params.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/selectCartMoney", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Sq_GoodsCart_mBean Sq_GoodsCart_mBean = new Gson().fromJson(response, Sq_GoodsCart_mBean.class);
                int code = Sq_GoodsCart_mBean.getCode();
                if (code == 0) {
                    // Updates the badge and broadcasts the count with event code 666 for other
                    // listeners.
                    int sktCartsSize = Sq_GoodsCart_mBean.getData().getSktCartsSize();
                    String cartMoney = Sq_GoodsCart_mBean.getData().getGoodsMoney() + "";
                    mBadgeView.setBadgeNumber(sktCartsSize);
                    EventBusUtil.sendEvent(new Event<>(666, new EventShopCardNum(true, sktCartsSize)));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Safe to call before any popup has been shown.
     */
    private void dismiss() {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * Allowed values for the operation argument of getCheckGuiGe and checkSktGoodsSpecsIsOk. NONE
     * only refreshes stock, while ADD and REDUCE change cardNum once the stock reply arrives.
     */
    @IntDef({Operation.NONE, Operation.ADD, Operation.REDUCE})
    public @interface Operation {
        int NONE = 0;//暂无操作
        int ADD = 1;//增加
        int REDUCE = 2;//减少
    }

}
