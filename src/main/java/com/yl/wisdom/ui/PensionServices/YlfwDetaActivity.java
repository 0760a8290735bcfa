/*
 * Shows the details of one service type, using the id, title and unit that arrive as Intent
 * extras. initView sets the title and unit suffix and calls selectServerTypeInfo. On a response
 * with code 0, that method fills the picture, name, service time and price. It then builds two
 * tabs, an introduction page and a reviews page, each backed by an Ylfw_Deta_xqFragment. A failed
 * request leaves the layout untouched and logs nothing.
 */
package com.yl.wisdom.ui.PensionServices;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.YueVpAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.YlfwDetaBean;
import com.yl.wisdom.fragment.PensionServices_f.Ylfw_Deta_xqFragment;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.IndicatorLineUtil;
import com.yl.wisdom.utils.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class YlfwDetaActivity extends BaseActivity {

    @BindView(R.id.ylfwdeta_xq_iv)
    ImageView ylfwdetaXqIv;
    @BindView(R.id.ylfwdeta_xq_name)
    TextView ylfwdetaXqName;
    @BindView(R.id.ylfwdeta_xq_sj)
    TextView ylfwdetaXqSj;
    @BindView(R.id.ylfwdeta_xq_jg)
    TextView ylfwdetaXqJg;
    @BindView(R.id.ylfwdeta_xq_TabLayout)
    TabLayout ylfwdetaXqTabLayout;
    @BindView(R.id.ylfwdeta_xq_ViewPager)
    ViewPager ylfwdetaXqViewPager;
    @BindView(R.id.ylfw_dw)
    TextView ylfwDw;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ylfw_deta;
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
        super.initView();

        // The title comes from the PensionServices_name extra.
        getTitlebar().setTitle(getIntent().getStringExtra("PensionServices_name"));
        //请求网络
        selectServerTypeInfo();
        // The unit suffix is shown only when PensionServices_dw is non-empty, for example "/次".
        // Otherwise ylfwDw keeps its layout text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("PensionServices_dw"))) {
            ylfwDw.setText("/" + getIntent().getStringExtra("PensionServices_dw"));
        }

    }

    private void selectServerTypeInfo() {
        // The service type id comes from the PensionServices_ID extra and is posted together with
        // the fixed ylServerType field.
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("PensionServices_ID"));
        map.put("ylServerType", "ylServerType");
        new OkHttp().Ok_Post(APP_URL.api + "/api/servertype/selectServerTypeInfo", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int responseCode) {

                YlfwDetaBean ylfwDetaBean = new Gson().fromJson(s, YlfwDetaBean.class);

                if (ylfwDetaBean.getCode() == 0) {

                    Glide.with(YlfwDetaActivity.this).load(ylfwDetaBean.getData().getYlServerType()
                            .getTypePic())
                            .into(ylfwdetaXqIv);
                    ylfwdetaXqName.setText(ylfwDetaBean.getData().getYlServerType().getTypeName());
                    // The time range is built only when both serverTime1 and serverTime2 are
                    // non-empty. Otherwise the fixed text in the else branch is shown.
                    if (!TextUtils.isEmpty(ylfwDetaBean.getData().getYlServerType().getServerTime1()) &&
                            !TextUtils.isEmpty(ylfwDetaBean.getData().getYlServerType().getServerTime2())) {
                        // Each time is split on spaces, and the second part loses its last three
                        // characters. A value whose second part is "08:30:00" therefore shows as
                        // "08:30".
                        ylfwdetaXqSj.setText("服务时间 " +
                                ylfwDetaBean.getData().getYlServerType().getServerTime1().split(" ")[1]
                                        .substring(0, ylfwDetaBean.getData().getYlServerType().getServerTime1().split(" ")[1]
                                                .length() - 3) + " - " +
                                ylfwDetaBean.getData().getYlServerType().getServerTime2().split(" ")[1]
                                        .substring(0, ylfwDetaBean.getData().getYlServerType().getServerTime2().split(" ")[1]
                                                .length() - 3));
                    } else {
                        ylfwdetaXqSj.setText("服务时间 " +
                                "8:00 - 6:00");
                    }


                    // The price is shown with a "￥" prefix followed by typeMoney as returned.
                    ylfwdetaXqJg.setText("￥"+
                            ylfwDetaBean.getData().getYlServerType().getTypeMoney());

                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("介绍");
                    strings.add("评价");

                    ArrayList<Fragment> fragmentList = new ArrayList<>();
                    // The first fragment is built with mode 1 and receives the detail and remark
                    // texts. The second is built with mode 2 and receives only the type id. The
                    // unused arguments are empty strings.
                    fragmentList.add(new Ylfw_Deta_xqFragment(1, ylfwDetaBean.getData().getYlServerType().getTypeDetail(),
                            ylfwDetaBean.getData().getYlServerType().getTypeRemark(), ""));
                    fragmentList.add(new Ylfw_Deta_xqFragment(2, "", "", ylfwDetaBean.getData().getYlServerType().getId()));
                    // The fragments and the tab titles are passed to the adapter in the same
                    // order, so "介绍" labels the first fragment and "评价" the second.
                    YueVpAdapter yueVpAdapter = new YueVpAdapter(getSupportFragmentManager(), fragmentList, strings);
                    ylfwdetaXqViewPager.setAdapter(yueVpAdapter);
                    // Tabs are linked only after the adapter is set, so the tab bar builds its
                    // tabs from that adapter.
                    ylfwdetaXqTabLayout.setupWithViewPager(ylfwdetaXqViewPager);
                    IndicatorLineUtil.setIndicator(ylfwdetaXqTabLayout, 65, 65);
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
