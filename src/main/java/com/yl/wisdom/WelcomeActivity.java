/*
 * Shows a four-page introduction pager with a dot indicator on first launch. initData clears the
 * "first" flag at once, fills the image list and builds the dots and adapter. onPageSelected moves
 * the selected dot and, on the last page, swaps the skip link for the start button. Both buttons
 * open HomeActivity and finish.
 */
package com.yl.wisdom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.yl.wisdom.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.indicator)
    LinearLayout indicator;
    /**
     * Index of the dot currently drawn as selected; starts at 0 to match the dot created selected.
     */
    private int lastPos = 0;
    private List<Integer> resIds = new ArrayList<>();
    /**
     * titles, tips and resIds are read at the same page position, so all three need the same
     * length; getCount uses resIds.
     */
    private String[] titles = {"义工服务", "优选商圈", "在线问诊", "保健商城"};
    private String[] tips = {"抢单模式精准匹配上门义工", "菜单式选购周边商圈就近服务", "名医视频问诊 专业医养指导", "老人保健用品 健康有保障"};
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.viewPager2)
    ViewPager viewPager2;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        this.mImmersionBar = ImmersionBar.with(this);
        this.mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        // Cleared before any page is seen, so leaving the intro early still sends the next launch
        // straight to HomeActivity.
        SharedPreferences.Editor edit = getSharedPreferences("first", Context.MODE_MULTI_PROCESS).edit();
        edit.putBoolean("first", false);
        edit.apply();
        // Clearing keeps the list at four images if initData runs again.
        this.resIds.clear();
        this.resIds.add(R.mipmap.splash_1);
        this.resIds.add(R.mipmap.splash_2);
        this.resIds.add(R.mipmap.splash_3);
        this.resIds.add(R.mipmap.splash_4);
        createIndicator();
    }

    private void createIndicator() {
        // Four dots to match the four pages; every dot after the first gets a 20-pixel left margin
        // as spacing.
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (i == 0) {
                imageView.setImageResource(R.drawable.banner_ch);
            } else {
                imageView.setImageResource(R.drawable.banner_un);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 0, 0, 0);
                imageView.setLayoutParams(lp);
            }
            this.indicator.addView(imageView);
        }
        // Adapter and listener are attached only after the dots exist, because onPageSelected
        // reads them by index.
        this.viewPager2.setAdapter(new BannerPagerAdapter());
        this.viewPager2.addOnPageChangeListener(this);
    }

    class BannerPagerAdapter extends PagerAdapter {
        BannerPagerAdapter() {
        }

        public int getCount() {
            return WelcomeActivity.this.resIds.size();
        }

        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so an identity check
            // matches them.
            return view == o;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(WelcomeActivity.this).inflate(R.layout.adapter_item_welcome, (ViewGroup) null);
            ImageView imageView = (ImageView) view.findViewById(R.id.pager);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
            tvTitle.setText(WelcomeActivity.this.titles[position]);
            tvTips.setText(WelcomeActivity.this.tips[position]);
            imageView.setImageResource(WelcomeActivity.this.resIds.get(position));
            container.addView(view);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public void onPageScrolled(int i, float v, int i1) {
    }

    public void onPageSelected(int position) {
        // The new dot is marked and then the old one cleared; moving from page 1 to 2 selects dot
        // 2, unselects dot 1 and sets lastPos to 2.
        ImageView iv = (ImageView) this.indicator.getChildAt(position);
        ImageView iv1 = (ImageView) this.indicator.getChildAt(this.lastPos);
        iv.setImageResource(R.drawable.banner_ch);
        iv1.setImageResource(R.drawable.banner_un);
        this.lastPos = position;
        // Page 3 is the last of four: it shows the experience button and hides the skip link, and
        // any other page does the reverse.
        if (position == 3) {
            this.tvExperience.setVisibility(View.VISIBLE);
            this.tvJump.setVisibility(View.GONE);
            return;
        }
        this.tvExperience.setVisibility(View.GONE);
        this.tvJump.setVisibility(View.VISIBLE);
    }

    public void onPageScrollStateChanged(int i) {
    }

    @OnClick({R.id.tv_experience, R.id.tv_jump})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both buttons open HomeActivity and finish, so Back doesn't return to the intro.
        if (id == R.id.tv_experience || id == R.id.tv_jump) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    @Override
    public int setToolbarId() {
        return 0;
    }
}
