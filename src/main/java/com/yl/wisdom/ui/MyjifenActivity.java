/*
 * Shows the user's points score passed in by the caller above three tabbed pages of points
 * records, labelled all, expense and income. initData builds one Quanbujifen_Fragment per title
 * and hands them, with the same titles, to a MainPagerAdapter on the ViewPager. It then links the
 * TabLayout to the pager and shows the "score" intent extra in tvScore.
 */
package com.yl.wisdom.ui;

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
import com.yl.wisdom.fragment.Quanbujifen_Fragment;
import com.yl.wisdom.utils.IndicatorLineUtil;

import java.util.ArrayList;
import java.util.List;

public class MyjifenActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tab_jifen)
    TabLayout tabJifen;
    @BindView(R.id.vp_jifen)
    ViewPager vpJifen;
    @BindView(R.id.tv_score)
    TextView tvScore;
    private MainPagerAdapter mMainPagerAdapter;
    /**
     * The order of these titles fixes both the tab labels and the title each fragment is created
     * with. Index 0 is all, 1 is expense and 2 is income.
     */
    private String[] titles = {"全部", "支出", "收入"};
    private List<BaseLazyFragment> mFragmentList = new ArrayList<>();
    private String score;

    @Override
    public void initData() {
        // The list is cleared first so that running initData again does not add duplicate
        // fragments.
        mFragmentList.clear();
        mFragmentList.add(Quanbujifen_Fragment.newInstance(titles[0]));
        mFragmentList.add(Quanbujifen_Fragment.newInstance(titles[1]));
        mFragmentList.add(Quanbujifen_Fragment.newInstance(titles[2]));
        mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        vpJifen.setAdapter(mMainPagerAdapter);
        tabJifen.setupWithViewPager(vpJifen);
        IndicatorLineUtil.setIndicator(tabJifen, 20, 20);
        // The score arrives as a string from the caller and is shown without parsing or
        // formatting.
        score = getIntent().getStringExtra("score");
        tvScore.setText(score);

    }

    /**
     * The back image just runs the normal back navigation.
     */
    @OnClick(R.id.img_tuei)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(setStatBarColor())
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myjifen;
    }
    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }
}
