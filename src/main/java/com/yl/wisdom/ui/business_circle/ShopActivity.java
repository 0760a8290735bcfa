/*
 * Builds a shop page from separate server calls. Shop info fills the header and detail panel; the
 * category list picks its first entry, which drives paged loading of that category's goods; cart
 * calls fill the slide-up panel and the price bar. Goods and categories are each kept twice, as
 * beans for the adapters and as raw JSON at the same index for the ids, so each pair is filled and
 * cleared together. After each successful cart change the rows or totals are reloaded from the
 * server; a count change patches its row and reloads only the totals. The panel's open state in
 * IsGwc is shared by the cart icon, the shaded area and the back key.
 */
package com.yl.wisdom.ui.business_circle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.business_circle.Shop_SPlbAdapter;
import com.yl.wisdom.adapter.business_circle.Shop_gwcAdapter;
import com.yl.wisdom.adapter.business_circle.Shop_spAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.Shop_DeatBean;
import com.yl.wisdom.bean.Shop_SP_detaBean;
import com.yl.wisdom.bean.Shop_spBean;
import com.yl.wisdom.bean.Sq_GoodsCart_mBean;
import com.yl.wisdom.bean.Sq_GoodsSizeBean;
import com.yl.wisdom.bean.Sq_Gwc_czBean;
import com.yl.wisdom.bean.Sq_OrderBean;
import com.yl.wisdom.bean.Sq_shop_gwcBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Shop page of the business circle: shop header and detail panel, the shop's goods by category,
 * and the slide-up cart of this shop with checkout. The shop comes in the extras "Shop_id",
 * "Shop_name" and "zhandianJl" (distance text).
 */
public class ShopActivity extends BaseActivity {

