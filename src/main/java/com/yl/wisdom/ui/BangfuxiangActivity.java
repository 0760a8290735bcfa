/*
 * Detail screen with a fixed title that shows a single local image in a banner. Its views and two
 * clickable labels are bound by BangfuxiangActivity_ViewBinding, which calls onViewClicked for
 * either label.
 */
package com.yl.wisdom.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BangfuxiangActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_conent)
    TextView tvConent;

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
        return R.layout.activity_bangfuxiang;
    }

    /**
     * The banner gets one mipmap resource id, and the loader casts each item to Integer, so every
     * entry put into list must be a resource id for Glide to load it.
     */
    @Override
    protected void initView() {
        getTitlebar().setTitle("详情");
        List list = new ArrayList<>();
        list.add(R.mipmap.bangfutu);
        banner.setImages(list);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                Glide.with(BangfuxiangActivity.this).load((Integer) o).into(imageView);
            }
        }).start();
    }


    /**
     * Both label ids are routed here by the binding class, and each case simply breaks.
     */
    @OnClick({R.id.tv_apply, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                break;
            case R.id.tv_join:
                break;
        }
    }
}
