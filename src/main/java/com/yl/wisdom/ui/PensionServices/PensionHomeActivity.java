/*
 * Shows the pension services home: a paged row of first-level service categories above a list of
 * the selected category's sub-types. onCreate requests the first-level list; its response installs
 * the category adapter and, on first load, selects category 0. Selecting a category runs
 * selectServerTypeSecAndThird, which fetches and shows that category's sub-types; tapping a
 * category repeats this with its id and position. Tapping a sub-type opens
 * PensionServicesDetaActivity once the login check passes. The two requests run asynchronously and
 * share pageIndex_IS to tell the first load from later ones.
 */
package com.yl.wisdom.ui.PensionServices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.Pension_services.PensionServicesDetaAdapetr;
import com.yl.wisdom.adapter.Pension_services.PensionServicesHomeAdapetr;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.PensionServicesHomeBean;
import com.yl.wisdom.bean.YL_DetaBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PensionHomeActivity extends BaseActivity {


    /**
     * Heading for the chosen category; its text is also read back when a sub-type is opened.
     */
    @BindView(R.id.YL_tv_name)
    TextView YLTvName;
    @BindView(R.id.YL_tv_deta)
    TextView YLTvDeta;
    @BindView(R.id.YL_RecyclerView)
    RecyclerView YLRecyclerView;
    @BindView(R.id.YL_RecyclerView_Deta)
    RecyclerView YLRecyclerViewDeta;
    List<PensionServicesHomeBean> pensionServicesHomeBeanArrayList = new ArrayList<>();
    @BindView(R.id.yl_home_zs_1)
    ImageView ylHomeZs1;
    @BindView(R.id.yl_home_zs_2)
    ImageView ylHomeZs2;

    @Override
    protected void initView() {
        getTitlebar().setTitle("养老服务");

        // One row by two columns, paged horizontally, so each page holds two categories; the snap
        // helper below makes scrolling stop on whole pages.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 2, PagerGridLayoutManager.HORIZONTAL);
        YLRecyclerView.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(YLRecyclerView);

        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            // Only pages 0 and 1 swap the two indicator dots; any later page leaves the dots as
            // they were.
            @Override
            public void onPageSelect(int location) {
                if (location == 0) {
                    ylHomeZs1.setImageResource(R.drawable.yl_home_dian_ok);
                    ylHomeZs2.setImageResource(R.drawable.yl_home_dian_on);
                }
                if (location == 1) {
                    ylHomeZs1.setImageResource(R.drawable.yl_home_dian_on);
                    ylHomeZs2.setImageResource(R.drawable.yl_home_dian_ok);
                }
            }
        });



        // The sub-type list scrolls vertically; its adapter is replaced each time a sub-type
        // response succeeds.
        YLRecyclerViewDeta.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Views are bound before the request starts, so the response callbacks can use the bound
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //加载大类别
        selectServerTypeFirst();


    }

    /**
     * Stays -1 until a sub-type response first succeeds, then becomes 0. The category callback
     * auto-selects item 0 only while it is -1, and a failed first sub-type load leaves it at -1.
     */
    private int pageIndex_IS = -1;

    //加载大类别
    private void selectServerTypeFirst() {
        Map<String, String> params = new HashMap<>();
        // Asks only for the first page of categories; no later page is requested.
        params.put("pageNum", "1"); // 指定页码
        params.put("pageSize ", "10"); // 指定每页的长度
        // Failures go to the empty onError, so the screen keeps whatever it already showed.
        new OkHttp().Ok_Post(APP_URL.api + "/api/servertype/selectServerTypeFirst", params, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // A code of 0 means success; any other code leaves both lists untouched.
                final PensionServicesHomeBean pensionServicesHomeBean = new Gson().fromJson(response, PensionServicesHomeBean.class);
                if (pensionServicesHomeBean.getCode() == 0) {

                    PensionServicesHomeAdapetr pensionServicesHomeAdapetr = new PensionServicesHomeAdapetr(PensionHomeActivity.this, R.layout.yl_homr_adapter, pensionServicesHomeBean.getData().getList());

                    pensionServicesHomeAdapetr.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Only clicks reported with the view id YL_home_iv_1 act. The tapped
                            // position is passed on as the layout type of the sub-type request.
                            switch (view.getId()) {
                                case R.id.YL_home_iv_1:
                                    YLTvName.setText(pensionServicesHomeBean.getData().getList().get(position).getTypeName());
                                    selectServerTypeSecAndThird(pensionServicesHomeBean.getData().getList().get(position).getId(), position);
                                    //第3、4个类别显示说明文字
                                    if (position == 2 || position == 3) {
                                        YLTvDeta.setVisibility(View.VISIBLE);
                                    } else {
                                        YLTvDeta.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });

                    YLRecyclerView.setAdapter(pensionServicesHomeAdapetr);

                    // Reads element 0 directly, so an empty category list throws here on first
                    // load. The heading is set at once, while the sub-type request is still
                    // pending.
                    if (pageIndex_IS == -1) {
                        //首次加载时默认选中第一个类别
                        selectServerTypeSecAndThird(pensionServicesHomeBean.getData().getList().get(0).getId(), 0);
                        YLTvName.setText(pensionServicesHomeBean.getData().getList().get(0).getTypeName());
                    }


                }
            }
        });


    }

    //二级+三级....
    private void selectServerTypeSecAndThird(String parentId, int layoutType) {
        // parentId selects the category, typeLevel is fixed at 2, and layoutType is the category's
        // position in the first-level list.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "10"); // 指定每页的长度
        params.put("parentId", parentId);
        params.put("typeLevel", "2");
        params.put("ylServerType", "ylServerType");
        new OkHttp().Ok_Post(APP_URL.api + "/api/servertype/selectServerTypeSecAndThird", params, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                final YL_DetaBean yl_detaBean = new Gson().fromJson(response, YL_DetaBean.class);
                if (yl_detaBean.getCode() == 0) {
                    // Marks that a sub-type list has loaded, so the first-level callback's
                    // auto-selection of item 0 no longer applies.
                    pageIndex_IS = 0;
                    PensionServicesDetaAdapetr pensionServicesDetaAdapetr;

                    // Position 2, the third category, gets the ylfw_deta_2adapter_2 row layout;
                    // every other position, including 3, uses ylfw_deta_2adapte. layoutType is
                    // also passed to the adapter.
                    if (layoutType == 2) {
                        pensionServicesDetaAdapetr = new PensionServicesDetaAdapetr(PensionHomeActivity.this, R.layout.ylfw_deta_2adapter_2, yl_detaBean.getData().getList(), layoutType);
                    } else {
                        pensionServicesDetaAdapetr = new PensionServicesDetaAdapetr(PensionHomeActivity.this, R.layout.ylfw_deta_2adapte, yl_detaBean.getData().getList(), layoutType);
                    }

                    pensionServicesDetaAdapetr.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // position indexes the list from this response, captured as final by
                            // the listener, so each click reads the list that built this adapter.
                            if (Intercept.LogeIntercept(PensionHomeActivity.this, "PensionServicesDetaActivity")) {
                                //进行登录拦截，true为完成登陆操作，进行跳转

                                Intent intent = new Intent(PensionHomeActivity.this, PensionServicesDetaActivity.class);
                                intent.putExtra("PSD_TS", yl_detaBean.getData().getList().get(position).getTypeRemark());
                                intent.putExtra("PSD_neam", yl_detaBean.getData().getList().get(position).getTypeName());
                                intent.putExtra("PSD_ID", yl_detaBean.getData().getList().get(position).getId());
                                // Joins the heading as it reads at click time and the tapped
                                // item's name with a hyphen; for example, heading X and item Y
                                // give X-Y.
                                intent.putExtra("PS_nameS_1_2", YLTvName.getText().toString().trim() + "-" + yl_detaBean.getData().getList().get(position).getTypeName());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                            return false;
                        }
                    });
                    YLRecyclerViewDeta.setAdapter(pensionServicesDetaAdapetr);

                }

            }
        });
    }
    /**
     * Resource ids supplied to the base class; the toolbar and status bar colour are the same ones
     * the order list screen uses.
     */
    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pension_home;
    }
}
