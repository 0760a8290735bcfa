/*
 * Shows the red-packet screen: two history tabs in a pager, a balance total fetched from the
 * server, and buttons to go back or open the cash-out screen. initData builds both tabs from the
 * same fragment factory, keyed by their titles, and links the pager to the tab strip. It then asks
 * for the total through getSUM. While this screen is subscribed to the event bus, a charge event
 * that reports a charge calls getSUM again, so the total is refreshed after a purchase elsewhere.
 * setData is a public hook that writes withdrawn and claimed amounts, formatted to two decimals,
 * into their text views.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.MainPagerAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.BalanceBean;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.fragment.Lingqu_Fragment;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * 页面：红包界面
 */

public class HongbaoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_lingqu)
    TextView tvLingqu;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tab_tixian)
    TabLayout tabTixian;
    @BindView(R.id.vp_tixian)
    ViewPager vpTixian;
    @BindView(R.id.tv_redpack)
    TextView tvRedpack;

    /**
     * Taken from the launching intent's "redpack" extra in initData.
     */
    private String score;//红包积分
    /**
     * Each title is also passed to Lingqu_Fragment.newInstance, so index 0 is both the first tab
     * label and the first page.
     */
    private String[] titles={"领取记录","提现记录"};
    private MainPagerAdapter mMainPagerAdapter;
    private List<BaseLazyFragment> mHongBaoFragemntList=new ArrayList<>();

    @Override
    public void initData() {
        // Clearing first means a repeated initData call does not add a second pair of fragments to
        // the list the adapter shows.
        mHongBaoFragemntList.clear();
        mHongBaoFragemntList.add(Lingqu_Fragment.newInstance(titles[0]));
        mHongBaoFragemntList.add(Lingqu_Fragment.newInstance(titles[1]));
        mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),mHongBaoFragemntList,titles);
        vpTixian.setAdapter(mMainPagerAdapter);
        // The tab labels come from the adapter, which was given titles, so the tab strip and the
        // pages stay in the same order.
        tabTixian.setupWithViewPager(vpTixian);

        IndicatorLineUtil.setIndicator(tabTixian, 40, 40);
        score = getIntent().getStringExtra("redpack");
        // The total is requested once on setup; later refreshes come only through
        // changeUserStatus.
        getSUM();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(setStatBarColor())
                     .fitsSystemWindows(true)
                     .init();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_hongbao;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }

    /**
     * Both ids share one handler and are told apart by view id; any other id does nothing.
     */
    @OnClick({R.id.img_huei, R.id.btn_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_huei:
                onBackPressed();
                break;
            case R.id.btn_tixian:
                startActivity(new Intent(this,CashOutActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The withdrawn amount comes first and the claimed amount second. A null or empty amount
     * leaves that view's current text unchanged.
     */
    public void setData(String tixian, String lingqu) {
        if (!TextUtils.isEmpty(lingqu)) {
            tvLingqu.setText(formatString(lingqu));
        }
        if (!TextUtils.isEmpty(tixian)) {
            tvTixian.setText(formatString(tixian));
        }
    }

    /**
     * Rounds to two decimal places through BigDecimal, so "12.5" becomes "12.50". Input that
     * BigDecimal rejects, such as "abc" or null, throws inside the try; the exception is printed
     * and the default "0.00" is returned.
     */
    private String formatString(String s) {
        String format="0.00";
        try {
            DecimalFormat formatter = new DecimalFormat("0.00");
            format = formatter.format(new BigDecimal(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    @Subscribe
    public void changeUserStatus(Event<CharegeEvent> event){
        // The refresh runs only when the event's data reports a charge. A null payload throws
        // inside the try and is only logged, so the subscriber never crashes.
        try {
            if (event!=null&&event.getData().isChare()){
                getSUM();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts bType "0" and the stored user id, with "" as the default passed to SPF.getData. On
     * success the sumRed value is shown unformatted. A parse failure or a missing data object is
     * swallowed and leaves the old text; network errors are ignored.
     */
    private void getSUM() {
        Map<String, String> param = new HashMap<>();
        param.put("bType", "0");
        String uid = SPF.getData(this, "UID", "");
        param.put("userId", uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/getSUM", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    BalanceBean balanceBean = GsonUtil.convertData(response, BalanceBean.class);
                    tvRedpack.setText(balanceBean.getData().getSumRed());
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
