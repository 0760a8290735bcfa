/*
 * Shows five order-status fragments as swipeable pages with matching tabs, plus a back image in
 * the toolbar. initData builds the fragment and title lists, and initView passes both to the pager
 * adapter, so onCreate must call them in that order. getResources is overridden to apply a default
 * configuration on every lookup.
 */
package com.yl.wisdom.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.KuaidiVpAdapter;
import com.yl.wisdom.fragment.Daifahuo_Fragment;
import com.yl.wisdom.fragment.Daizhifu_Fragment;
import com.yl.wisdom.fragment.Quanbu_Fragment;
import com.yl.wisdom.fragment.Yifahuo_Fragment;
import com.yl.wisdom.fragment.Yiwancheng_Fragment;

import java.util.ArrayList;

public class KauidiActivity extends AppCompatActivity implements View.OnClickListener {

   /**
    * Fragments and titles are paired by index, so both lists must keep the same order and length.
    */
   private ArrayList<Fragment>mFragments;
   private ArrayList<String>mStrings;
   private TabLayout mTabKuaidi;
   private ViewPager mVpKuaidi;
   private KuaidiVpAdapter mKuaidiVpAdapter;
   private ImageView mImgTuei;
   private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kauidi);
        // Reports the app start to the Umeng push agent.
        PushAgent.getInstance(this).onAppStart();

        initData();
        initView();
    }

    private void initData() {

        mFragments = new ArrayList<>();
        mFragments.add(new Quanbu_Fragment());
        mFragments.add(new Daizhifu_Fragment());
        mFragments.add(new Daifahuo_Fragment());
        mFragments.add(new Yifahuo_Fragment());
        mFragments.add(new Yiwancheng_Fragment());
        mStrings = new ArrayList<>();
        mStrings.add("全部");
        mStrings.add("待支付");
        mStrings.add("待发货");
        mStrings.add("已发货");
        mStrings.add("已完成");

    }

    private void initView() {

        mImgTuei = (ImageView) findViewById(R.id.img_tuei);
        mImgTuei.setOnClickListener(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        mTabKuaidi = (TabLayout) findViewById(R.id.tab_kuaidi);
        mVpKuaidi = (ViewPager) findViewById(R.id.vp_kuaidi);

        mKuaidiVpAdapter = new KuaidiVpAdapter(getSupportFragmentManager(),mFragments,mStrings);
        mVpKuaidi.setAdapter(mKuaidiVpAdapter);
        // The tab strip is filled from the pager's adapter and stays in sync with swiping.
        mTabKuaidi.setupWithViewPager(mVpKuaidi);
    }

    @Override
    public void onClick(View v) {

        // Only the back image is handled, and it closes the screen.
        switch (v.getId()){
            case R.id.img_tuei:
                finish();
                break;
        }
    }
    @Override
    public Resources getResources() {//使用默认配置，字体大小不随系统设置变化
        // Runs on every call, resetting the shared Resources to a fresh default Configuration,
        // with font scale 1, before returning them.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }
}
