/*
 * Shows the user's wallet balance above two tabbed Zhichu_Fragment pages, with buttons that open
 * ChongzhiActivity and TixianActivity. initView sets the title and calls getSUM. getSUM posts the
 * stored user id to the balance endpoint and writes the formatted sumWallet into tvMoney. EventBus
 * registration is enabled, so receiveEvent repeats that request whenever a CharegeEvent with a
 * true flag arrives.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.MainPagerAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.BalanceBean;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.fragment.Zhichu_Fragment;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.IndicatorLineUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class QianbaoActivity extends BaseActivity {

    @BindView(R.id.tab_lingqian)
    TabLayout tabLingqian;
    @BindView(R.id.vp_lingqina)
    ViewPager vpLingqina;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_chongzhi)
    Button btnChongzhi;
    @BindView(R.id.btn_tixian)
    Button btnTixian;

    private List<BaseLazyFragment> mFragments = new ArrayList<>();
    private MainPagerAdapter mainPagerAdapter;
    /**
     * Tab titles, in the same order as the fragments added in initData; each fragment also
     * receives its own title.
     */
    private String[] titles = {"支出记录", "收入记录"};
    private BalanceBean mBalanceBean;

    @Override
    public void initData() {
        // Clearing first keeps the list at two pages if initData runs again.
        mFragments.clear();
        mFragments.add(Zhichu_Fragment.newInstance(titles[0]));
        mFragments.add(Zhichu_Fragment.newInstance(titles[1]));
        mainPagerAdapter=new MainPagerAdapter(getSupportFragmentManager(),mFragments,titles);
        vpLingqina.setAdapter(mainPagerAdapter);
        // The tabs take their labels from the adapter set just above, which holds the titles
        // array.
        tabLingqian.setupWithViewPager(vpLingqina);

        IndicatorLineUtil.setIndicator(tabLingqian,40,40);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qianbao;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Returns the amount with exactly two decimals, e.g. "12.5" gives "12.50". DecimalFormat
     * rounds half-even, so "2.345" gives "2.34". Null or non-numeric input throws inside the try,
     * and the "0.00" default is returned.
     */
    private String formatString(String string) {
        String money = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            BigDecimal bigDecimal = new BigDecimal(string);
            money = df.format(bigDecimal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return money;
    }

    @Override
    public void initView() {
        getTitlebar().setTitle("我的零钱");
        getSUM();
    }

    @Override
    protected void receiveEvent(Event event) {
        try {
            if (event != null) {
                // Null event data or a payload of another type throws here, and the catch below
                // swallows it, so such events are ignored.
                boolean isLogin = ((CharegeEvent) event.getData()).isChare();
                if (isLogin) {
                    getSUM();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }


    @OnClick({R.id.btn_chongzhi, R.id.btn_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chongzhi:
                startActivity(new Intent(this, ChongzhiActivity.class));
                break;
            case R.id.btn_tixian:
                startActivity(new Intent(this, TixianActivity.class));
                break;
        }
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }


    private void getSUM() {
        Map<String, String> params = new HashMap<>();
        // bType is sent as the string "1". userId is read from stored preferences with an
        // empty-string default.
        params.put("bType", 1 + "");
        params.put("userId", SPF.getData(this, "UID", "") + "");

        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/getSUM", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int code) {
                try {
                    // Any parse failure or missing data field lands in the empty catch, leaving
                    // the previous amount on screen.
                    mBalanceBean = GsonUtil.convertData(result, BalanceBean.class);
                    tvMoney.setText(formatString(mBalanceBean.getData().getSumWallet()));
                } catch (Exception e) {
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Every call applies a fresh default Configuration to the shared Resources before
        // returning them.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
