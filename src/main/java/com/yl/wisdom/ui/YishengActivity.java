/*
 * Doctor screen that lists doctors fetched from the server in a RecyclerView and opens a chat
 * screen for the tapped doctor. It also has buttons to the full doctor list and the medical record
 * screen. onCreate builds the views and starts the list request. If the Hyphenate chat client is
 * not connected, it also logs in with credentials saved in SPF. The adapter is created only when
 * the list response has code 0. getResources pins the font scale to the default.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.YishengAdapter;
import com.yl.wisdom.bean.YiShengListBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YishengActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mImgTuei;
    private Toolbar mToolbar;
    private Button mBtnZixun;
    private Button mBtnBingli;
    private RecyclerView yisheng_RecyclerView;
    private YishengAdapter yishengAdapter;
    /**
     * Replaced wholesale by the response list; the item click handler reads this field at click
     * time, so position indexes the list the adapter was built from.
     */
    List<YiShengListBean.DataBean.ListBean> YiShengList = new ArrayList<>();

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng);
        PushAgent.getInstance(this).onAppStart();
        initView();
        getDoctor();
        // Login is attempted only while the chat client reports no connection.
        if (!EMClient.getInstance().isConnected()) {
            loginEM();
        }
    }

    private void initView() {
        yisheng_RecyclerView = (RecyclerView) findViewById(R.id.yisheng_RecyclerView);
        mImgTuei = (ImageView) findViewById(R.id.img_tuei);
        mImgTuei.setOnClickListener(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mBtnZixun = (Button) findViewById(R.id.btn_zixun);
        mBtnZixun.setOnClickListener(this);
        mBtnBingli = (Button) findViewById(R.id.btn_bingli);
        mBtnBingli.setOnClickListener(this);
        // The vertical layout manager is set before any adapter exists; the adapter is attached
        // later from the network callback.
        yisheng_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_tuei:
                finish();
                break;
            case R.id.btn_zixun:
                Intent it = new Intent(this, AllYiShengActivity.class);
                startActivity(it);
                break;
            case R.id.btn_bingli:
                Intent it2 = new Intent(this, BingliActivity.class);
                startActivity(it2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void getDoctor() {
        new OkHttp().Ok_Post(APP_URL.api + "//api/doctor/list", new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String json, int id) {
                        // The body is parsed with Gson into YiShengListBean; only code 0 installs
                        // the list and adapter, and any other code leaves the screen as it was.
                        YiShengListBean yiShengListBean = new Gson().fromJson(json, YiShengListBean.class);
                        if (yiShengListBean.getCode() == 0) {
                            YiShengList = yiShengListBean.getData().getList();
                            yishengAdapter = new YishengAdapter(YishengActivity.this, YiShengList);
                            yishengAdapter.OnIYishengAdapter(new YishengAdapter.IYishengAdapter() {
                                @Override
                                public void Onposition(int position) {
                                    // The chat screen gets the doctor's chat username from
                                    // huanxinmap, plus the doctor's name and image.
                                    Intent it = new Intent(YishengActivity.this, ZixunActivity.class);
                                    it.putExtra("username", YiShengList.get(position).getHuanxinmap().getUsername());
                                    it.putExtra("name", YiShengList.get(position).getName());
                                    it.putExtra("img", YiShengList.get(position).getImg());
                                    startActivity(it);
                                }
                            });
                            yisheng_RecyclerView.setAdapter(yishengAdapter);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                }
        );
    }


    private void loginEM() {
        // Both stored chat credentials must be non-empty; otherwise no login is attempted and chat
        // stays disconnected.
        if (!TextUtils.isEmpty(SPF.getData(this, "EM_username", "")) && !TextUtils.isEmpty(SPF
                .getData(this, "EM_password", ""))) {
            EMClient.getInstance().login(SPF.getData(this, "EM_username", ""),
                    SPF.getData(this, "EM_password", ""), new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            // After login, groups and conversations are loaded into memory so they
                            // are ready for the chat screens.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            Log.d("main", "登录聊天服务器成功！" + "VVV");

                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            // Failure is only logged; the user sees nothing, and the next visit
                            // tries again while still disconnected.
                            Log.d("main", "登录聊天服务器失败！ " + "XXX");

                        }
                    });
        }

    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //使用默认配置，不跟随系统字体大小
        Configuration config = new Configuration();
        // Each call forces the configuration, font scale included, back to the default before
        // returning the resources.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics() );
        return res;
    }
}
