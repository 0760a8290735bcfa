/*
 * Shows the user's balance with tabs for spending and recharge records, a recharge button and a
 * back image. onCreate registers with EventBus, then runs initData before initView, because
 * initView's pager adapter needs the fragments and titles that initData builds. The first balance
 * shown is the "yue" intent string. An incoming charge event with isChare true makes getSUM fetch
 * the total again and replace the text. onDestroy releases the immersion bar and unregisters from
 * EventBus.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.YueVpAdapter;
import com.yl.wisdom.bean.BalanceBean;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.fragment.Chongzhi_Fragment;
import com.yl.wisdom.fragment.Xiaofei_Fragment;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.IndicatorLineUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class YueActivity extends AppCompatActivity implements View.OnClickListener {


    private ImmersionBar mImmersionBar;
    /**
     * Fragment order matches mStrings: spending first, recharge second.
     */
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mStrings;
    private com.google.android.material.tabs.TabLayout mTabYue;
    private androidx.viewpager.widget.ViewPager mVpYue;
    private YueVpAdapter mYueVpAdapter;
    private TextView tvCharge;
    private ImageView mImgHuei;
    private TextView tvMoney;
    private String score;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue);
        PushAgent.getInstance(this).onAppStart();
        // Registering before the screen is built lets the subscriber below receive charge events
        // for the whole life of the activity.
        EventBusUtil.register(this);
        initData();
        initView();
    }

    private void initData() {
        // Gives the status bar the same colour as YouyuqiActivity and makes the content fit below
        // the system bars.
        mImmersionBar = ImmersionBar.with(this).statusBarColor(R.color.color_FF3939).fitsSystemWindows(true);
        mImmersionBar.init();
        mFragments = new ArrayList<>();
        mFragments.add(new Xiaofei_Fragment());
        mFragments.add(new Chongzhi_Fragment());
        mStrings = new ArrayList<>();
        mStrings.add("消费记录");
        mStrings.add("充值记录");
    }

    private void initView() {

        mImgHuei = (ImageView) findViewById(R.id.img_huei);
        mImgHuei.setOnClickListener(this);

        tvCharge = (TextView) findViewById(R.id.tv_charge);
        tvCharge.setOnClickListener(this);
        tvMoney = (TextView) findViewById(R.id.tv_money);


        mTabYue = (TabLayout) findViewById(R.id.tab_yue);
        mVpYue = (ViewPager) findViewById(R.id.vp_yue);
        mYueVpAdapter = new YueVpAdapter(getSupportFragmentManager(), mFragments, mStrings);
        mVpYue.setAdapter(mYueVpAdapter);
        mTabYue.setupWithViewPager(mVpYue);
        IndicatorLineUtil.setIndicator(mTabYue, 40, 40);

        // When the extra is missing, null is passed to setText and the field shows empty.
        score = getIntent().getStringExtra("yue");
        tvMoney.setText(score);
    }

    /**
     * @param mEvent 是否需要继续刷新数据
     */
    @Subscribe
    public void changeUserStatus(Event<CharegeEvent> mEvent) {
        // Through type erasure any posted Event reaches this method. A payload that is not a
        // CharegeEvent, or null data, throws and is caught below.
        try {
            if (mEvent != null) {
                if (mEvent.getData().isChare()) {
                    getSUM();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the balance with bType "0" for the stored UID. A reply that cannot be parsed is
     * ignored and the old amount stays on screen.
     */
    private void getSUM() {
        Map<String, String> params = new HashMap<>();
        params.put("bType", "0");
        params.put("userId", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/getSUM", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    mBalanceBean = GsonUtil.convertData(response, BalanceBean.class);
                    tvMoney.setText(mBalanceBean.getData().getSumBalance());
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Last parsed balance reply, written only by getSUM.
     */
    private BalanceBean mBalanceBean;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_charge: {
                startActivity(new Intent(this, RechareBalanceActivity.class));
                break;
            }
            case R.id.img_huei: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Unregistering keeps the bus from delivering events to a destroyed activity.
        EventBusUtil.unregister(this);
    }
    //适配字体大小
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
