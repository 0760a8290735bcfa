/*
 * Shows one goods item of a shop together with a slide-up cart panel for that same shop. The item
 * side begins in initView: showSktGoods fills the banner, name, monthly sales, price and the two
 * tabs. The cart side is read by two requests that always run as a pair. getGWClist reloads the
 * rows page by page into listst, and selectCartMoney refreshes the total and the count. The pair
 * runs on resume, when the panel opens and after every change to the cart. Changes to row counts
 * go through a stock check first, then an add request, then a local update. The IsGwc flag records
 * whether the panel is open.
 */
package com.yl.wisdom.ui.business_circle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.YueVpAdapter;
import com.yl.wisdom.adapter.business_circle.Shop_gwcAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.Shop_DeatBean;
import com.yl.wisdom.bean.Sq_GoodsBean;
import com.yl.wisdom.bean.Sq_GoodsCart_mBean;
import com.yl.wisdom.bean.Sq_GoodsSizeBean;
import com.yl.wisdom.bean.Sq_Gwc_czBean;
import com.yl.wisdom.bean.Sq_OrderBean;
import com.yl.wisdom.bean.Sq_shop_gwcBean;
import com.yl.wisdom.fragment.business_circle_fragment.Goods_DetaFragment;
import com.yl.wisdom.fragment.business_circle_fragment.Goods_JSFragment;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.Main3Activity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.IndicatorLineUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SqGoodsActivity extends BaseActivity {
    @BindView(R.id.sp_goods_bannr)
    Banner spGoodsBannr;
    @BindView(R.id.sp_goods_name)
    TextView spGoodsName;
    @BindView(R.id.sp_goods_xiaolian)
    TextView spGoodsXiaolian;
    @BindView(R.id.sp_goods_tab)
    TabLayout spGoodsTab;
    @BindView(R.id.sp_goods_vp)
    ViewPager spGoodsVp;
    @BindView(R.id.sp_goods_jg)
    TextView spGoodsJg;
    @BindView(R.id.sp_goods_guige)
    TextView spGoodsGuige;
    @BindView(R.id.sp_goods_guige_on)
    TextView spGoodsGuigeOn;
    @BindView(R.id.shop_gwc_iv)
    ImageView shopGwcIv;
    @BindView(R.id.shop_gwc)
    RelativeLayout shopGwc;
    @BindView(R.id.shop_gwc_jg)
    TextView shopGwcJg;
    @BindView(R.id.shop_gwc_ps)
    TextView shopGwcPs;
    @BindView(R.id.shop_gwc_qs)
    TextView shopGwcQs;
    @BindView(R.id.shop_gwc_xd)
    TextView shopGwcXd;
    @BindView(R.id.shop_gwc_sl_1)
    TextView shopGwcSl1;
    @BindView(R.id.shop_gwc_sl_b)
    TextView shopGwcSlB;
    @BindView(R.id.shop_gwc_sl_2)
    TextView shopGwcSl2;
    @BindView(R.id.shop_gwcsl)
    TextView shopGwcsl;
    @BindView(R.id.shop_b)
    RelativeLayout shopB;

    @BindView(R.id.sq_goods_RelativeLayout)
    RelativeLayout sqGoodsRelativeLayout;
    /**
     * Cart rows for this shop, shared by the adapter, the row click handlers, the clear-all
     * handler and the order request. It is refilled in place and never replaced, so the adapter
     * keeps seeing the same list.
     */
    List<Sq_shop_gwcBean.DataBean.ListBean> listst;
    private YueVpAdapter mYueVpAdapter;
    /**
     * Banner image URLs. showSktGoods appends one entry for each comma-separated part of the goods
     * image field.
     */
    private List mIntegers;
    Shop_gwcAdapter shop_gwcAdapter;
    @BindView(R.id.shop_gwc_RecyclerView)
    RecyclerView shopGwcRecyclerView;
    @BindView(R.id.shop_b_r)
    RelativeLayout shopBR;
    @BindView(R.id.shop_gwc_RelativeLayout)
    RelativeLayout shopGwcRelativeLayout;
    @BindView(R.id.shop_gwc_RecyclerView_View)
    View shopGwcRecyclerViewView;
    @BindView(R.id.shop_CoordinatorLayout)
    CoordinatorLayout shopCoordinatorLayout;
    @BindView(R.id.goods_off)
    LinearLayout goodsOff;
    @BindView(R.id.iv_dianhua)
    ImageView ivDianhua;
    @BindView(R.id.shop_tv_dianhua)
    TextView shopTvDianhua;

    @Override
    protected int setLayoutId() {
        // The list is created here, before any response can append image URLs to it.
        mIntegers = new ArrayList<>();
        return R.layout.activity_sq_goods;

    }
    @BindView(R.id.appbar)
    AppBarLayout appbar;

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
        getTitlebar().setTitle("详情");
        // An extra of "0" shows the button that adds the item straight to the cart after a stock
        // check. Any other value, including a missing extra, shows the button that opens
        // SpecActivity instead.
        if ("0".equals(getIntent().getStringExtra("SQ_goodsid_iS"))){
            spGoodsGuigeOn.setVisibility(View.VISIBLE);
            spGoodsGuige.setVisibility(View.GONE);
        }else {
            spGoodsGuigeOn.setVisibility(View.GONE);
            spGoodsGuige.setVisibility(View.VISIBLE);
        }
        showSktGoods();
        // The adapter is built here but only attached to the RecyclerView once the first cart page
        // arrives.
        shopGwcRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listst = new ArrayList<>();
        shop_gwcAdapter = new Shop_gwcAdapter(this, R.layout.shop_gwc_adapter, listst);
        // The order button sends every row currently in listst. It does not check whether the list
        // is empty.
        shopGwcXd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listst != null){
                    upOrderSelectCarAndAdresses();
                }

            }
        });
        // The delivery text is copied as is from the launching intent.
        shopGwcPs.setText(getIntent().getStringExtra("PeiSong"));
        // Tapping the panel's background toggles it, exactly like the cart icon handled in
        // onViewClicked. Opening it also reloads the rows and the totals.
        shopGwcRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsGwc) {
                    starGWC_on(shopGwcRelativeLayout);
                    shopGwcRelativeLayout.setVisibility(View.GONE);
                    IsGwc = false;
                } else {
                    shopGwcRelativeLayout.setVisibility(View.VISIBLE);
                    starGWC(shopGwcRecyclerView);
                    IsGwc = true;
                    getGWClist();
                    selectCartMoney();
                }
            }
        });
    }
   /**
    * Loads the goods record named by the "SQ_goodsid" extra. If the code is 0 it fills the header,
    * starts the banner and builds the two tabs. Any other code leaves the views unchanged.
    */
   public void showSktGoods(){
       Map<String, String> map = new HashMap<>();
       map.put("goodsid", getIntent().getStringExtra("SQ_goodsid"));
       map.put("sktGoods", "sktGoods");
       new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/showSktGoods", map, new OkHttp.Iok_Post() {
           @Override
           public void onResponse(String response, int id) {
               Log.e("showSktGoods", ">>>" + response);
               Sq_GoodsBean goodsBean = new Gson().fromJson(response, Sq_GoodsBean.class);
               if (goodsBean.getCode() == 0){
                   String goodsimg = goodsBean.getData().getSktGoods().getGoodsimg();
                   // The image field is a comma list. For example "a.jpg,b.jpg" gives two banner
                   // slides, and the ImageLoader below casts each entry back to a String for
                   // Glide.
                   String[] goodsimgArr = goodsimg.split(",");
                  for (int y = 0;y < goodsimgArr.length; y++){
                      mIntegers.add(goodsimgArr[y]);
                  }
                   spGoodsBannr.setImages(mIntegers);
                   spGoodsBannr.setImageLoader(new ImageLoader() {
                       @Override
                       public void displayImage(Context context, Object path, ImageView imageView) {
                           Glide.with(SqGoodsActivity.this).load((String) path).into(imageView);
                       }
                   }).start();
                   spGoodsName.setText(goodsBean.getData().getSktGoods().getGoodsname());
                   spGoodsXiaolian.setText("月售:" + goodsBean.getData().getSktGoods().getSalenum());
                   // Prices go through df, so a price of 12.5 shows as "￥12.50".
                   spGoodsJg.setText("￥" + df.format(goodsBean.getData().getSktGoods().getShopprice()));
                   ArrayList<Fragment> list = new ArrayList<>();
                   list.add(new Goods_DetaFragment(goodsBean.getData().getSktGoods()));
                   // The goods id arrives as text and must be numeric, because Integer.parseInt
                   // throws on anything else.
                   list.add(Goods_JSFragment.newInstance(Integer.parseInt(goodsBean.getData().getSktGoods().getGoodsid())));
                   ArrayList<String> list_title = new ArrayList<>();
                   list_title.add("简介");
                   list_title.add("评价");
                   mYueVpAdapter = new YueVpAdapter(getSupportFragmentManager(), list, list_title);
                   spGoodsVp.setAdapter(mYueVpAdapter);
                   spGoodsTab.setupWithViewPager(spGoodsVp);
                   IndicatorLineUtil.setIndicator(spGoodsTab, 40, 40);

               // This listener is attached only after a successful load, so until then the
               // direct-add button does nothing. It checks stock using the goods and shop ids from
               // the response, not from the intent.
               spGoodsGuigeOn.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       checkSktGoodsSpecsIsOk(goodsBean.getData().getSktGoods().getShopid(), goodsBean.getData().getSktGoods().getGoodsid());
                   }
               });
               }

           }
           @Override
           public void onError(Call call, Exception e, int id) {
               Log.e("showSktGoods", ">>>" + e);
           }
       });

   }

    /**
     * Handles three views: the phone icon, the spec button and the cart icon.
     */
    @OnClick({R.id.sp_goods_guige, R.id.shop_gwc,R.id.iv_dianhua})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dianhua:
                // Looks up the shop first, because the number to dial comes from the shop record.
                getSktShopById();
                break;
            case R.id.sp_goods_guige:
                // Forwards the goodsid, shopid and product extras of this activity unchanged. Note
                // the key is "goodsid", not the "SQ_goodsid" used by showSktGoods.
                Intent intent = new Intent(SqGoodsActivity.this, SpecActivity.class);
                intent.putExtra("goodsid", getIntent().getStringExtra("goodsid"));
                intent.putExtra("shopid", getIntent().getStringExtra("shopid"));
                intent.putExtra("product", getIntent().getStringExtra("product"));
                startActivity(intent);
                break;
            case R.id.shop_gwc:
                // The same toggle as the panel background click. Closing plays the slide-down
                // animation and hides the panel right away. Opening shows it, slides it up and
                // refreshes the data.
                if (IsGwc) {
                    starGWC_on(shopGwcRelativeLayout);
                    shopGwcRelativeLayout.setVisibility(View.GONE);
                    IsGwc = false;
                } else {
                    shopGwcRelativeLayout.setVisibility(View.VISIBLE);
                    starGWC(shopGwcRecyclerView);
                    IsGwc = true;
                    getGWClist();
                    selectCartMoney();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base class has run.
        ButterKnife.bind(this);
    }

    /**
     * 获取购物车商品数据 (every row, ten a page)
     */

    private void getGWClist() {
        // Always starts from page 1, so that the first response clears the old rows.
        getGWCpage(1);
    }

    /**
     * Loads one page of cart rows; page 1 replaces the list, a full page asks for the next.
     */
    private void getGWCpage(final int page) {
        Map<String, String> map = new HashMap<>();
        // The page size of 10 here must match the threshold of 10 used below to decide whether to
        // ask for another page.
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        map.put("shopid", getIntent().getStringExtra("shopid"));
        map.put("sktCarts", "sktCarts");
        map.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                final Sq_shop_gwcBean sq_shop_gwcBean = new Gson().fromJson(response, Sq_shop_gwcBean.class);
                if (sq_shop_gwcBean.getCode() == 0) {
                    // Refills the shared list in place, because the adapter and
                    // upOrderSelectCarAndAdresses both read listst.
                    if (page == 1) {
                        listst.clear();
                    }
                    listst.addAll(sq_shop_gwcBean.getData().getList());
                    // A full page triggers the next one. For example, 23 rows arrive as pages of
                    // 10, 10 and 3, and paging stops after the third. With exactly 20 rows, a
                    // third request returns nothing and stops.
                    if (sq_shop_gwcBean.getData().getList().size() >= 10) {
                        getGWCpage(page + 1);
                    }

                    // position indexes both the adapter rows and listst.
                    shop_gwcAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            switch (view.getId()) {
                                // Minus sends the current count less one as the new count, with no
                                // stock check. A count of 3 is sent as 2.
                                case R.id.sq_gwc_jian:
                                    setSktCarts(position,
                                            listst.get(position).getSktGoods().getGoodsid(),
                                            listst.get(position).getSktGoodsSpecs().getSpecids(),
                                            listst.get(position).getGoodsspecname(),
                                            listst.get(position).getShopid(),
                                            listst.get(position).getCartnum() - 1
                                    );
                                    break;
                                // Plus asks for a stock check on the current count plus one, and
                                // adds only if the stock covers it. A count of 3 asks whether 4
                                // are available.
                                case R.id.sq_gwc_jia:
                                    checkSktGoodsSpecsIsOk(position,
                                            listst.get(position).getSktGoods().getGoodsid(),
                                            listst.get(position).getShopid(),
                                            listst.get(position).getSktGoodsSpecs().getSpecids(),
                                            listst.get(position).getCartnum() + 1,
                                            listst.get(position).getGoodsspecname()
                                    );

                                    break;
                                // Removal sends the spec record's id, not the specids string used
                                // by plus and minus, then reloads everything when the response
                                // arrives.
                                case R.id.sq_gwc_jian_on:
                                    deleteCart(position,
                                            listst.get(position).getSktGoods().getGoodsid(),
                                            listst.get(position).getSktGoodsSpecs().getId() + "",
                                            listst.get(position).getShopid()
                                    );
                                    break;
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    // The adapter and listeners are set again on every page response, each time
                    // pointing at the same listst.
                    shopGwcRecyclerView.setAdapter(shop_gwcAdapter);
                    // Clear-all joins every cart id with commas and drops the last comma. Ids 7
                    // and 9 build "7,9," and send "7,9". An empty list sends nothing.
                    goodsOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listst != null && listst.size() > 0) {
                                String mCartid = "";
                                for (int i = 0; i < listst.size(); i++) {
                                    mCartid = mCartid + listst.get(i).getCartid() + ",";
                                }
                                Log.e("deleteGoods >>> ", mCartid);
                                deleteGoods(mCartid.substring(0, mCartid.length() - 1));
                            }
                        }
                    });

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {


            }
        });

    }
    /**
     * 添加购物车
     */
    private void setSktCarts(int p, String goodsid, String specids, String goodsspecname, String shopid, int count) {
        Map<String, Object> map = new HashMap<>();
        // cartnum carries the whole new count for the row, not a difference. isdirect is always
        // "0" here.
        map.put("cartnum", count);
        map.put("goodsid", goodsid);
        map.put("goodsspecid", specids);
        map.put("goodsspecname", goodsspecname);
        map.put("isdirect", "0");
        map.put("shopid", shopid);
        map.put("sktCarts", "sktCarts");
        map.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/addSktCarts", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                Sq_Gwc_czBean gwc_czBean = new Gson().fromJson(response, Sq_Gwc_czBean.class);
                if (gwc_czBean.getCode() == 0) {
                    // On success the row at position p takes the count that was sent, so the list
                    // matches the server without a reload. The totals are then fetched again.
                    if (listst != null){
                        listst.get(p).setCartnum(count);
                    }
                    shop_gwcAdapter.notifyDataSetChanged();
                    selectCartMoney();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("addSktCarts", e + "");

            }
        });
    }

    /**
     * True while the cart panel is open. All three toggles, and onBackPressed, read and flip it.
     */
    private boolean IsGwc = false;
    /**
     * Always shows two decimals: 3 shows as "3.00" and 0.456 as "0.46".
     */
    private DecimalFormat df = new DecimalFormat("####0.00");

    /**
     * 检查商品规格库存是否足够
     */

    private void checkSktGoodsSpecsIsOk(int p, String goodsid, String shopid, String specsid, int countt, String goodsname) {
        Map<String, String> map = new HashMap<>();
        // Appending "" turns a null id into the text "null" instead of leaving the map value null.
        map.put("goodsid", goodsid + "");
        map.put("shopid", shopid + "");
        map.put("specids", specsid + "");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/checkSktGoodsSpecsIsOk", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                // A code other than 0, or a failed request, ends the chain with no message and no
                // cart change.
                Sq_GoodsSizeBean specsBean = new Gson().fromJson(response, Sq_GoodsSizeBean.class);
                if (specsBean.getCode() == 0) {
                    // Stock must be at least the requested count. With num 5, a count of 5 goes
                    // through and 6 is refused.
                    if (specsBean.getData().getNum() >= countt) {
                        setSktCarts(p, goodsid, specsid, goodsname, shopid, countt);
                    } else {
                        Toast.makeText(SqGoodsActivity.this, "当前库存不足", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 获取购物车商品价格和数量
     */
    private void selectCartMoney() {
        // Returns the money total and the row count for this user and shop. Both drive the bar
        // under the panel.
        Map<String, String> map = new HashMap<>();
        map.put("shopid", getIntent().getStringExtra("shopid"));
        map.put("sktCarts", "sktCarts");
        map.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/selectCartMoney", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Sq_GoodsCart_mBean cart_mBean = new Gson().fromJson(response, Sq_GoodsCart_mBean.class);
                if (cart_mBean.getCode() == 0) {
                    // A count of zero switches the bar to its empty state. In that state the price
                    // and order button are hidden and the shopGwcQs text is shown.
                    if (cart_mBean.getData().getSktCartsSize() != 0) {
                        shopGwcIv.setImageResource(R.mipmap.gwc_ok);
                        shopGwcJg.setText("￥" + df.format(cart_mBean.getData().getGoodsMoney()));
                        shopGwcXd.setVisibility(View.VISIBLE);
                        shopGwcJg.setVisibility(View.VISIBLE);
                        shopGwcQs.setVisibility(View.GONE);
                        // Counts of 1000 or more are shown in shopGwcSl2 rather than shopGwcSl1.
                        // For example, 1200 goes to the second view and 12 to the first.
                        if (cart_mBean.getData().getSktCartsSize() >= 1000) {
                            shopGwcSl1.setVisibility(View.GONE);
                            shopGwcSlB.setText("（共0件商品）");
                            shopGwcSl2.setVisibility(View.VISIBLE);
                            shopGwcSl2.setText(cart_mBean.getData().getSktCartsSize() + "");
                        } else {
                            shopGwcSl2.setVisibility(View.GONE);
                            shopGwcSl1.setVisibility(View.VISIBLE);
                            shopGwcSl1.setText(cart_mBean.getData().getSktCartsSize() + "");
                            shopGwcSlB.setText("（共" + cart_mBean.getData().getSktCartsSize() + "件商品）");
                        }

                    } else {

                        // Empty cart: switches to the other icon and hides both count views.
                        shopGwcIv.setImageResource(R.mipmap.gwc_on);
                        shopGwcXd.setVisibility(View.GONE);
                        shopGwcJg.setVisibility(View.GONE);
                        shopGwcQs.setVisibility(View.VISIBLE);
                        shopGwcSl1.setVisibility(View.GONE);
                        shopGwcSlB.setText("（共0件商品）");
                        shopGwcSl2.setVisibility(View.GONE);


                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 减少一件购物车
     */
    private void deleteCart(int p, String goodsid, String goodspecid, String shopid) {
        // Removes the given goods and spec of this shop from the user's cart.
        Map<String, String> map = new HashMap<>();
        map.put("goodsid", goodsid + "");
        map.put("goodsspecid", goodspecid);
        map.put("shopid", shopid + "");
        map.put("sktCarts", "sktCarts");
        map.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/deleteCart", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                // Reloads the list and the totals whatever code the server returned, so the panel
                // shows the server's state either way.
                getGWClist();
                selectCartMoney();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("deleteCart", " >> " + e);
            }
        });
    }
    /**
     * 关闭窗体动画-向下移动
     */
    public void starGWC_on(View view) {
        // Moves the panel from its place down by one full parent height. The view is hidden just
        // after the animation starts.
        TranslateAnimation closeAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, (float) 0.0,
                Animation.RELATIVE_TO_PARENT, (float) 0.0,
                Animation.RELATIVE_TO_PARENT, (float) 0.0,
                Animation.RELATIVE_TO_PARENT, (float) 1.0);
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Always animates shopGwcRelativeLayout, whatever view is passed in.
        shopGwcRelativeLayout.setAnimation(closeAnimation);
        closeAnimation.setDuration(200);
        closeAnimation.start();
    }

    /**
     * 显示窗体动画
     */
    public void starGWC(View view) {
        // The reverse of starGWC_on. It starts one parent height below and slides up to the
        // resting place over 200 ms.
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, (float) 0.0,
                Animation.RELATIVE_TO_PARENT, (float) 0.0,
                Animation.RELATIVE_TO_PARENT, (float) 1.0,
                Animation.RELATIVE_TO_PARENT, (float) 0.0);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        shopGwcRelativeLayout.setAnimation(showAnimation);
        showAnimation.setDuration(200);
        showAnimation.start();
    }
    /**
     * 添加一件购物车
     */

    private void checkSktGoodsSpecsIsOk(String shopid,  String goodid) {
        // Used by the direct-add button. It sends the literal "ISNO" as specids, which addSktCarts
        // also sends as goodsspecid.
        Map<String, String> map = new HashMap<>();
        map.put("goodsid", goodid + "");
        map.put("shopid", shopid + "");
        map.put("specids", "ISNO" + "");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/checkSktGoodsSpecsIsOk", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                Sq_GoodsSizeBean specsBean = new Gson().fromJson(response, Sq_GoodsSizeBean.class);
                if (specsBean.getCode() == 0) {
                    // Here any stock above zero is enough, because only one unit is added. With
                    // num 0 the "no stock" toast shows.
                    if (specsBean.getData().getNum() > 0) {
                        addSktCarts(shopid, goodid);
                    } else {
                        Toast.makeText(SqGoodsActivity.this, "这件物品没有库存啦", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    private void addSktCarts(String shopid, String goodid) {
        Map<String, String> map = new HashMap<>();
        // Adds exactly one unit, whatever is already in the cart.
        map.put("cartnum", "1");
        map.put("goodsid", goodid);
        map.put("goodsspecid", "ISNO");
        map.put("isdirect", "0");
        map.put("shopid", shopid);
        map.put("sktCarts", "sktCarts");
        map.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/addSktCarts", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                DuanxinBean gwc_czBean = new Gson().fromJson(response, DuanxinBean.class);
                if (gwc_czBean.getCode() == 0) {
                    // On success it opens Main3Activity and does not stay on this screen. Any
                    // other code shows the server's message.
                    startActivity(new Intent(SqGoodsActivity.this, Main3Activity.class));
                } else {
                    Toast.makeText(SqGoodsActivity.this, gwc_czBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    /**
     * 重启继续调接口
     */
    @Override
    protected void onResume() {
        // Reloads the cart each time the screen returns to the front, for example after
        // SpecActivity, so changes made there show up.
        super.onResume();
        getGWClist();
        selectCartMoney();
    }

    /**
     * 清空购物车
     */
    private void deleteGoods(String mCartid) {
        // Calls OkHttpUtils directly instead of the OkHttp wrapper. The joined ids go both into
        // the URL path and into the cartids parameter.
        final Map<String, String> params = new HashMap<>();
        params.put("cartids", mCartid);
        OkHttpUtils
                .post()
                .url(APP_URL.api + "/api/sktcarts/remove/" + mCartid)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Refreshes the totals and the list whatever the response was, so the
                        // panel reflects what the server kept.
                        selectCartMoney();
                        getGWClist();
                    }
                });
    }

    private void upOrderSelectCarAndAdresses() {
        // Joins the cart ids with commas and no trailing comma. For ids 7 and 9 it builds "7,9",
        // which is then sent as "[7,9]". An empty list gives "[]".
        String cartid = "";
        if (listst != null){
            for (int i = 0;i < listst.size();i++){
                if (i == listst.size() - 1){
                    cartid = cartid + listst.get(i).getCartid();
                }else {
                    cartid = cartid + listst.get(i).getCartid() + ",";
                }
            }
        }
        Map<String,String> map = new HashMap<>();
        map.put("cartid","[" + cartid + "]");
        map.put("shopid", getIntent().getStringExtra("shopid"));
        map.put("usersid", SPF.getData(this, "UID", ""));
        map.put("submitType","1");
        // A final copy is needed so the callback can reuse the same id list when it opens the
        // order screen.
        String finalCartid = cartid;
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/upOrderSelectCarAndAdresses", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Sq_OrderBean orderBean  = new Gson().fromJson(response,Sq_OrderBean.class);
               // On success the raw response and the bracketed ids are passed to Sq_OrderActivity.
               // Any other code, or a failed request, shows nothing.
               if (orderBean.getCode() == 0){
                   Intent intent = new Intent(SqGoodsActivity.this,Sq_OrderActivity.class);
                   intent.putExtra("Sq_Order", response);
                   intent.putExtra("Sq_cartid", "[" + finalCartid + "]");
                   startActivity(intent);
               }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    private void getSktShopById() {
        // Fetches the shop record only to get a number to dial.
        Map<String, String> map = new HashMap<>();
        map.put("shopid", getIntent().getStringExtra("shopid"));
        map.put("sktShops", "sktShops");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktshops/getSktShopById", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Shop_DeatBean shop_deatBean = new Gson().fromJson(response, Shop_DeatBean.class);
                if (shop_deatBean.getCode() == 0) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        // The landline is preferred and the mobile is used when it is empty. If
                        // both are empty a toast shows and nothing is dialed. ACTION_DIAL only
                        // opens the dialer with the number filled in.
                        if (!TextUtils.isEmpty(shop_deatBean.getData().getSktShops().getTelephone())) {
                            intent.setData(Uri.parse("tel:" + shop_deatBean.getData().getSktShops().getTelephone()));
                        } else if (!TextUtils.isEmpty(shop_deatBean.getData().getSktShops().getMobile())) {
                            intent.setData(Uri.parse("tel:" + shop_deatBean.getData().getSktShops().getMobile()));
                        } else {
                            ToastUtil.show(SqGoodsActivity.this, "当前店铺无法下单");
                            return;
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // With the panel open, Back closes it and keeps the screen. Only a second Back leaves the
        // activity.
        if (IsGwc){
            starGWC_on(shopGwcRelativeLayout);
            shopGwcRelativeLayout.setVisibility(View.GONE);
            IsGwc = false;
        }else {
            super.onBackPressed();
        }

    }
}
