/*
 * Hosts the app's five-tab home screen: a ViewPager of five fragments, driven both by the bottom
 * bar and by swipes, and kept in sync with it through setRb, which also records the chosen tab in
 * H_IS. A chat-message listener registered in onCreate hands text batches to mHandler, which saves
 * their texts to preferences and raises a notification. Voice messages are instead played straight
 * away. onResume logs back into the chat server when stored credentials exist and the client is
 * disconnected, and IshongBao decides, only while the first tab is recorded, whether to show the
 * red-packet dialog. onDestroy removes the listener and logs the chat client out.
 */
package com.yl.wisdom;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.dfqin.grantor.PermissionListener;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.umeng.message.PushAgent;
import com.yl.wisdom.adapter.VpAdapter;
import com.yl.wisdom.bean.GetisHBBean;
import com.yl.wisdom.fragment.home_ui.Forum_Fragment;
import com.yl.wisdom.fragment.home_ui.Help_Fragment;
import com.yl.wisdom.fragment.home_ui.Home_Fragment;
import com.yl.wisdom.fragment.home_ui.My_Fragment;
import com.yl.wisdom.fragment.home_ui.Store_Fragment;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.ShareHongBaoActivity;
import com.yl.wisdom.ui.home.ChatActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.SearchCopyDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout ll_rb1, ll_rb2, ll_rb3, ll_rb4, ll_rb5;
    ImageView iv_rb1, iv_rb2, iv_rb3, iv_rb4, iv_rb5;
    TextView tv_rb1, tv_rb2, tv_rb3, tv_rb4, tv_rb5;
    private ViewPager mVp;
    private ArrayList<Fragment> mFragments;
    private ImageView mImg_hongbao;
    private PopupWindow mPopupWindow;
    private View mInflate;
    NotificationManager notifyManager;
    /**
     * Holds the cut-down texts of one batch between building them in mHandler and writing them to
     * preferences.
     */
    List<String> listEM = new ArrayList<>();

    /**
     * Kept so IshongBao can tell whether a dialog is already showing and not stack a second one.
     */
    SearchCopyDialog searchCopyDialog;
    private ImmersionBar mImmersionBar;// 状态栏
    /**
     * Kept as a field so onDestroy can remove the same instance that initEM registered.
     */
    private EMMessageListener msgListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        setContentView(R.layout.activity_home);

        PushAgent.getInstance(this).onAppStart();

        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
        mImmersionBar.init();

        // Asked before the views are built; if the user denies, the listener finishes the
        // activity.
        handPermission();

        initView();

        initEM();

        // Clears the stored "username" on every creation. The notification code compares the
        // sender against this value, so after this an empty sender name is the only one that
        // matches and is suppressed.
        SPF.steData(this, "username", "");

    }

    private void initEM() {
        // Listens for chat messages for as long as the chat client holds this listener. The first
        // message of each batch decides how the batch is handled.
        msgListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //收到消息
                if ("TXT".equals(messages.get(0).getType().toString())) {
                    // Text batches are passed on through the Handler so the saving and
                    // notification code runs on the looper that owns mHandler rather than inside
                    // the listener callback.
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = messages;
                    mHandler.sendMessage(message);
                } else if (messages.get(0).getBody() instanceof EMVoiceMessageBody) {
                    // A first message with a voice body is cast to it. It is loaded for
                    // playback here and raises no notification.
                    EMVoiceMessageBody eb = (EMVoiceMessageBody) messages.get(0).getBody();//获得语音消息的消息体
                    String url = eb.getRemoteUrl();//语音的url
                    int vTime = eb.getLength();//语音时长

                    Log.e("url>>", url);
                    Log.e("vtime>>", vTime + "");
                    try {
                        MediaPlayer mPlayer = new MediaPlayer();
                        // Each voice message gets its own MediaPlayer. It starts once async
                        // preparation finishes and is released when playback completes.
                        mPlayer.setDataSource(url);// 设置数据源
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });

                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                Log.d("tag", "播放完毕");
                                mp.release();
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                //收到透传消息
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //收到已读回执
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                //收到已送达回执
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {

            }
        };
        // Registered once per onCreate and removed in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * 页面初始化
     */
    private void initView() {
        ll_rb1 = findViewById(R.id.ll_rb1);
        ll_rb2 = findViewById(R.id.ll_rb2);
        ll_rb3 = findViewById(R.id.ll_rb3);
        ll_rb4 = findViewById(R.id.ll_rb4);
        ll_rb5 = findViewById(R.id.ll_rb5);

        iv_rb1 = findViewById(R.id.iv_rb1);
        iv_rb2 = findViewById(R.id.iv_rb2);
        iv_rb3 = findViewById(R.id.iv_rb3);
        iv_rb4 = findViewById(R.id.iv_rb4);
        iv_rb5 = findViewById(R.id.iv_rb5);

        tv_rb1 = findViewById(R.id.tv_rb1);
        tv_rb2 = findViewById(R.id.tv_rb2);
        tv_rb3 = findViewById(R.id.tv_rb3);
        tv_rb4 = findViewById(R.id.tv_rb4);
        tv_rb5 = findViewById(R.id.tv_rb5);

        ll_rb1.setOnClickListener(this);
        ll_rb2.setOnClickListener(this);
        ll_rb3.setOnClickListener(this);
        ll_rb4.setOnClickListener(this);
        ll_rb5.setOnClickListener(this);

        // The order of the list is the page index: 0 home, 1 help, 2 store, 3 forum, 4 my.
        // onClick, onPageSelected and onNewIntent all rely on this order.
        mVp = findViewById(R.id.vp);
        mFragments = new ArrayList<>();
        //添加Fragment
        Home_Fragment fragment = new Home_Fragment();
        mFragments.add(fragment);
        mFragments.add(new Help_Fragment());
        mFragments.add(new Store_Fragment());
        mFragments.add(new Forum_Fragment());
        mFragments.add(new My_Fragment());

        //设置适配器
        VpAdapter adapter = new VpAdapter(getSupportFragmentManager(), mFragments);
        mVp.setAdapter(adapter);

        //实现ViewPager滚动监听
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //滚动过程
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback where page 4 is the left page and the offset is
                // positive. Without a stored UID it opens the login screen from here, and
                // otherwise it highlights the fifth tab.
                if (position == 4 && positionOffsetPixels > 0) {
                    if (TextUtils.isEmpty(SPF.getData(HomeActivity.this, "UID", ""))) {
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    } else {
                        setRb(5);
                    }
                }
            }

            //滚动到某Fragment
            @Override
            public void onPageSelected(int position) {
                // Pages 0 to 3 use a dark status-bar font and page 4 a light one, so the bar is
                // re-initialised on every selection.
                if (position == 0) {
                    setRb(1);
                    mImmersionBar = ImmersionBar.with(HomeActivity.this).statusBarDarkFont(true);
                    mImmersionBar.init();
                } else if (position == 1) {
                    setRb(2);
                    mImmersionBar = ImmersionBar.with(HomeActivity.this).statusBarDarkFont(true);
                    mImmersionBar.init();
                } else if (position == 2) {
                    setRb(3);
                    mImmersionBar = ImmersionBar.with(HomeActivity.this).statusBarDarkFont(true);
                    mImmersionBar.init();
                } else if (position == 3) {
                    setRb(4);
                    mImmersionBar = ImmersionBar.with(HomeActivity.this).statusBarDarkFont(true);
                    mImmersionBar.init();
                } else if (position == 4) {
                    // The last page needs a stored UID. Without one the pager is sent back to page
                    // 3, which fires onPageSelected(3) again, and the early return skips IshongBao
                    // for page 4.
                    if (TextUtils.isEmpty(SPF.getData(HomeActivity.this, "UID", ""))) {
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                        mVp.setCurrentItem(3);
                        return;
                    }
                    setRb(5);
                    mImmersionBar = ImmersionBar.with(HomeActivity.this).statusBarDarkFont(false);
                    mImmersionBar.init();
                }
                // Called after setRb has updated H_IS, so the dialog check sees the tab just
                // selected. It only acts when that tab is the first one.
                IshongBao();
            }

            //滚动状态改变

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Lets the home fragment's shop banner switch the pager to the store page at index 2.
        fragment.setBanner2ShopClick(new Home_Fragment.Banner2ShopClick() {
            @Override
            public void onShopBannerClick() {
                mVp.setCurrentItem(2);
            }
        });

    }


    @Override
    protected void onResume() {
        // H_IS starts at 0 and only setRb changes it, so this has an effect only after some path
        // has recorded the first tab.
        IshongBao();
        super.onResume();
        // Both stored credentials must be non-empty, and a login is only attempted when the client
        // reports no connection. This covers the logout that onDestroy performs.
        if (!TextUtils.isEmpty(SPF.getData(HomeActivity.this, "EM_username", "")) && !TextUtils.isEmpty(SPF.getData(HomeActivity.this, "EM_password", ""))) {
            //未连接时重新登录
            if (!EMClient.getInstance().isConnected()) {
                loginEM();
            }
        }

        // Refreshed on each resume; it is the manager that mHandler passes to the notification
        // method.
        notifyManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        // The "pos" extra is a page index that defaults to 0, and the tab number is one higher.
        // For example, pos 2 gives setRb(3) and page 2. A missing extra returns to the home tab.
        int pos = intent.getIntExtra("pos", 0);
        if (pos != 0) {
            setRb(pos + 1);
            mVp.setCurrentItem(pos);
        } else {
            setRb(1);
            mVp.setCurrentItem(0);
        }
    }

    /**
     * 环信登陆
     */
    private void loginEM() {
        // Checks the credentials again because the method reads them separately from the caller's
        // check.
        if (!TextUtils.isEmpty(SPF.getData(this, "EM_username", "")) && !TextUtils.isEmpty(SPF.getData(this, "EM_password", ""))) {
            EMClient.getInstance().login(SPF.getData(this, "EM_username", ""), SPF.getData(this, "EM_password", ""), new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded only after a successful login. A failure
                    // is logged and nothing else happens.
                    EMClient.getInstance().groupManager().loadAllGroups(); //加载群
                    EMClient.getInstance().chatManager().loadAllConversations(); //加载会话
                }

                @Override
                public void onError(int i, String s) {
                    Log.d("main", "登录聊天服务器失败！ XXX");
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * 消息通知栏
     *
     * @param notifyManager
     * @param list
     */
    private void sendSimplestNotificationWithAction(NotificationManager notifyManager, List<EMMessage> list) {
        Intent clickIntent;
        clickIntent = new Intent(this, ChatActivity.class); //点击通知后打开的页面
        clickIntent.putExtra("username", list.get(0).getUserName());

        // The "type" attribute defaults to "single". "LAW" opens chat type 3 with group "6", and
        // "DOC" opens chat type 1 with the message's own groupId. "service" replaces the intent
        // with the service screen and passes the username only. Every other value opens chat type
        // 2.
        if (TextUtils.equals(list.get(0).getStringAttribute("type", "single"), "LAW")) {
            clickIntent.putExtra("chatType", 3);
            clickIntent.putExtra("groupId", "6");
        } else if (TextUtils.equals(list.get(0).getStringAttribute("type", "single"), "DOC")) {
            clickIntent.putExtra("chatType", 1);
            clickIntent.putExtra("groupId", list.get(0).getStringAttribute("groupId", ""));
        } else if (TextUtils.equals(list.get(0).getStringAttribute("type", "single"), "service")) {
            clickIntent = new Intent(this, ConnectServiceActivity.class); //点击通知后打开的页面
            clickIntent.putExtra("username", list.get(0).getUserName());
        } else {
            clickIntent.putExtra("chatType", 2);
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating the "default" channel again on each call is
        // accepted by the system for an existing id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("default", "默认通知", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
        }
        // FLAG_CANCEL_CURRENT with request code 0 replaces any earlier pending intent, so tapping
        // the notification always carries the extras of the latest message.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.mipmap.icon_bangfu)
                .setContentTitle("您有一条新消息")
                .setContentText("点击查看消息内容")
                .setAutoCancel(true)
                .setDefaults(-1)
                .setWhen(System.currentTimeMillis())
                //点击跳转的intent
                .setContentIntent(contentIntent)
                .build();

        try {
            String login_EM_username = SPF.getData(HomeActivity.this, "username", "");
            String hx_username = list.get(0).getUserName();
            String group_id = SPF.getData(HomeActivity.this, "groupId", "");
            String hx_groupID = list.get(0).getStringAttribute("groupId", "");

            // Messages whose sender equals the stored "username" raise no notification.
            if (TextUtils.equals(login_EM_username, hx_username)) {
                return;
            }
            //当前对话的群聊消息不通知
            if (!TextUtils.isEmpty(hx_groupID) && TextUtils.equals(hx_groupID, group_id)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted 100 ms later with notification id 1, so each new notification replaces the one
        // before it instead of adding another.
        new Handler().postDelayed(() -> manager.notify(1, notification), 100);
    }

    /**
     * The Handler binds to the looper of the thread that constructs the activity, so handleMessage
     * runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only code 1, a batch whose first message is text, does work here. Notification
                // content and routing come from the first message alone, even in mixed batches.
                case 1:
                    List<EMMessage> list = (List<EMMessage>) msg.obj;
                    for (EMMessage em : list) {
                        if ("TXT".equals(em.getType().toString())) {
                            // Keeps the body's string form minus its first five characters and its
                            // last character. For example, a 12-character string keeps characters
                            // 5 to 10.
                            listEM.add(em.getBody().toString().substring(5, em.getBody().toString().length() - 1));
                        }
                    }
                    sendSimplestNotificationWithAction(notifyManager, list);
                    break;
            }
            // listEM is cleared at the end of every message, so only the texts of the latest batch
            // are written, and "listEM_list" holds their count.
            for (int i = 0; i < listEM.size(); i++) {
                // Two texts are saved as EMTEXT0 and EMTEXT1 with "listEM_list" set to "2". Keys
                // left over from a larger earlier batch stay stored, so readers must go by the
                // count.
                SPF.steData(HomeActivity.this, "EMTEXT" + i, listEM.get(i) + "");
            }
            SPF.steData(HomeActivity.this, "listEM_list", listEM.size() + "");
            listEM.clear();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void handPermission() {

        // On Android 10, coarse and background location are added to the request. From Android 11
        // on, background location can only be asked alone, and from 13 on storage is asked by
        // media type: the system denies a request that holds them, so they are left out there.
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA
        };

        // 分版本处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            // The Android 13+ list asks for no storage permission; below Android 10 the initial
            // four-permission list is used unchanged.
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.CAMERA
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11+
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION  // 定位权限
                    , Manifest.permission.ACCESS_COARSE_LOCATION// 粗略定位权限
                    , Manifest.permission.ACCESS_BACKGROUND_LOCATION   // 后台定位权限
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA
            };
        }

        PermissionUtil.requestPermission(this, permissions, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {

            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                // Any denial closes the home screen.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the listener first stops messages from arriving while the client is logged out.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);

        // Logs out on every destroy, which is why onResume logs in again whenever credentials are
        // stored.
        EMClient.getInstance().logout(true);

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_rb1: {
                setRb(1);
                mVp.setCurrentItem(0);
                break;
            }
            case R.id.ll_rb2: {
                setRb(2);
                mVp.setCurrentItem(1);
                break;
            }
            case R.id.ll_rb3: {
                setRb(3);
                mVp.setCurrentItem(2);
                break;
            }
            case R.id.ll_rb4: {
                setRb(4);
                mVp.setCurrentItem(3);
                break;
            }

            // Without a stored UID, tapping the fifth tab opens login and leaves both the pager
            // and the highlight unchanged.
            case R.id.ll_rb5: {
                if (TextUtils.isEmpty(SPF.getData(HomeActivity.this, "UID", ""))) {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                } else {
                    setRb(5);
                    mVp.setCurrentItem(4);
                }
                break;
            }

        }
    }

    /**
     * The tab number last passed to setRb, from 1 to 5, or 0 before any call; IshongBao reads it.
     */
    private int H_IS = 0;

    /**
     * Every icon and label is reset to its grey state first, and then the one matching pos is
     * highlighted red. A pos outside 1 to 5 leaves all five grey.
     */
    private void setRb(int pos) {
        H_IS = pos;
        iv_rb1.setImageResource(R.mipmap.sshouye);
        iv_rb2.setImageResource(R.mipmap.sbangfu);
        iv_rb3.setImageResource(R.mipmap.sshangcheng);
        iv_rb4.setImageResource(R.mipmap.sluntan);
        iv_rb5.setImageResource(R.mipmap.icon_wode);

        tv_rb1.setTextColor(Color.parseColor("#9E9E9E"));
        tv_rb2.setTextColor(Color.parseColor("#9E9E9E"));
        tv_rb3.setTextColor(Color.parseColor("#9E9E9E"));
        tv_rb4.setTextColor(Color.parseColor("#9E9E9E"));
        tv_rb5.setTextColor(Color.parseColor("#9E9E9E"));

        if (pos == 1) {
            iv_rb1.setImageResource(R.mipmap.icon_shouye);
            tv_rb1.setTextColor(Color.parseColor("#FF3939"));
        }

        if (pos == 2) {
            iv_rb2.setImageResource(R.mipmap.icon_bangfu);
            tv_rb2.setTextColor(Color.parseColor("#FF3939"));
        }

        if (pos == 3) {
            iv_rb3.setImageResource(R.mipmap.icon_shangcheng);
            tv_rb3.setTextColor(Color.parseColor("#FF3939"));
        }

        if (pos == 4) {
            iv_rb4.setImageResource(R.mipmap.icon_luntan);
            tv_rb4.setTextColor(Color.parseColor("#FF3939"));
        }

        if (pos == 5) {
            iv_rb5.setImageResource(R.mipmap.swode);
            tv_rb5.setTextColor(Color.parseColor("#FF3939"));
        }

    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every attached fragment and, through handleResult, to all of
        // their nested children.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 递归调用，对所有的子Fragment生效
     *
     * @param fragment    当前的Fragment
     * @param requestCode
     * @param resultCode
     * @param data        回传的参数
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Only the low 16 bits of the request code are passed on. For example, 0x10001 arrives as
        // 1. The code is masked again at each level of the recursion.
        fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment f : childFragment) {
                if (f != null) {
                    handleResult(f, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public Resources getResources() {
        // Applies a fresh default Configuration on every call, which resets fields such as font
        // scale to 1, so text sizes do not follow the system font setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 是否要显示红包
     */
    private void IshongBao() {
        // Acts only while the first tab is recorded, and returns early if a dialog from an earlier
        // call is still showing.
        if (H_IS == 1) {
            if (searchCopyDialog != null && searchCopyDialog.isShowing()) {
                return;
            }
            // Signed-out users always get the dialog. Choosing "1" opens the share screen only if
            // Intercept.LogeIntercept allows it.
            if (TextUtils.isEmpty(SPF.getData(HomeActivity.this, "UID", ""))) {
                searchCopyDialog = new SearchCopyDialog(HomeActivity.this, new SearchCopyDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String name) {
                        if ("1".equals(name)) {
                            if (Intercept.LogeIntercept(HomeActivity.this, "ShareHongBaoActivity")) {
                                startActivity(new Intent(HomeActivity.this, ShareHongBaoActivity.class));
                            }
                        }
                    }
                });
                searchCopyDialog.show();
            } else {
                // 是否弹起红包
                Map<String, String> params = new HashMap<>();
                // For signed-in users, the server is asked for the red-packet state of the stored
                // UID.
                params.put("uid", SPF.getData(HomeActivity.this, "UID", ""));
                new OkHttp().Ok_Post(APP_URL.api + "/api/redpackage/getUserRedPackageState", params, new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String response, int id) {
                        GetisHBBean getisHBBean = new Gson().fromJson(response, GetisHBBean.class);
                        // On code 0 the isGetRed value is stored as "isHB", and the dialog shows
                        // only when it equals "0". Other codes and request errors leave the screen
                        // as it is.
                        if (getisHBBean.getCode() == 0) {
                            SPF.steData(HomeActivity.this, "isHB", getisHBBean.getData().getIsGetRed());
                            if ("0".equals(SPF.getData(HomeActivity.this, "isHB", ""))) {
                                searchCopyDialog = new SearchCopyDialog(HomeActivity.this, new SearchCopyDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm, String name) {
                                        if ("1".equals(name)) {
                                            startActivity(new Intent(HomeActivity.this, ShareHongBaoActivity.class));
                                        }
                                    }
                                });
                                searchCopyDialog.show();
                            }
                        }

                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {

                    }
                });

            }
        }
    }

}
