/*
 * Volunteer entry screen. A back icon closes it, and two image buttons open App_WebViewActivity
 * with a title and a page path on the APP_URL.HTTP base, one for querying and one for registering.
 * getResources keeps the font scale fixed by resetting the configuration.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.Utils;

public class YigongActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mImgTuei;
    private ImageView yg_im_chaxun;
    private ImageView yg_im_zhuce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yigong);
        // Tells the Umeng push agent that the app started.
        PushAgent.getInstance(this).onAppStart();
        initView();

        // Pads the header view by the status bar height; it runs after setContentView so the view
        // exists.
        Utils.addStatusBarHeight(findViewById(R.id.view_back), this);
    }


    private void initView() {
        mImgTuei = (ImageView) findViewById(R.id.img_tuei);
        mImgTuei.setOnClickListener(this);
        yg_im_chaxun = (ImageView) findViewById(R.id.yg_im_chaxun);
        yg_im_chaxun.setOnClickListener(this);
        yg_im_zhuce = (ImageView) findViewById(R.id.yg_im_zhuce);
        yg_im_zhuce.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yg_im_chaxun:
                // The web screen receives the title under APP_NAME and the full address under
                // APP_URL.
                Intent it2 = new Intent(this, App_WebViewActivity.class);
                it2.putExtra("APP_NAME", "义工查询");
                it2.putExtra("APP_URL", APP_URL.HTTP + "/#/VolunteerQuery");
                startActivity(it2);
                break;
            case R.id.yg_im_zhuce:
                Intent it3 = new Intent(this, App_WebViewActivity.class);
                it3.putExtra("APP_NAME", "义工注册");
                it3.putExtra("APP_URL", APP_URL.HTTP + "/#/VolunteerRegisterAndroid");
                startActivity(it3);
                break;
            case R.id.img_tuei:
                finish();
                break;
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //使用默认配置，不跟随系统字体大小
        Configuration config = new Configuration();
        // Resets the whole configuration to defaults on every call, including font scale, so text
        // size ignores the system setting.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics() );
        return res;
    }
}
