/*
 * Displays a merchant qualification image. Glide loads it from whatever location the "Licenseimg"
 * intent extra holds, and the title is set to the qualification heading.
 */
package com.yl.wisdom.ui.business_circle;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

/**
 * 商圈-商家资质页面
 */
public class ImageViewActivity extends BaseActivity {
    @BindView(R.id.Licenseimg)
    ImageView Licenseimg;

    @Override
    public int setStatBarColor() {
        return  R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_view;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("商家资质");
        // A missing extra passes null to Glide, which handles the failure itself instead of this
        // method checking for it.
        Glide.with(this).load(getIntent().getStringExtra("Licenseimg")).into(Licenseimg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
