/*
 * Shows the stored evaluation of one service order together with a list of self-run shop goods.
 * initView reads the order ids and the title from the launching Intent. It posts the ids to the
 * appraisal endpoint and writes the returned rating, time and text into three TextViews. It then
 * sets up a RecyclerView over a shared goods list and requests the first page of goods. Both
 * requests answer asynchronously through OkHttp callbacks that change the views and the list in
 * place. Tapping a goods row opens GoodsDetailActivity with that row's fields as extras, and the
 * OK text closes the screen.
 */
package com.yl.wisdom.ui.PensionServices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.GoodsAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.YLPinJiaBean;
import com.yl.wisdom.bean.ShopHomeGoodsBean;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
订单评价，查询
 */
public class PsOr_PJActivity extends BaseActivity {
    @BindView(R.id.psor_pjxs_tv_1)
    TextView psorPjxsTv1;
    @BindView(R.id.psor_pjxs_tv_2)
    TextView psorPjxsTv2;
    @BindView(R.id.psor_pjxs_tv_3)
    TextView psorPjxsTv3;
    @BindView(R.id.psor_pjxs_tv_ok)
    TextView psorPjxsTvOk;
    @BindView(R.id.YG_PJ_RecyclerView)
    RecyclerView YGPJRecyclerView;
    private GoodsAdapter mGoodsAdapter;
    /**
     * Owned by this activity and handed by reference to the adapter, so the goods callback only
     * has to append here and notify for rows to appear.
     */
    private List<ShopHomeGoodsBean.DataBean.SktGoodsListRecomBean> mSktGoodsListRecomBeans =
            new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ps_or__pj;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle(getIntent().getStringExtra("PsOrPj_Name"));
        selectServerAppraise();
        psorPjxsTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        YGPJRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGoodsAdapter = new GoodsAdapter(this, R.layout.adpater_item_goods, mSktGoodsListRecomBeans);
        YGPJRecyclerView.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any exception while reading the row or building the Intent, such as a position
                // outside the list, is printed and the tap does nothing.
                try {
                    //跳转到商品详情
                    Intent intent = new Intent(PsOr_PJActivity.this, GoodsDetailActivity.class);
                    // The id is sent as a String, while the other extras keep the types their bean
                    // getters return.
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
        // Issued only after mGoodsAdapter is assigned, so the response callback never finds the
        // adapter null.
        getShopGoods();
    }

    private void selectServerAppraise() {
        Map<String, String> parms = new HashMap<>();
        // The four ids come from extras the launching screen must set; none of them is checked
        // here.
        parms.put("orderNo", getIntent().getStringExtra("PsOrPj_ID_dd"));
        parms.put("serverId", getIntent().getStringExtra("PsOrPj_ID_lm"));
        parms.put("userId", getIntent().getStringExtra("PsOrPj_ID_my"));
        parms.put("volId", getIntent().getStringExtra("PsOrPj_ID_fw"));
        parms.put("ylServerAppraise", "ylServerAppraise");
        new OkHttp().Ok_Post(APP_URL.api + "/api/serverappraise/findServerAppraise", parms, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                YLPinJiaBean bean = new Gson().fromJson(response, YLPinJiaBean.class);
                //评价星级 1满意  2一般  3不满意
                if (bean.getCode() == 0) {
                    // Maps starsType to a label: "1" gives 满意, "2" gives 一般 and "3" gives 不满意; any
                    // other value, or null, leaves the first TextView unchanged.
                    if ("1".equals(bean.getData().getYlServerAppraises().getStarsType())) {
                        psorPjxsTv1.setText("满意");
                    } else if ("2".equals(bean.getData().getYlServerAppraises().getStarsType())) {
                        psorPjxsTv1.setText("一般");
                    } else if ("3".equals(bean.getData().getYlServerAppraises().getStarsType())) {
                        psorPjxsTv1.setText("不满意");
                    }
                    psorPjxsTv2.setText("评价时间：" + bean.getData().getYlServerAppraises().getCreateTime());
                    // Appending an empty string makes a null content show as the text "null"
                    // instead of passing null to setText.
                    psorPjxsTv3.setText(bean.getData().getYlServerAppraises().getContent()+"");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, and findRequiredViewAsType throws if any
        // bound id is absent from the content view set by then.
        super.onCreate(savedInstanceState);
        //注册Butterknife
        ButterKnife.bind(this);
    }

    /*
    自营的商品列表，调接口，展示商品
     */
    private void getShopGoods() {
        Map<String, String> parms = new HashMap<>();
        // Always asks for page 1 with 10 items from shop id 1; no later page is requested, so only
        // what that page returns is listed.
        parms.put("shopid", "1");
        parms.put("pageNum", "1");
        parms.put("pageSize", "10");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkySktGoodsList", parms, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopHomeGoodsBean shopHomeGoodsBean = GsonUtil.convertData(response, ShopHomeGoodsBean.class);
                    // Appends to the shared list, so running this request twice would show each
                    // item twice; it is issued once per initView.
                    mSktGoodsListRecomBeans.addAll(shopHomeGoodsBean.getData().getSktGoodsListRecom());
                    mGoodsAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }


}
