/*
 * Shows the user's shopping cart as a paged list where rows can be selected, quantities changed,
 * selected rows deleted, and the selection sent to order confirmation. getShopCard fetches pages
 * of ten into mShopCardBeanList, which the adapter shows through an EmptyWrapper. Refresh restarts
 * at page 1, and load more appends the next page, stepping pageNum back if the request fails. A
 * quantity tap first asks checkSktGoodsSpecsIsOk for stock, then eidtShopCard posts the clamped
 * count and selectCartMoney broadcasts the new cart size. Each row's choose flag is the selection
 * state behind the totals, the select-all icon and the cart id string.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.ShopCardAdatper;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.EventShopCardNum;
import com.yl.wisdom.bean.ShopCardBean;
import com.yl.wisdom.bean.Sq_GoodsCart_mBean;
import com.yl.wisdom.bean.Sq_GoodsSizeBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.EventGeneretaOrder;
import com.yl.wisdom.event.ScanEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GroupUtilShopCard;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.oneclick.AntiShake;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Also acts as the pull-to-refresh and load-more listener for refreshLayout, so both gestures go
 * straight to onRefresh and onLoadMore.
 */
public class ShopCardActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.tv_sellte)
    TextView tvSellte;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recycler_shopcard)
    RecyclerView recyclerShopcard;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_jiesuan)
    LinearLayout llJiesuan;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    /**
     * 1-based page index sent to the list request; load more increments it before the request and
     * a failed load takes it back one step.
     */
    private int pageNum = 1;
    private ShopCardAdatper mShopCardAdatper;
    private List<ShopCardBean.DataBean.ListBean> mShopCardBeanList = new ArrayList<>();
    /**
     * Decides whether a list response is appended to the current rows (true) or replaces them
     * (false).
     */
    private boolean isLoadMore = false;
    /**
     * True only when the last list response left at least one row; while false the title bar's
     * right button does nothing.
     */
    private boolean canEdit = false;
    /**
     * True while the delete button replaces the checkout bar.
     */
    private boolean isEdit = false;
    /**
     * Holds whether every row is chosen; the select-all control flips it and isCheckAll recomputes
     * it after row changes.
     */
    private boolean checkAll = false;
    private EmptyWrapper mEmptyWrapper;
    private AntiShake mAntiShake;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_card;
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
    protected void receiveEvent(Event event) {
        // Reloads the cart from page 1 when the received order event reports isGenerate true.
        EventGeneretaOrder eventGeneretaOrder = (EventGeneretaOrder) event.getData();
        if (eventGeneretaOrder.isGenerate()) {
            onRefresh(refreshLayout);
        }
    }


    @Override
    protected void initView() {
        getTitlebar().setRightTitle("管理");
        getTitlebar().setTitle("购物车");
        recyclerShopcard.setLayoutManager(new LinearLayoutManager(this));
        //取消局部刷新动画效果(闪烁)
        ((DefaultItemAnimator) recyclerShopcard.getItemAnimator()).setSupportsChangeAnimations(false);
        mShopCardAdatper = new ShopCardAdatper(this, R.layout.adapter_item_shopcard, mShopCardBeanList);
        // Notifications go to this wrapper, not the inner adapter, so that it can swap in the
        // empty view when the list has no rows.
        mEmptyWrapper = new EmptyWrapper<>(mShopCardAdatper);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_shopcard, recyclerShopcard, false);
        // The empty view's continue button posts event 4113 carrying ScanEvent(true), then closes
        // this screen.
        view.findViewById(R.id.tv_goon).setOnClickListener(v -> {
            EventBusUtil.sendEvent(new Event<>(4113, new ScanEvent(true)));
            finish();
        });
        mEmptyWrapper.setEmptyView(view);
        recyclerShopcard.setAdapter(mEmptyWrapper);
        getShopCard();
        mAntiShake = new AntiShake();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mShopCardAdatper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (view.getId()) {
                    //点击选择或取消
                    case R.id.iv_check:
                        // Flips the tapped row, then isCheckAll refreshes the select-all icon and
                        // the totals before the row is redrawn.
                        mShopCardBeanList.get(position).setChoose(!mShopCardBeanList.get(position).isChoose());
                        checkAll = isCheckAll();
                        mEmptyWrapper.notifyItemChanged(position);
                        break;
                    //点击+号
                    case R.id.tv_add:
                        // Operation 1 means increment; the callback receives a count already
                        // clamped to stock and only fires if the stock check returns code 0.
                        checkSktGoodsSpecsIsOk(position, 1, new GoodsNumChangeLisntener() {
                            @Override
                            public void onNumChange(int num) {
                                eidtShopCard(position, num);
                            }
                        });
                        break;
                    //点击-号
                    case R.id.tv_reduce:
                        // Operation 2 means decrement, with the same stock clamping; the result
                        // never goes below 1.
                        checkSktGoodsSpecsIsOk(position, 2, new GoodsNumChangeLisntener() {
                            @Override
                            public void onNumChange(int num) {
                                eidtShopCard(position, num);
                            }
                        });
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRightClick(View btnRight) {
        // Switches between checkout mode (checkout bar, title "管理") and delete mode (delete
        // button, title "完成").
        if (canEdit) {
            //正在编辑，可以删除
            if (isEdit) {
                llJiesuan.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                getTitlebar().setRightTitle("管理");
            } else {
                llJiesuan.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                getTitlebar().setRightTitle("完成");
            }
            isEdit = !isEdit;
        }
    }

    @OnClick({R.id.ll_check_all, R.id.tv_sellte, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Sends the comma-joined ids of every chosen row; the list is reloaded after the
                // response.
                deleteGoods(selecartids());
                break;
            case R.id.ll_check_all:
                checkAll = !checkAll;
                checkAll();
                break;
            case R.id.tv_sellte:
                // Returns early when mAntiShake.check reports this view id, so repeated taps don't
                // open several confirmation screens.
                if (mAntiShake.check(view.getId())) return;
                String cartids = selecartids();
                if (TextUtils.isEmpty(cartids)) {
                    ToastUtil.show(this, "请先选择要结算的商品");
                    return;
                }
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                // Type 1 plus the chosen cart ids, for example "12,15", are what
                // ConfirmOrderActivity receives.
                intent.putExtra("type", 1);
                intent.putExtra("cartid", cartids);
                startActivity(intent);
                break;
        }
    }

    /**
     * 全选/反选
     */
    private void checkAll() {
        // Applies the current checkAll value to every row, then redraws the whole list, updates
        // the icon and recomputes the totals.
        for (ShopCardBean.DataBean.ListBean shopCardBean : mShopCardBeanList) {
            shopCardBean.setChoose(checkAll);
        }
        mEmptyWrapper.notifyDataSetChanged();
        if (checkAll) {
            ivCheckAll.setImageResource(R.mipmap.radio_ch);
        } else {
            ivCheckAll.setImageResource(R.mipmap.radio_uncheck);
        }
        getCheckNum();
    }

    /**
     * 判断是否全部被选中
     */
    private boolean isCheckAll() {
        // Starts false and stops at the first unchosen row, so an empty list gives false and
        // [chosen, unchosen, chosen] stops at the second row with false.
        boolean check = false;
        Iterator<ShopCardBean.DataBean.ListBean> iterator = mShopCardBeanList.iterator();
        while (iterator.hasNext()) {
            ShopCardBean.DataBean.ListBean shopCardBean = iterator.next();
            check = shopCardBean.isChoose();
            if (!check) break;
        }
        if (check) {
            ivCheckAll.setImageResource(R.mipmap.radio_ch);
        } else {
            ivCheckAll.setImageResource(R.mipmap.radio_uncheck);
        }
        getCheckNum();
        return check;
    }

    /**
     * Sums the quantity and the spec price times quantity over chosen rows. For example, chosen
     * rows of 2 at 9.5 and 1 at 3 show "结算(3)" and "22.00".
     */
    private void getCheckNum() {
        int size = mShopCardBeanList.size();
        int num = 0;
        double count = 0;
        for (int i = 0; i < size; i++) {
            ShopCardBean.DataBean.ListBean cardBean = mShopCardBeanList.get(i);
            if (cardBean.isChoose()) {
                num += cardBean.getCartnum();
                count += cardBean.getSktGoodsSpecs().getSpecprice() * cardBean.getCartnum();
            }
        }
        tvSellte.setText(String.format("结算(%d)", num));
        tvTotal.setText(String.format("%.2f", count));

    }

    /**
     * 获取购物车信息
     */
    private void getShopCard() {
        // Page size is fixed at 10 and shopid at "1"; the user id comes from the "UID" preference,
        // defaulting to an empty string.
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", 10);
        param.put("shopid", "1");
        param.put("userid", SPF.getData(this, "UID", ""));
        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/sktcarts/list", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopCardBean shopCardBean = GsonUtil.convertData(response, ShopCardBean.class);
                    // On a refresh the old rows are dropped, so page 1 replaces the list instead
                    // of duplicating it.
                    if (!isLoadMore) {
                        mShopCardBeanList.clear();
                    }
                    mShopCardBeanList.addAll(shopCardBean.getData().getList());
                    GroupUtilShopCard.getGroupList(mShopCardBeanList);
                    // Stops load more once the rows held reach the server total. For example, with
                    // a total of 23, the third page brings 23 rows and 23 >= 23.
                    if (mShopCardBeanList.size() >= shopCardBean.getData().getTotal()) {
                        if (refreshLayout != null) {
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                    // An empty cart disables managing and puts the screen back into checkout mode
                    // with the "管理" title.
                    if (mShopCardBeanList.size() > 0) {
                        canEdit = true;
                    } else {
                        canEdit = false;
                        tvDelete.setVisibility(View.GONE);
                        llJiesuan.setVisibility(View.VISIBLE);
                        getTitlebar().setRightTitle("管理");
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                    // Runs after the redraw so the select-all icon and totals reflect the newly
                    // loaded rows' choose flags.
                    checkAll = isCheckAll();
                    stopRefresh();
                } catch (Exception e) {
                    // A parse failure on a load-more page steps pageNum back, so the next load
                    // more asks for the same page again.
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

    /**
     * 结束刷新和加载更多
     */
    private void stopRefresh() {
        // The binding nulls this field on unbind, and a network callback can arrive after that.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        isLoadMore = true;
        getShopCard();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        isLoadMore = false;
        getShopCard();
        // These run as soon as the request is sent, before its response, so a short final page can
        // disable load more again.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
    }

    /**
     * 判断数据库存量
     */
    private void checkSktGoodsSpecsIsOk(int pos, @GoodsDetailActivity.Operation int operation, GoodsNumChangeLisntener goodsNumChangeLisntener) {
        // Sends the row's goods id and spec ids; on code 0 the response's num is taken as the
        // stock available for that spec.
        Map<String, Object> param = new HashMap<>();
        param.put("goodsid", mShopCardBeanList.get(pos).getGoodsid());
        param.put("shopid", "1");
        param.put("specids", "" + mShopCardBeanList.get(pos).getSktGoodsSpecs().getSpecids());
        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/sktgoods/checkSktGoodsSpecsIsOk", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    Sq_GoodsSizeBean sq_goodsSizeBean = new Gson().fromJson(response, Sq_GoodsSizeBean.class);
                    if (sq_goodsSizeBean.getCode() == 0) {
                        int num = sq_goodsSizeBean.getData().getNum();
                        int cartnum = mShopCardBeanList.get(pos).getCartnum();
                        // 超出库存时取库存数量
                        switch (operation) {
                            // If the count is below stock it becomes count+1, otherwise it is
                            // clamped to stock. For example, count 3 with stock 5 gives 4, and
                            // count 7 with stock 5 gives 5.
                            case 1:
                                if (cartnum < num) {
                                    num = cartnum + 1;
                                }
                                if (num < 1) num = 1;
                                break;
                            case 2:
                                // If the count is at or below stock it becomes count-1, otherwise
                                // it is clamped to stock, with a floor of 1. For example, count 1
                                // gives 0 and then 1, and count 7 with stock 5 gives 5.
                                if (cartnum <= num) {
                                    num = cartnum - 1;
                                }
                                if (num < 1) num = 1;
                                break;
                            default:
                                num = cartnum;
                                break;
                        }
                        // On a non-zero code, a parse error or a network error no callback fires,
                        // so the quantity stays as it was.
                        if (goodsNumChangeLisntener != null) {
                            goodsNumChangeLisntener.onNumChange(num);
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
     * Receives the quantity to be posted for a row after the stock check.
     */
    public interface GoodsNumChangeLisntener {
        void onNumChange(int num);
    }

    /**
     * 编辑购物车接口
     */
    private void eidtShopCard(int pos, int num) {
        // Posts the absolute quantity num, not a delta, for the row's goods and spec.
        Map<String, Object> param = new HashMap<>();
        param.put("cartnum", String.valueOf(num));
        param.put("goodsid", mShopCardBeanList.get(pos).getGoodsid());
        param.put("goodsspecid", mShopCardBeanList.get(pos).getSktGoodsSpecs().getSpecids());
        param.put("goodsspecname", mShopCardBeanList.get(pos).getGoodsspecname());
        param.put("isdirect", "0");
        param.put("shopid", "1");
        param.put("sktCarts", "sktCarts");
        param.put("userid", SPF.getData(this, "UID", ""));
        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/sktcarts/addSktCarts", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        // The local row changes only after the server accepts the update, so the
                        // shown count follows the server.
                        mShopCardBeanList.get(pos).setCartnum(num);
                        mEmptyWrapper.notifyItemChanged(pos);
                        getCheckNum();
                        //更新购物车商品数量
                        selectCartMoney();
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
     * 查询购物车商品数量并发送通知
     */
    private void selectCartMoney() {
        // On code 0, posts event 666 with the cart's item count so other screens can update their
        // badges.
        Map<String, Object> param = new HashMap<>();
        param.put("shopid", "1");
        param.put("sktCarts", "sktCarts");
        param.put("userid", SPF.getData(this, "UID", ""));
        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/sktcarts/selectCartMoney", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Sq_GoodsCart_mBean sq_goodsCart_mBean = new Gson().fromJson(response, Sq_GoodsCart_mBean.class);
                if (sq_goodsCart_mBean.getCode() == 0) {
                    int sktCartsSize = sq_goodsCart_mBean.getData().getSktCartsSize();
                    EventBusUtil.sendEvent(new Event<>(666, new EventShopCardNum(true, sktCartsSize)));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 获取选中的cartids
     */
    private String selecartids() {
        // Joins the ids of chosen rows with commas and trims the trailing comma. For example,
        // chosen ids 12 and 15 give "12,15", and no chosen rows give an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0, size = mShopCardBeanList.size(); i < size; i++) {
            boolean choose = mShopCardBeanList.get(i).isChoose();
            int cartid = mShopCardBeanList.get(i).getCartid();
            if (choose) {
                stringBuilder.append(cartid);
                stringBuilder.append(",");
            }
        }
        String s = stringBuilder.toString();
        if (s.length() > 0) {
            return stringBuilder.substring(0, s.length() - 1);
        } else
            return s;
    }

    /**
     * 删除购物车商品(批量)
     */
    private void deleteGoods(String cartids) {
        // The ids travel both in the URL path and as a form parameter.
        Map<String, String> param = new HashMap<>();
        param.put("cartids", cartids);
        OkHttpUtils.post().url(APP_URL.api + "/api/sktcarts/remove/" + cartids).params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Any successful response refreshes the cart count and reloads page 1 with load
                // more re-enabled; an error does nothing.
                selectCartMoney();
                pageNum = 1;
                isLoadMore = false;
                getShopCard();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
