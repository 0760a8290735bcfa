/*
 * Shows the share page: it inflates activity_fenxiang, blanks the toolbar title and wires the
 * img_huei image as its one click target. Tapping img_huei opens HomeActivity with the extra "pos"
 * set to 4. getResources resets the configuration to defaults each time it is read.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.umeng.message.PushAgent;
import com.yl.wisdom.HomeActivity;
import com.yl.wisdom.R;

/**
 * @description ：分享
 */
public class FenxiangActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Share screen; the grey image returns to the My tab of HomeActivity and the toolbar title is blanked.
     */
    private Toolbar mToolbar;
    private ImageView mImgHuei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById lookups depend on it.
        setContentView(R.layout.activity_fenxiang);

        //推送统计分析
        PushAgent.getInstance(this).onAppStart();

        initView();

    }

    private void initView() {

        mImgHuei = (ImageView) findViewById(R.id.img_huei);
        mImgHuei.setOnClickListener(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // An empty title leaves the toolbar showing no title text.
        mToolbar.setTitle("");


    }

    @Override
    public void onClick(View v) {
        // Only img_huei is handled; taps on any other view do nothing.
        switch (v.getId()) {
            case R.id.img_huei:
                // pos 4 is the My tab (My_Fragment) of HomeActivity.
                startActivity(new Intent(FenxiangActivity.this, HomeActivity.class).putExtra("pos", 4));
                break;
        }

    }


    @Override
    public Resources getResources() {
        // A fresh default Configuration with a font scale of 1 is applied on every call, so text
        // here is not scaled by the system font size.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