    @BindView(R.id.shop_banner)
    Banner shopBanner;
    @BindView(R.id.shop_pf)
    TextView shopPf;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.shop_NestedScrollView)
    RelativeLayout shopNestedScrollView;
    @BindView(R.id.shop_CoordinatorLayout)
    CoordinatorLayout shopCoordinatorLayout;
    @BindView(R.id.shop_gwc)
    RelativeLayout shopGwc;
    @BindView(R.id.shop_gwc_iv)
    ImageView shopGwcIV;
    @BindView(R.id.get_shop_Deta)
    TextView getShopDeta;
    @BindView(R.id.shop_deta_loog)
    ImageView shopDetaLoog;
    @BindView(R.id.shop_deta_name)
    TextView shopDetaName;
    @BindView(R.id.shop_deta_jl)
    TextView shopDetaJl;
    @BindView(R.id.shop_deta_jf)
    TextView shopDetaJf;
    @BindView(R.id.shop_b)
    RelativeLayout shopB;
    @BindView(R.id.shop_lb)
    RecyclerView shopLb;
    @BindView(R.id.shop_sp_deta)
    RecyclerView shopSpDeta;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.shop_gwc_sl_1)
    TextView shopGwcSl1;
    @BindView(R.id.shop_gwc_sl_2)
    TextView shopGwcSl2;
    @BindView(R.id.shop_gwc_jg)
    TextView shopGwcJg;
    @BindView(R.id.shop_gwc_ps)
    TextView shopGwcPs;
    @BindView(R.id.shop_gwc_xd)
    TextView shopGwcXd;
    @BindView(R.id.shop_gwc_qs)
    TextView shopGwcQs;
    @BindView(R.id.shop_gwcsl)
    TextView shopGwcsl;
    @BindView(R.id.shop_gwc_sl_b)
    TextView shopGwcSlB;
    @BindView(R.id.shop_gwc_RecyclerView)
    RecyclerView shopGwcRecyclerView;
    @BindView(R.id.iv_dianhua)
    ImageView ivDianhua;
    @BindView(R.id.shop_gwc_RelativeLayout)
    RelativeLayout shopGwcRelativeLayout;
    @BindView(R.id.OFF_GWC)
    LinearLayout OFFGWC;
    @BindView(R.id.shop_gwc_RecyclerView_View)
    View shopGwcRecyclerViewView;
    @BindView(R.id.shop_deta_1)
    ImageView shopDeta1;
    @BindView(R.id.shop_deta_1_tv)
    TextView shopDeta1Tv;
    @BindView(R.id.shop_deta_tv_1)
    TextView shopDetaTv1;
    @BindView(R.id.shop_deta_dianhua)
    ImageView shopDetaDianhua;
    @BindView(R.id.shop_deta_2)
    ImageView shopDeta2;
    @BindView(R.id.shop_deta_2_tv)
    TextView shopDeta2Tv;
    @BindView(R.id.shop_deta_tv_2)
    RelativeLayout shopDetaTv2;
    @BindView(R.id.shop_deta_3)
    ImageView shopDeta3;
    @BindView(R.id.shop_deta_3_tv)
    TextView shopDeta3Tv;
    @BindView(R.id.shop_deta_tv_3)
    TextView shopDetaTv3;
    @BindView(R.id.shop_deta_4)
    ImageView shopDeta4;
    @BindView(R.id.shop_deta_4_tv)
    TextView shopDeta4Tv;
    @BindView(R.id.shop_deta_tv_4)
    TextView shopDetaTv4;
    @BindView(R.id.shop_deta_5)
    ImageView shopDeta5;
    @BindView(R.id.shop_deta_tv_5)
    TextView shopDetaTv5;
    @BindView(R.id.shop_deta_tv_b)
    TextView shopDetaTvB;
    @BindView(R.id.shop_f_iv)
    LinearLayout shopFIv;
    @BindView(R.id.shop_deta_NestedScrollView)
    NestedScrollView shopDetaNestedScrollView;
    @BindView(R.id.shop_tv_dianhua)
    TextView shopTvDianhua;
    @BindView(R.id.Shop_SmartRefreshLayout)
    SmartRefreshLayout ShopSmartRefreshLayout;
    @BindView(R.id.shop_sp_deta_tv)
    TextView shopSpDetaTv;

    /**
     * The shop's id, sent as "shopid" with the shop, category, goods and cart requests.
     */
    private String shopId;
    /**
     * Stays null until the shop info answer arrives, which callShop checks before dialing.
     */
    private Shop_DeatBean mShopDeatBean;

    /**
     * Categories as the adapter shows them, and the server's list beside it for the ids.
     */
    private List<Shop_SP_detaBean.DataBean.ListBean> mCatList = new ArrayList<>();
    /**
     * Raw categories in the same order as mCatList, so a list position reads its "catId" here.
     */
    private JSONArray mCatArray = new JSONArray();
    private Shop_SPlbAdapter mShopSPlbAdapter;
    /**
     * The category getGoods asks for; stays "" when the shop has no categories.
     */
    private String mCatId = "";

    /**
     * Goods of the chosen category, ten a page, and the server's rows beside them for the ids.
     */
    private List<Shop_spBean.DataBean.ListBean> mGoodsList = new ArrayList<>();
    /**
     * Raw goods rows at the same index as mGoodsList; onGoodsClick reads "goodsid" from here.
     */
    private List<JSONObject> mGoodsJson = new ArrayList<>();
    private Shop_spAdapter mShopSpAdapter;
    /**
     * The page of goods last asked for; 1 means the next answer replaces the list.
     */
    private int pageNum = 1;

    /**
     * Rows of the cart panel; the adapter holds this list, so it is refilled in place.
     */
    private List<Sq_shop_gwcBean.DataBean.ListBean> listst = new ArrayList<>();
    private Shop_gwcAdapter shop_gwcAdapter;
    /**
     * True while the cart panel is open; toggleCart flips it and onBackPressed reads it.
     */
    private boolean IsGwc = false;
    /**
     * Two decimals, no grouping: 12.5 shows as "12.50", 1234.567 as "1234.57".
     */
    private DecimalFormat df = new DecimalFormat("####0.00");

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop;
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
        shopId = getIntent().getStringExtra("Shop_id");
        // The extra's name is only a first title; the shop info answer replaces it with the
        // server's shop name.
        getTitlebar().setTitle(TextUtils.isEmpty(getIntent().getStringExtra("Shop_name")) ? "店铺" : getIntent().getStringExtra("Shop_name"));
        // The distance text comes only from the caller; no answer changes it.
        shopDetaJl.setText(getIntent().getStringExtra("zhandianJl"));

        // Each adapter shows the field's list object itself, so the loaders clear and refill that
        // same object and then notify.
        mShopSPlbAdapter = new Shop_SPlbAdapter(this, R.layout.adapter_item_shop_lb, mCatList);
        setUpList(shopLb, mShopSPlbAdapter, new OnItemClick() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectCat(position);
            }
        });

        mShopSpAdapter = new Shop_spAdapter(this, R.layout.adapter_item_shop_sp, mGoodsList);
        setUpList(shopSpDeta, mShopSpAdapter, new OnItemClick() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onGoodsClick(view, position);
            }
        });
        // Only loading further pages is used; pull-to-refresh stays off.
        ShopSmartRefreshLayout.setEnableRefresh(false);
        ShopSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before asking; getGoods's error branch steps it back so the
                // same page is asked for next time.
                pageNum++;
                getGoods();
            }
        });

        shop_gwcAdapter = new Shop_gwcAdapter(this, R.layout.shop_gwc_adapter, listst);
        setUpList(shopGwcRecyclerView, shop_gwcAdapter, new OnItemClick() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onCartClick(view, position);
            }
        });

        getShopDeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is made visible before its animation starts, since a view that is gone
                // is not drawn.
                shopFIv.setVisibility(View.VISIBLE);
                starD(shopFIv);
            }
        });
        shopDetaTvB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopFIv.setVisibility(View.GONE);
                // Resets the panel's scroll so its next opening starts at the top.
                shopDetaNestedScrollView.scrollTo(0, 0);
            }
        });
        View.OnClickListener call = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callShop();
            }
        };
        // The header icon and the detail panel's icon and text all dial through this one listener.
        ivDianhua.setOnClickListener(call);
        shopDetaDianhua.setOnClickListener(call);
        shopTvDianhua.setOnClickListener(call);
        // The shaded area above the open cart closes it, as a second tap on the cart icon does.
        shopGwcRecyclerViewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCart();
            }
        });
        OFFGWC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });

        // Both requests go out together; their answers can come in either order, and each fills
        // only its own views.
        getSktShopById();
        getCats();
    }

    /**
     * A vertical list with its adapter and item clicks.
     */
    private void setUpList(RecyclerView list, MultiItemTypeAdapter<?> adapter, MultiItemTypeAdapter.OnItemClickListener listener) {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(listener);
        list.setAdapter(adapter);
    }

    /**
     * Item clicks only; a long press does nothing.
     */
    private abstract static class OnItemClick implements MultiItemTypeAdapter.OnItemClickListener {
        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }

    /**
     * An answer of the server whose failure is ignored.
     */
    private abstract static class OnAnswer implements OkHttp.Iok_Post {
        @Override
        public void onError(Call call, Exception e, int id) {

        }
    }

    @Override
    protected void onResume() {
        // The cart may have changed on the goods or spec screen.
        super.onResume();
        // This also runs when the screen first shows, so the bar's count and price are filled
        // without opening the panel.
        refreshCart();
    }

    @OnClick({R.id.shop_gwc, R.id.shop_gwc_xd})
    public void onViewClicked(View view) {
        // The cart icon toggles the panel; the checkout button sends the loaded cart rows to
        // checkout.
        switch (view.getId()) {
            case R.id.shop_gwc:
                toggleCart();
                break;
            case R.id.shop_gwc_xd:
                upOrderSelectCarAndAdresses();
                break;
        }
    }

    /**
     * 店铺信息: the header (name, logo, score) and the detail panel (address, licence, hours,
     * intro, notice).
     */
    private void getSktShopById() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopId);
        map.put("sktShops", "sktShops");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktshops/getSktShopById", map, new OnAnswer() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Stored before the code is checked, so callShop uses whatever this answer
                    // holds.
                    mShopDeatBean = new Gson().fromJson(response, Shop_DeatBean.class);
                    if (mShopDeatBean.getCode() != 0) {
                        return;
                    }
                    // The header reads the raw JSON with optString, which gives "" for a missing
                    // key; the detail panel below reads the bean.
                    JSONObject shop = new JSONObject(response).getJSONObject("data").getJSONObject("sktShops");
                    String shopName = shop.optString("shopname");
                    String logo = shop.optString("logo");
                    shopDetaName.setText(shopName);
                    getTitlebar().setTitle(shopName);
                    shopPf.setText(shop.optString("score"));
                    Glide.with(ShopActivity.this).load(logo).into(shopDetaLoog);
                    List<String> images = new ArrayList<>();
                    images.add(logo);
                    // The banner gets a single image, the logo, loaded through Glide like the
                    // header logo.
                    shopBanner.setImages(images);
                    shopBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(ShopActivity.this).load((String) path).into(imageView);
                        }
                    }).start();

                    final Shop_DeatBean.DataBean.SktShopsBean sktShops = mShopDeatBean.getData().getSktShops();
                    // City, county and address are joined with no separator.
                    shopDetaTv1.setText(sktShops.getCity() + sktShops.getCounty() + sktShops.getAddress());
                    // The licence image is only handed to the image viewer when the row is tapped.
                    shopDetaTv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShopActivity.this, ImageViewActivity.class);
                            intent.putExtra("Licenseimg", sktShops.getLicenseimg());
                            startActivity(intent);
                        }
                    });
                    shopDetaTv3.setText(sktShops.getStarttime() + " - " + sktShops.getEndtime());
                    shopDetaTv4.setText(sktShops.getIntro());
                    shopDetaTv5.setText(sktShops.getContent());
                } catch (Exception e) {
                    // An error stops the update where it happened; views already set keep their
                    // new values.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the dialer with the shop's telephone, or its mobile when there is no telephone.
     */
    private void callShop() {
        // Until the shop info has arrived, the phone buttons do nothing.
        if (mShopDeatBean == null || mShopDeatBean.getData() == null) {
            return;
        }
        Shop_DeatBean.DataBean.SktShopsBean sktShops = mShopDeatBean.getData().getSktShops();
        // An empty telephone falls back to the mobile; both empty gives the toast below.
        String phone = !TextUtils.isEmpty(sktShops.getTelephone()) ? sktShops.getTelephone() : sktShops.getMobile();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "当前店铺暂无联系电话");
            return;
        }
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 商品分类: the first category is chosen once they arrive.
     */
    private void getCats() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktshopcats/list", map, new OnAnswer() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // mCatArray is replaced and mCatList refilled from it in the same order,
                        // keeping their indexes aligned for selectCat.
                        mCatArray = object.getJSONObject("data").getJSONArray("list");
                        mCatList.clear();
                        Gson gson = new Gson();
                        for (int i = 0; i < mCatArray.length(); i++) {
                            mCatList.add(gson.fromJson(mCatArray.getJSONObject(i).toString(), Shop_SP_detaBean.DataBean.ListBean.class));
                        }
                        // With categories, selectCat notifies the adapter itself; with none, the
                        // emptied list is shown and no goods are asked for.
                        if (mCatList.size() > 0) {
                            selectCat(0);
                        } else {
                            mShopSPlbAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void selectCat(int position) {
        // Exactly the chosen category is flagged selected, and the adapter draws from these flags.
        for (int i = 0; i < mCatList.size(); i++) {
            mCatList.get(i).setSelect(i == position);
        }
        mShopSPlbAdapter.notifyDataSetChanged();
        shopSpDetaTv.setText(mCatList.get(position).getCatName());
        // Reads the raw array at the same position, e.g. position 2 takes the third entry's
        // "catId".
        mCatId = mCatArray.optJSONObject(position).optString("catId");
        // A new category starts over at page 1 with loading more on again, since the previous
        // category may have ended on a short page.
        pageNum = 1;
        ShopSmartRefreshLayout.setEnableLoadMore(true);
        getGoods();
    }

    /**
     * 商品列表 of the chosen category; page 1 replaces the list, later pages are appended.
     */
    private void getGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("shopid", shopId);
        map.put("shopcatid", mCatId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // Example: pages of 10, 10 and 4 rows give 24 goods and the 4-row page
                        // turns loading more off; with exactly 20 goods a third, empty page does
                        // it.
                        JSONArray array = object.getJSONObject("data").getJSONArray("list");
                        // Page 1 clears both lists together so they stay index-aligned; later
                        // pages append to both.
                        if (pageNum == 1) {
                            mGoodsList.clear();
                            mGoodsJson.clear();
                        }
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            // Both rows are added in the same step, so index i of each list is the
                            // same goods.
                            mGoodsJson.add(array.getJSONObject(i));
                            mGoodsList.add(gson.fromJson(array.getJSONObject(i).toString(), Shop_spBean.DataBean.ListBean.class));
                        }
                        // A short page is the last one.
                        ShopSmartRefreshLayout.setEnableLoadMore(array.length() >= 10);
                        mShopSpAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after any answer, even one that failed to parse, so the load-more spinner
                // always stops.
                ShopSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps back the page onLoadMore advanced, so the next load-more asks for it
                // again; page 1 stays 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                ShopSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The spec button opens the spec picker, the cart button adds one item of a goods without
     * specs, and the rest of the row opens the goods page.
     */
    private void onGoodsClick(View view, int position) {
        Shop_spBean.DataBean.ListBean goods = mGoodsList.get(position);
        // The position indexes both goods lists, which getGoods keeps aligned.
        final String goodsId = mGoodsJson.get(position).optString("goodsid");
        switch (view.getId()) {
            case R.id.shop_sp_guige:
                startActivity(goodsIntent(SpecActivity.class, goodsId, goods));
                break;
            case R.id.shop_sp_gwc:
                // A goods without specs ("ISNO"): one item once the stock allows it.
                checkStock(goodsId, shopId, "ISNO", 1, "这件物品没有库存啦", new Runnable() {
                    @Override
                    public void run() {
                        addSktCarts(goodsId);
                    }
                });
                break;
            default:
                Intent intent = goodsIntent(SqGoodsActivity.class, goodsId, goods);
                intent.putExtra("SQ_goodsid", goodsId);
                // The goods page also gets the spec flag as text and the current text of shopGwcPs
                // under "PeiSong".
                intent.putExtra("SQ_goodsid_iS", String.valueOf(goods.getIsspec()));
                intent.putExtra("PeiSong", shopGwcPs.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens a goods screen (goods page or spec picker) for a goods of this shop.
     */
    private Intent goodsIntent(Class<?> screen, String goodsId, Shop_spBean.DataBean.ListBean goods) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("goodsid", goodsId);
        intent.putExtra("shopid", shopId);
        intent.putExtra("product", goods.getGoodsname());
        return intent;
    }

    private void addSktCarts(String goodsId) {
        Map<String, Object> map = new HashMap<>();
        // Always one item with the "ISNO" spec, matching the stock check made before this call.
        map.put("cartnum", "1");
        map.put("goodsid", goodsId);
        map.put("goodsspecid", "ISNO");
        map.put("isdirect", "0");
        map.put("shopid", shopId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/addSktCarts", cartParams(map), new OnAnswer() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    DuanxinBean bean = new Gson().fromJson(response, DuanxinBean.class);
                    if (bean.getCode() == 0) {
                        // On success the whole cart, rows and totals, is reloaded rather than
                        // patched.
                        refreshCart();
                    } else {
                        // Appending "" turns a null message into the text "null" instead of
                        // failing.
                        Toast.makeText(ShopActivity.this, bean.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens or closes the cart panel; opening reloads its rows and totals.
     */
    private void toggleCart() {
        if (IsGwc) {
            starGWC(false);
            shopGwcRelativeLayout.setVisibility(View.GONE);
            IsGwc = false;
        } else {
            // Opening makes the panel visible before starting the slide-up, then reloads its
            // content.
            shopGwcRelativeLayout.setVisibility(View.VISIBLE);
            starGWC(true);
            IsGwc = true;
            refreshCart();
        }
    }

    /**
     * Reloads the cart rows, then the cart's price and count.
     */
    private void refreshCart() {
        // The two requests run in parallel; rows and totals each update their own views when
        // answered.
        getGWClist();
        selectCartMoney();
    }

    /**
     * 获取购物车商品数据 (every row, ten a page)
     */
    private void getGWClist() {
        // Starting at page 1 clears the rows first; following pages append.
        getGWCpage(1);
    }

    /**
     * Loads one page of cart rows; page 1 replaces the list, a full page asks for the next.
     */
    private void getGWCpage(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        map.put("shopid", shopId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/list", cartParams(map), new OnAnswer() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    Sq_shop_gwcBean sq_shop_gwcBean = new Gson().fromJson(response, Sq_shop_gwcBean.class);
                    if (sq_shop_gwcBean.getCode() == 0) {
                        List<Sq_shop_gwcBean.DataBean.ListBean> rows = sq_shop_gwcBean.getData().getList();
                        // Example: 23 rows come as pages of 10, 10 and 3, and the short third page
                        // ends the chain; with exactly 20 rows an empty third page ends it.
                        if (page == 1) {
                            listst.clear();
                        }
                        // Rows stay in page order because each page is asked for only after the
                        // previous one answered.
                        listst.addAll(rows);
                        shop_gwcAdapter.notifyDataSetChanged();
                        if (rows.size() >= 10) {
                            getGWCpage(page + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds the cart's table name and the user to a cart request, after its own values.
     */
    private Map<String, Object> cartParams(Map<String, Object> map) {
        // Changes and returns the caller's own map; a "userid" the caller put would be replaced.
        map.put("sktCarts", "sktCarts");
        // The user id comes from stored preferences, with "" passed as the default.
        map.put("userid", SPF.getData(this, "UID", ""));
        return map;
    }

    /**
     * Minus sets the row's count one lower (at one, the delete button removes the row instead);
     * plus checks the stock for one more first.
     */
    private void onCartClick(View view, int position) {
        // The position comes from the cart adapter, which shows listst itself.
        Sq_shop_gwcBean.DataBean.ListBean row = listst.get(position);
        switch (view.getId()) {
            case R.id.sq_gwc_jian:
                // The lower count is sent without a stock check; only raising the count checks
                // stock.
                setSktCarts(position, row.getSktGoods().getGoodsid(), row.getSktGoodsSpecs().getSpecids(),
                        row.getGoodsspecname(), row.getShopid(), row.getCartnum() - 1);
                break;
            case R.id.sq_gwc_jia:
                // The stock is checked for the new total, e.g. a row of 3 asks whether at least 4
                // are in stock.
                checkSpecStock(position, row.getSktGoods().getGoodsid(), row.getShopid(), row.getSktGoodsSpecs().getSpecids(),
                        row.getCartnum() + 1, row.getGoodsspecname());
                break;
            case R.id.sq_gwc_jian_on:
                // Deleting sends the spec's numeric id as text, not the specids string the count
                // change sends.
                deleteCart(row.getSktGoods().getGoodsid(), row.getSktGoodsSpecs().getId() + "", row.getShopid());
                break;
        }
    }

    /**
     * 添加购物车: cartnum is the row's new total, not a change.
     */
    private void setSktCarts(final int p, String goodsid, String specids, String goodsspecname, String shopid, final int count) {
        Map<String, Object> map = new HashMap<>();
        // Sent as an int, while addSktCarts sends its count as the string "1".
        map.put("cartnum", count);
        map.put("goodsid", goodsid);
        map.put("goodsspecid", specids);
        map.put("goodsspecname", goodsspecname);
        map.put("isdirect", "0");
        map.put("shopid", shopid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/addSktCarts", cartParams(map), new OnAnswer() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    Sq_Gwc_czBean gwc_czBean = new Gson().fromJson(response, Sq_Gwc_czBean.class);
                    if (gwc_czBean.getCode() == 0) {
                        // The row is patched locally only on success, then just the totals are
                        // reloaded; the rows are not fetched again.
                        listst.get(p).setCartnum(count);
                        shop_gwcAdapter.notifyDataSetChanged();
                        selectCartMoney();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Raises a cart row to count items once the stock allows it.
     */
    private void checkSpecStock(final int p, final String goodsid, final String shopid, final String specsid, final int count, final String goodsname) {
        checkStock(goodsid, shopid, specsid, count, "当前库存不足", new Runnable() {
            @Override
            public void run() {
                setSktCarts(p, goodsid, specsid, goodsname, shopid, count);
            }
        });
    }

    /**
     * 检查商品规格库存是否足够: the stock must be at least count for inStock to run; else noStock is
     * shown.
     */
    private void checkStock(String goodsid, String shopid, String specids, final int count, final String noStock, final Runnable inStock) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsid", goodsid);
        map.put("shopid", shopid);
        map.put("specids", specids);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/checkSktGoodsSpecsIsOk", map, new OnAnswer() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    Sq_GoodsSizeBean specsBean = new Gson().fromJson(response, Sq_GoodsSizeBean.class);
                    // A non-zero code shows nothing and runs nothing.
                    if (specsBean.getCode() == 0) {
                        // Example: a stock of 3 with count 4 shows noStock; a stock of 4 runs
                        // inStock.
                        if (specsBean.getData().getNum() >= count) {
                            inStock.run();
                        } else {
                            Toast.makeText(ShopActivity.this, noStock, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 减少一件购物车 (removes the row)
     */
    private void deleteCart(String goodsid, String goodspecid, String shopid) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsid", goodsid);
        map.put("goodsspecid", goodspecid);
        map.put("shopid", shopid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/deleteCart", cartParams(map), new OnAnswer() {
            @Override
            public void onResponse(String response, int id) {
                // The cart reloads on any answer, whether or not the delete succeeded.
                refreshCart();
            }
        });
    }

    /**
     * 清空购物车: removes every listed row at once.
     */
    private void clearCart() {
        // An empty list sends nothing, as there are no ids to remove.
        if (listst.isEmpty()) {
            return;
        }
        // The ids go both into the path and into the "cartids" field; this request carries no user
        // id, unlike those built with cartParams.
        String cartids = cartIds();
        Map<String, String> params = new HashMap<>();
        params.put("cartids", cartids);
        OkHttpUtils
                .post()
                .url(APP_URL.api + "/api/sktcarts/remove/" + cartids)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Totals and rows reload on any answer; a failed request changes nothing.
                        selectCartMoney();
                        getGWClist();
                    }
                });
    }

    /**
     * The ids of every cart row, comma-separated.
     */
    private String cartIds() {
        // Example: rows with cartids 3 and 7 give "3,7"; no rows give "".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < listst.size(); i++) {
            if (i > 0) {
                ids.append(",");
            }
            // Only rows already loaded into listst are included.
            ids.append(listst.get(i).getCartid());
        }
        return ids.toString();
    }

    /**
     * 获取购物车商品价格和数量: an empty cart shows the grey icon and the minimum-order text
     * instead of the price and the checkout button.
     */
    private void selectCartMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopid", shopId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/selectCartMoney", cartParams(map), new OnAnswer() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    Sq_GoodsCart_mBean cart_mBean = new Gson().fromJson(response, Sq_GoodsCart_mBean.class);
                    if (cart_mBean.getCode() != 0) {
                        return;
                    }
                    // The server's item count; zero switches the bar to its empty layout.
                    int size = cart_mBean.getData().getSktCartsSize();
                    if (size != 0) {
                        shopGwcIV.setImageResource(R.mipmap.gwc_ok);
                        // The server's goods money formatted by df, e.g. 12.5 shows as "￥12.50".
                        shopGwcJg.setText("￥" + df.format(cart_mBean.getData().getGoodsMoney()));
                        shopGwcXd.setVisibility(View.VISIBLE);
                        shopGwcJg.setVisibility(View.VISIBLE);
                        shopGwcQs.setVisibility(View.GONE);
                        // From 1000 items on, the count moves to the wider badge.
                        if (size >= 1000) {
                            shopGwcSl1.setVisibility(View.GONE);
                            shopGwcSl2.setVisibility(View.VISIBLE);
                            shopGwcSl2.setText(size + "");
                        } else {
                            shopGwcSl2.setVisibility(View.GONE);
                            shopGwcSl1.setVisibility(View.VISIBLE);
                            shopGwcSl1.setText(size + "");
                        }
                        shopGwcSlB.setText("（共" + size + "件商品）");
                    } else {
                        shopGwcIV.setImageResource(R.mipmap.gwc_on);
                        shopGwcXd.setVisibility(View.GONE);
                        shopGwcJg.setVisibility(View.GONE);
                        shopGwcQs.setVisibility(View.VISIBLE);
                        shopGwcSl1.setVisibility(View.GONE);
                        shopGwcSl2.setVisibility(View.GONE);
                        shopGwcSlB.setText("（共0件商品）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends every cart row to checkout; the order screen gets the server's answer and the ids as
     * "[3,7]".
     */
    private void upOrderSelectCarAndAdresses() {
        // An empty listst gives "[]"; the checkout button is shown only while the server's count
        // is non-zero.
        final String cartid = "[" + cartIds() + "]";
        Map<String, Object> map = new HashMap<>();
        map.put("cartid", cartid);
        map.put("shopid", shopId);
        // The user goes under "usersid" here, and cartParams is not used.
        map.put("usersid", SPF.getData(this, "UID", ""));
        map.put("submitType", "1");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/upOrderSelectCarAndAdresses", map, new OnAnswer() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    Sq_OrderBean orderBean = new Gson().fromJson(response, Sq_OrderBean.class);
                    if (orderBean.getCode() == 0) {
                        Intent intent = new Intent(ShopActivity.this, Sq_OrderActivity.class);
                        // The order screen gets the full answer as text, checked here only for its
                        // code.
                        intent.putExtra("Sq_Order", response);
                        intent.putExtra("Sq_cartid", cartid);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Slides the detail panel down into place.
     */
    private void starD(View view) {
        // Starts two of its own heights above its place and slides to rest over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * Slides the cart panel up from the bottom (show) or down out of view.
     */
    private void starGWC(boolean show) {
        // Measured in parent heights: showing moves from one height below to its place, hiding
        // moves back down.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, show ? 1.0f : 0.0f,
                Animation.RELATIVE_TO_PARENT, show ? 0.0f : 1.0f);
        animation.setDuration(200);
        shopGwcRelativeLayout.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // Back closes the open cart panel or detail panel first.
        if (IsGwc) {
            toggleCart();
        } else if (shopFIv.getVisibility() == View.VISIBLE) {
            // Unlike the panel's close button, this keeps the panel's scroll position.
            shopFIv.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
