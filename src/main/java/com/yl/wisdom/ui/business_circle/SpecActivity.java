/*
 * Shows the specification groups of one product from one shop, lets the user pick one item per
 * group, and keeps the cart quantity for the chosen combination in step with the server. onCreate
 * starts getSktGoodsSpecsByGoodID, which preselects items, refills the shared list and calls
 * getCheckGuiGe. getCheckGuiGe builds a sorted, comma-joined item id string and passes it to
 * checkSktGoodsSpecsIsOk. That check sets the bottom controls and stores the id string in format
 * and the spec record id in Goode_GG_id, which the add, change and delete requests later send. The
 * add and delete replies both re-run the stock check so the screen follows the server.
 */
package com.yl.wisdom.ui.business_circle;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.business_circle.shop_sqggAdapter;
import com.yl.wisdom.bean.Sq_GoodsSizeBean;
import com.yl.wisdom.bean.Sq_goods_ggBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SpecActivity extends AppCompatActivity {


    @BindView(R.id.shop_goods_name)
    TextView shopGoodsName;
    @BindView(R.id.shop_goods_gg_1)
    TextView shopGoodsGg1;
    @BindView(R.id.shop_goods_RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.shop_goods_b)
    LinearLayout shopGoodsB;
    @BindView(R.id.shop_gg_xz)
    RelativeLayout shopGgXz;
    @BindView(R.id.ll_guige)
    LinearLayout llGuige;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.shop_sp_guige)
    TextView shopSpGuige;
    @BindView(R.id.shop_sp_guige_on)
    TextView shopSpGuigeOn;
    @BindView(R.id.shop_sp_goods_jg)
    TextView shopSpGoodsJg;
    @BindView(R.id.gg_gwc_jian)
    ImageView ggGwcJian;
    @BindView(R.id.gg_gwc_tv)
    TextView ggGwcTv;
    @BindView(R.id.gg_gwc_jia)
    ImageView ggGwcJia;
    @BindView(R.id.shop_sp_add_gwc_LL)
    LinearLayout shopSpAddGwcLL;

    private shop_sqggAdapter mShop_sqggAdapter;

    /**
     * One entry per specification group; each entry's lastPos is the index of its selected item,
     * or -1 when none is selected, and the adapter was given this same list object.
     */
    private List<Sq_goods_ggBean.DataBean.ListBean> list = new ArrayList<>();//规格数据

    /**
     * Cart quantity for the current combination: set from the server in checkSktGoodsSpecsIsOk and
     * changed locally by the plus and minus buttons.
     */
    private int GWC = 0;
    /**
     * True only when the last run of getCheckGuiGe found a selected item in every group; the add
     * button reads it.
     */
    boolean flag = false;

    /**
     * Id string of the combination last answered by a successful stock check; it stays empty until
     * such a reply arrives.
     */
    private String format="";
    private String Goode_GG_id = "";//删除购物车时使用的规格id
    private String shopID;
    private String goodsID;
    private String goodsName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spec);
        PushAgent.getInstance(this).onAppStart();
        ButterKnife.bind(this);

        recyclerView = findViewById(R.id.shop_goods_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        shopID = getIntent().getStringExtra("shopid");
        goodsID = getIntent().getStringExtra("goodsid");
        goodsName = getIntent().getStringExtra("product");
        shopGoodsName.setText(goodsName);

        // The listener gets the group index and the item index within that group. For example,
        // with lastPos 2 and a tap on item 0, item 2 is cleared, item 0 is marked, and lastPos
        // becomes 0, so each group keeps one marked item.
        mShop_sqggAdapter = new shop_sqggAdapter(this, R.layout.shop_goodes_gg_adapter, list, (view, holder, groupPosition, position) -> {
            //子项被单击时调用。把前一个item的select状态改为false，并记录当前pos，再把当前item的select状态改为true并刷新。
            int lastPos = list.get(groupPosition).getLastPos();
            if (lastPos != -1) {//-1表示之前没有选中条目
                list.get(groupPosition).getSktSpecItemsList().get(lastPos).setSelect(false);
            }
            list.get(groupPosition).getSktSpecItemsList().get(position).setSelect(true);
            list.get(groupPosition).setLastPos(position);
            mShop_sqggAdapter.notifyDataSetChanged();

            // Every tap re-runs getCheckGuiGe, so once each group has a selection a new stock
            // check is sent.
            llGuige.setVisibility(View.VISIBLE);
            getCheckGuiGe();
        });

        recyclerView.setAdapter(mShop_sqggAdapter);
        getSktGoodsSpecsByGoodID();
    }

    /**
     * Walks the groups in order, adding each selected item's name and id. The first group with no
     * selection stops the walk and sets flag false, so the stock check runs only for a complete
     * selection. With no groups the loop never runs and flag keeps its previous value.
     */
    private void getCheckGuiGe() {
        tvGuige.setText("");
        int size = list.size();
        StringBuilder name = new StringBuilder();
        // One slot per group, filled in group order.
        String[] speccies = new String[size];
        for (int i = 0; i < size; i++) {
            int lastPos = list.get(i).getLastPos();
            if (lastPos < 0) {
                flag = false;
                break;
            }
            name.append(list.get(i).getSktSpecItemsList().get(lastPos).getItemname());
            name.append("、");
            speccies[i] = list.get(i).getSktSpecItemsList().get(lastPos).getItemid();

            flag = true;
        }

        if (flag) {
            // Sorting gives the same string for a combination whatever the group order; it
            // compares strings, so ids 12 and 5 become "12,5".
            Arrays.sort(speccies);
            String format = "";//格式化输出
            // Commas go only between ids, so a single id gives just that id.
            for (int i = 0; i < speccies.length; i++) {
                if (i == speccies.length - 1) {
                    format += speccies[i];
                } else {
                    format += speccies[i]+",";
                }
            }

            checkSktGoodsSpecsIsOk(format);
        }
        // Each name is followed by 、, so the last one is trimmed. With an incomplete selection,
        // the names of the groups before the first unselected one are still shown.
        String nameDes = name.toString();
        if (nameDes.endsWith("、")) {
            nameDes= nameDes.substring(0, nameDes.length() - 1);
        }
        tvGuige.setText(nameDes);
    }

    /*判断是否有库存*/
    private void checkSktGoodsSpecsIsOk(String format) {
        // Posts the goods id, shop id and id string, then sets the bottom controls from the reply:
        // a cart count above zero shows the quantity stepper; otherwise stock above zero shows the
        // add button, and zero stock shows the out-of-stock label.
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", "" + goodsID);
        params.put("shopid", "" + shopID);
        params.put("specids", "" + format);

        new OkHttp().Ok_Post(APP_URL.api+"/api/sktgoods/checkSktGoodsSpecsIsOk", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int led) {

                Sq_GoodsSizeBean sqGoodsSizeBean = new Gson().fromJson(s, Sq_GoodsSizeBean.class);
                // On a nonzero code every view and field is left as it was.
                if (sqGoodsSizeBean.getCode() == 0) {
                    if (sqGoodsSizeBean.getData().getSktCarts().getCartnum() > 0) {
                        shopSpAddGwcLL.setVisibility(View.VISIBLE);
                        shopSpGuige.setVisibility(View.GONE);
                        shopSpGuigeOn.setVisibility(View.GONE);
                        // The server's count overwrites the local GWC, and the spec name from the
                        // reply replaces the names built locally.
                        GWC = sqGoodsSizeBean.getData().getSktCarts().getCartnum();
                        tvGuige.setText(sqGoodsSizeBean.getData().getSktCarts().getGoodsspecname());

                        llGuige.setVisibility(View.VISIBLE);

                        // At a count of 1 the minus icon switches to the _on image; at higher
                        // counts the icon is left unchanged.
                        if (GWC == 1) {
                            ggGwcJian.setImageResource(R.mipmap.gg_gwc_jian_on);
                        }
                        ggGwcTv.setText("" + GWC);
                    } else {
                        shopSpAddGwcLL.setVisibility(View.GONE);
                        if (sqGoodsSizeBean.getData().getNum() > 0) {
                            shopSpGuige.setVisibility(View.VISIBLE);
                            shopSpGuigeOn.setVisibility(View.GONE);
                        } else {
                            shopSpGuige.setVisibility(View.GONE);
                            shopSpGuigeOn.setVisibility(View.VISIBLE);
                        }
                    }
                    // The id string is saved only after a successful reply, so adds and quantity
                    // changes use the last combination the server answered for.
                    SpecActivity.this.format=format;
                    // deleteCart sends this record id, not the item id string.
                    Goode_GG_id = "" + sqGoodsSizeBean.getData().getSktGoodsSpecs().getId();
                    shopSpGoodsJg.setText("￥"+sqGoodsSizeBean.getData().getSktGoodsSpecs().getSpecprice());
                }
            }

            @Override
            public void onError(Call call, Exception e, int led) {

            }
        });
    }

    /**
     * Each call overwrites the resources' configuration with default values, such as a font scale
     * of 1, before returning it, so every later lookup uses those defaults.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;

    }

    /*添加到购物车*/
    private void addSktCarts(String format) {
        // Always adds a quantity of 1 for the given id string, labelled with the names currently
        // shown in tvGuige.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cartnum", "1");
        params.put("goodsid", goodsID);
        params.put("goodsspecid", format);
        params.put("goodsspecname", tvGuige.getText().toString().trim());
        params.put("isdirect", "0");
        params.put("shopid", shopID);
        params.put("sktCarts", "sktCarts");
        params.put("userid", SPF.getData(SpecActivity.this, "UID", ""));


        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/addSktCarts", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int led) {
                Log.e("addSktCarts", "JR " + s);
                // The refresh uses the field format rather than the parameter; it shows the
                // stepper once the server reports a cart count.
                checkSktGoodsSpecsIsOk(SpecActivity.this.format);

            }

            @Override
            public void onError(Call call, Exception e, int led) {

            }
        });
    }

    /*修改购物车*/
    private void setSktCarts(String goodsspecid, int gwc) {
        // Sends the new total quantity to the same endpoint as addSktCarts, with cartnum as an
        // Integer. The reply is not read, so the screen keeps the locally counted value.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cartnum", gwc);
        params.put("goodsid", goodsID);
        params.put("goodsspecid", goodsspecid);
        params.put("goodsspecname", tvGuige.getText().toString().trim());
        params.put("isdirect", "0");
        params.put("shopid", shopID);
        params.put("sktCarts", "sktCarts");
        params.put("userid", SPF.getData(SpecActivity.this, "UID", ""));


        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/addSktCarts", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int led) {
            }

            @Override
            public void onError(Call call, Exception e, int led) {
                Log.e("addSktCarts", "" + e);

            }
        });
    }


    /**
     * One handler for five views, told apart by view id.
     */
    @OnClick({R.id.shop_sp_guige, R.id.shop_sp_guige_on, R.id.gg_gwc_jia, R.id.gg_gwc_jian, R.id.shop_gg_xx_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_sp_guige:
                // flag true means every group is selected. When it is false, the add still goes
                // ahead if format is empty; for example, a product with no groups never runs a
                // check, so it posts with an empty id string. Otherwise the user is asked to
                // choose a specification.
                if (flag) {
                    addSktCarts(this.format);
                } else {
                    if (TextUtils.isEmpty(format)){
                        addSktCarts(this.format);
                    }else {
                        Toast.makeText(this, "请选择规格！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.shop_sp_guige_on:
                Toast.makeText(SpecActivity.this, "当前规格无库存！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.gg_gwc_jian:
                // Above 1 the count drops and is sent. At 1 or below the cart line is deleted
                // instead and GWC is not changed here; the delete reply re-runs the stock check,
                // which rebuilds the controls from the server.
                if (GWC > 1) {
                    GWC--;
                    setSktCarts(this.format,GWC);
                } else if (GWC <= 1) {
                    //执行删除操作！
                    deleteCart();
                }
                if (GWC == 1) {
                    ggGwcJian.setImageResource(R.mipmap.gg_gwc_jian_on);
                }
                ggGwcTv.setText("" + GWC);
                break;
            case R.id.gg_gwc_jia:
                // Each tap raises the count by one and sends it; moving from 1 to 2 brings back
                // the _ok minus icon.
                GWC++;
                setSktCarts(this.format,GWC);
                if (GWC > 1) {
                    ggGwcJian.setImageResource(R.mipmap.gg_gwc_jian_ok);
                }
                ggGwcTv.setText("" + GWC);
                break;
            case R.id.shop_gg_xx_off:
                finish();
                break;
        }
    }


    //购物车接口    删除接口
    private void deleteCart() {
        // Removes the cart line identified by Goode_GG_id, the spec record id saved by the last
        // successful stock check.
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", "" + goodsID);
        params.put("goodsspecid", Goode_GG_id);
        params.put("shopid", "" + shopID);
        params.put("sktCarts", "sktCarts");
        params.put("userid", SPF.getData(SpecActivity.this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/deleteCart", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int led) {
                Log.e("deleteCart", " >> " + s);

                checkSktGoodsSpecsIsOk(SpecActivity.this.format);
            }

            @Override
            public void onError(Call call, Exception e, int led) {
                Log.e("deleteCart", " >> " + e);
            }
        });
    }

//获取规格数据
    private void getSktGoodsSpecsByGoodID() {
        // Fetches every group and any combination already chosen by this user, marks the matching
        // items, drops empty groups, then replaces the contents of list.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsid", goodsID);
        params.put("shopid", shopID);
        params.put("sktGoodsSpecs", "sktGoodsSpecs");
        params.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api+"/api/sktgoods/getSktGoodsSpecsByGoodID", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int led) {
                Sq_goods_ggBean sqgoodsggBean = new Gson().fromJson(s, Sq_goods_ggBean.class);
                //是否选中过，选中过则加载选中过的规格.判断这个选中的规格是否有库存，库存有就显示再购物车，没库存就显示无库存！
                if (sqgoodsggBean.getCode() == 0) {

                    if (sqgoodsggBean.getData().getSktGoodsSpecsIsCheck() != null &&
                            sqgoodsggBean.getData().getSktGoodsSpecsIsCheck().getSpecids() != null) {
                        String s1 = sqgoodsggBean.getData().getSktGoodsSpecsIsCheck().getSpecids();
                        //  拿到已选的规格并计算库存
                        String[] split = s1.split(",");

                        // Each saved id is compared with every item of every group; a match marks
                        // the item and records its index as that group's lastPos. Ids that match
                        // no item change nothing.
                        if (split != null) {
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < sqgoodsggBean.getData().getList().size(); j++) {
                                    if (sqgoodsggBean.getData().getList().get(j).getSktSpecItemsList() != null) {
                                        for (int k = 0; k < sqgoodsggBean.getData().getList().get(j).getSktSpecItemsList().size(); k++) {
                                            if (split[i].equals(sqgoodsggBean.getData().getList().get(j).getSktSpecItemsList().get(k).getItemid())) {
                                                sqgoodsggBean.getData().getList().get(j).getSktSpecItemsList().get(k).setSelect(true);

                                                sqgoodsggBean.getData().getList().get(j).setLastPos(k);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //验证库存
                        checkSktGoodsSpecsIsOk(sqgoodsggBean.getData().getSktGoodsSpecsIsCheck().getSpecids());
                    } else {
                        //第一条设置为默认选中，并更新标志位
                        for (int i = 0; i < sqgoodsggBean.getData().getList().size(); i++) {
                            // Without a saved combination, the first item of each non-empty group
                            // is preselected.
                            if (sqgoodsggBean.getData().getList().get(i).getSktSpecItemsList() != null
                                    && !sqgoodsggBean.getData().getList().get(i).getSktSpecItemsList().isEmpty()) {
                                sqgoodsggBean.getData().getList().get(i).getSktSpecItemsList().get(0).setSelect(true);
                                sqgoodsggBean.getData().getList().get(i).setLastPos(0);
                            }
                        }
                    }
                    //去空
                    int val;
                    // Removing at val and then stepping val back keeps the next group from being
                    // skipped; for groups [empty, B], removing index 0 moves B to index 0, and
                    // val-- followed by ++ checks index 0 again.
                    for (val = 0; val < sqgoodsggBean.getData().getList().size(); val++) {
                        if (sqgoodsggBean.getData().getList().get(val).getSktSpecItemsList() == null
                                || sqgoodsggBean.getData().getList().get(val).getSktSpecItemsList().size() <= 0) {
                            sqgoodsggBean.getData().getList().remove(val);
                            val--;
                        }
                    }
                    // The list is cleared and refilled in place, not replaced, because the adapter
                    // holds this object.
                    list.clear();
                    list.addAll(sqgoodsggBean.getData().getList());
                    mShop_sqggAdapter.notifyDataSetChanged();

                    // Resets the controls to the add button; the stock check sent above or by
                    // getCheckGuiGe below sets the real state when its reply arrives.
                    shopSpAddGwcLL.setVisibility(View.GONE);
                    shopSpGuige.setVisibility(View.VISIBLE);
                    shopSpGuigeOn.setVisibility(View.GONE);

                    mShop_sqggAdapter.notifyDataSetChanged();

                    llGuige.setVisibility(View.VISIBLE);
                    // With each non-empty group preselected, this builds the names and id string
                    // and sends a stock check.
                    getCheckGuiGe();
                }
            }

            @Override
            public void onError(Call call, Exception e, int led) {

            }
        });

    }
}
