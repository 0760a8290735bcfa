/*
 * Runs the app's home screen: a five-page ViewPager driven by a custom bottom tab bar, with the
 * "my" page on the last tab gated behind a stored user id. setRb repaints the tab bar, and page
 * changes, tab clicks and incoming "pos" intents keep the tab bar and the page in step. A chat
 * message listener, registered in onCreate and removed in onDestroy, hands text batches to
 * mHandler on the main thread. The handler saves the message texts into SPF and posts a
 * notification whose target screen depends on the sender's "type" attribute. onResume logs in to
 * the chat server when credentials are stored, and onActivityResult passes results down to every
 * fragment and its nested children.
 */
package com.yl.wisdom;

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
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.github.dfqin.grantor.PermissionListener;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.umeng.message.PushAgent;
import com.yl.wisdom.adapter.VpAdapter;
import com.yl.wisdom.fragment.home_ui.Forum_Fragment;
import com.yl.wisdom.fragment.home_ui.Help_Fragment;
import com.yl.wisdom.fragment.home_ui.Home_Fragment;
import com.yl.wisdom.fragment.home_ui.My_Fragment;
import com.yl.wisdom.fragment.home_ui.Store_Fragment;
import com.yl.wisdom.ui.AllYiShengActivity;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.ShareHongBaoActivity;
import com.yl.wisdom.ui.ZixunActivity;
import com.yl.wisdom.ui.lawyer.LawyerActivity;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.SearchCopyDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity1 extends AppCompatActivity implements View.OnClickListener {
    LinearLayout ll_rb1;
    LinearLayout ll_rb2;
    LinearLayout ll_rb3;
    LinearLayout ll_rb4;
    LinearLayout ll_rb5;
    ImageView iv_rb1;
    ImageView iv_rb2;
    ImageView iv_rb3;
    ImageView iv_rb4;
    ImageView iv_rb5;
    TextView tv_rb1;
    TextView tv_rb2;
    TextView  tv_rb3;
    TextView  tv_rb4;
    TextView  tv_rb5;
    private ViewPager mVp;
    /**
     * Page order matters: index 0 to 4 is home, help, store, forum, my, and every page-to-tab
     * mapping in this class assumes it.
     */
    private ArrayList<Fragment> mFragments;

    private ImmersionBar mImmersionBar;
    private PopupWindow mPopupWindow;
    private View mInflate;
    private ImageView mImg_hongbao;
    NotificationManager notifyManager;
    /**
     * Buffer for the text bodies of one received batch; the handler fills it, saves it and clears
     * it again, so it is empty between messages.
     */
    List<String> listEM = new ArrayList<>();
    private EMMessageListener msgListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_home);
        // The status bar is set to dark font here so it matches the first page, which
        // onPageSelected does not report on startup.
        PushAgent.getInstance(this).onAppStart();
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
        mImmersionBar.init();
        // If any requested permission is denied, handPermission finishes the activity, so the rest
        // of onCreate can run on an activity that is about to close.
        handPermission();
        initView();
        // The dialog appears only when the stored "isHB" flag is exactly "0"; its callback opens
        // the share screen only when it reports the string "1".
        if ("0".equals(SPF.getData(HomeActivity1.this, "isHB", ""))) {
            SearchCopyDialog searchCopyDialog = new SearchCopyDialog(this, new SearchCopyDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm, String str) {
                    if ("1".equals(str)) {
                        startActivity(new Intent(HomeActivity1.this, ShareHongBaoActivity.class));
                    }
                }
            });
            searchCopyDialog.show();
        }
        // The listener is registered after the views are set up and is removed in onDestroy.
        initEM();
        // Clears the stored "username" on each create; sendSimplestNotificationWithAction skips a
        // notification only when this value equals the sender's name.
        SPF.steData( HomeActivity1.this,"username","");
    }

    private void initEM() {
        msgListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Only the first message of each batch is looked at. Anything that is not TXT is
                // handled as voice only when its body is a voice body.
                if ("TXT".equals(messages.get(0).getType().toString())) {

                    // Sending the batch through mHandler moves the work onto the main thread,
                    // because the handler is created as a field while the activity is built there.
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = messages;
                    mHandler.sendMessage(message);
                } else if (messages.get(0).getBody() instanceof EMVoiceMessageBody) {
                    // The remote URL and length are read from the voice body and only logged;
                    // nothing else in this class uses them.
                    String remoteUrl = ((EMVoiceMessageBody) messages.get(0).getBody()).getRemoteUrl();
                    int vtime = ((EMVoiceMessageBody) messages.get(0).getBody()).getLength();
                    Log.e("url>>", remoteUrl);
                    Log.e("vtime>>", vtime + "");
                    try {

                        MediaPlayer mPlayer = new MediaPlayer();
                        mPlayer.setDataSource(remoteUrl);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                            @Override
                            public void onPrepared(MediaPlayer mp) {

                            }
                        });
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                Log.d("tag", "播放完毕");
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }

        };
        // Registers with the shared chat client's chat manager; onDestroy removes this same
        // instance, which is why it is kept in a field.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * Wires the five tab containers to onClick and builds the pager. The fragment list is fixed at
     * five entries, so the indices used in onPageSelected, onClick and onNewIntent must change
     * together with it.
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
        mVp = (ViewPager) findViewById(R.id.vp);
        mFragments = new ArrayList<>();
        mFragments.add(new Home_Fragment());
        mFragments.add(new Help_Fragment());
        mFragments.add(new Store_Fragment());
        mFragments.add(new Forum_Fragment());
        mFragments.add(new com.yl.wisdom.fragment.home_ui.My_Fragment());
        VpAdapter vpAdapter1 = new VpAdapter(getSupportFragmentManager(), mFragments);
        mVp.setAdapter(vpAdapter1);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the page position and i1 is the pixel offset. This branch runs only while
                // the position is 4 and the offset is positive. Without a stored UID it opens the
                // login screen, otherwise it highlights tab 5.
                if (i == 4) {
                    if (i1 > 0) {
                        if (TextUtils.isEmpty(SPF.getData(HomeActivity1.this, "UID", ""))) {
                            startActivity(new Intent(HomeActivity1.this, LoginActivity.class));

                        } else {
                            setRb(5);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Pages 0 to 3 each highlight their tab (page index plus one) and use a dark
                // status bar font. Page 4 switches to a light font.
                if (i == 0) {
                    setRb(1);
                    mImmersionBar = ImmersionBar.with(HomeActivity1.this).statusBarDarkFont(true);
                    mImmersionBar.init();
                } else if (i == 1) {
                    setRb(2);
                    mImmersionBar = ImmersionBar.with(HomeActivity1.this).statusBarDarkFont(true);
                    mImmersionBar.init();
                } else if (i == 2) {
                    setRb(3);
                    mImmersionBar = ImmersionBar.with(HomeActivity1.this).statusBarDarkFont(true);
                    mImmersionBar.init();
                } else if (i == 3) {
                    setRb(4);
                    mImmersionBar = ImmersionBar.with(HomeActivity1.this).statusBarDarkFont(true);
                    mImmersionBar.init();
                } else if (i == 4) {
                    // A swipe onto the last page never scrolls past it, so the login check is made here.
                    if (TextUtils.isEmpty(SPF.getData(HomeActivity1.this, "UID", ""))) {
                        startActivity(new Intent(HomeActivity1.this, LoginActivity.class));
                        // Jumping back to page 3 keeps the pager off the "my" page while the login
                        // screen is open.
                        mVp.setCurrentItem(3);
                        return;
                    }
                    setRb(5);
                    mImmersionBar = ImmersionBar.with(HomeActivity1.this).statusBarDarkFont(false);
                    mImmersionBar.init();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both chat credentials must be non-empty and the client must be disconnected. This stops
        // every resume from starting a new login.
        if (!TextUtils.isEmpty(SPF.getData(HomeActivity1.this, "EM_username", ""))
                && !TextUtils.isEmpty(SPF.getData(HomeActivity1.this, "EM_password", ""))) {
            if (!EMClient.getInstance().isConnected()) {
                loginEM();
            }
        }
        // The manager is fetched on every resume and kept for the handler, which passes it into
        // the notification method.
        notifyManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // pos is a zero-based page index with 0 as the default, and the tab number is pos + 1. For
        // example, pos = 2 highlights tab 3 and shows the store page. A missing extra resets to
        // the home tab.
        int pos = intent.getIntExtra("pos", 0);
        if (pos != 0) {
            setRb(pos+1);
            mVp.setCurrentItem(pos);
        } else {
            setRb(1);
            mVp.setCurrentItem(0);
        }
    }

    /**
     * 环信登录
     */
    private void loginEM() {
        if (!TextUtils.isEmpty(SPF.getData(HomeActivity1.this, "EM_username", ""))
                && !TextUtils.isEmpty(SPF.getData(HomeActivity1.this, "EM_password", ""))) {
            // The credentials are read from SPF again instead of being passed in, so this method
            // can also be called without checking them first.
            EMClient.getInstance().login(SPF.getData(HomeActivity1.this, "EM_username", ""),
                    SPF.getData(HomeActivity1.this, "EM_password", ""), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // ** manually load all local groups and conversations
                    EMClient.getInstance().groupManager().loadAllGroups();
                    // Groups and conversations are loaded only after a successful login. On
                    // failure the error is only logged, and the next onResume tries again if the
                    // client is still disconnected.
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onError(int code, String message) {
                    Log.d("main", "登录聊天服务器失败！ XXX");
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 carries a message batch. Non-text messages in the batch are skipped,
            // and the body's string form loses its first five characters and its last one. For
            // example, a 12-character string keeps characters 5 to 10.
            if (msg.what == 1) {
                List<EMMessage> messages = (List<EMMessage>) msg.obj;
                for (EMMessage em : messages) {
                    if ("TXT".equals(em.getType().toString())) {
                        listEM.add(em.getBody().toString().substring(5, em.getBody().toString().length()-1));
                    }
                }
                // The notification is built before listEM is cleared, so the EMTEXT extra it
                // carries is the number of text messages in this batch.
                sendSimplestNotificationWithAction(notifyManager, messages);
            }

            // This save runs for any message, not only what == 1. Keys EMTEXT0 onward are
            // overwritten, and listEM_list records how many are current. A batch of 3 followed by
            // a batch of 1 leaves EMTEXT1 and EMTEXT2 in place, but listEM_list becomes 1.
            for (int i = 0; i < listEM.size(); i++) {
                SPF.steData(HomeActivity1.this, "EMTEXT"+i, listEM.get(i) + "");
            }
            SPF.steData(HomeActivity1.this, "listEM_list", listEM.size() + "");
            listEM.clear();

        }
    };

    // 通过action启动指定的Activity
    private void sendSimplestNotificationWithAction(NotificationManager notifyManager, List<EMMessage> messages) {
        Intent mIntent;
        // The first message's "type" attribute chooses the target, with "single" as the default.
        // "lawyer" opens LawyerActivity, "all" opens AllYiShengActivity, and anything else,
        // including a missing attribute, opens ZixunActivity. Every branch attaches the text count
        // and the sender's user name.
        if (TextUtils.equals(messages.get(0).getStringAttribute("type", "single"), "lawyer")){
             mIntent = new Intent(this, LawyerActivity.class);
            mIntent.putExtra("EMTEXT", listEM.size());
            mIntent.putExtra("username", messages.get(0).getUserName());
        }else if(TextUtils.equals(messages.get(0).getStringAttribute("type", "single"), "all")){
             mIntent = new Intent(this, AllYiShengActivity.class);
            mIntent.putExtra("EMTEXT", listEM.size());
            mIntent.putExtra("username", messages.get(0).getUserName());
        } else {
             mIntent = new Intent(this, ZixunActivity.class);
            mIntent.putExtra("EMTEXT", listEM.size());
            mIntent.putExtra("username", messages.get(0).getUserName());
        }
        String channelId = "default";
        String channelName = "默认通知";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward. Creating a channel that already
        // exists with the same id is a no-op, so calling this for every batch is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }


        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so tapping the
        // notification always carries the extras of the latest batch.
        PendingIntent intent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.icon_bangfu)

                .setContentTitle("您有一条新消息")
                .setContentText("点击查看消息内容")
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(intent)
                .build();
        try {
            // No notification is shown when the stored "username" equals the sender's name. An
            // exception during the comparison is printed, and the notification is posted anyway.
            if (TextUtils.equals(SPF.getData(HomeActivity1.this, "username", ""), messages.get(0).getUserName())) {
                return;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // The fixed id 1 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(1, notification);
    }


    public void handPermission() {
        // Location, storage read and write, and camera are requested together, and the denial
        // callback closes the home screen.
        PermissionUtil.requestPermission(HomeActivity1.this, new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA

        }, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {

            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                finish();
            }
        });
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before logging out, so no callback reaches this activity after
        // it is destroyed. logout is passed true.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().logout(true);
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onClick(View view) {
        // Tabs 1 to 4 always switch pages. Tab 5 needs a stored UID; without one it only opens the
        // login screen and leaves the current page and tab highlight unchanged.
        switch (view.getId()) {
            case R.id.ll_rb1:
                setRb(1);
                mVp.setCurrentItem(0);
                break;
            case R.id.ll_rb2:
                setRb(2);
                mVp.setCurrentItem(1);
                break;
            case R.id.ll_rb3:
                setRb(3);
                mVp.setCurrentItem(2);
                break;
            case R.id.ll_rb4:
                setRb(4);
                mVp.setCurrentItem(3);
                break;
            case R.id.ll_rb5:
                if (TextUtils.isEmpty(SPF.getData(this, "UID", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    setRb(5);
                    mVp.setCurrentItem(4);
                }
                break;
        }
    }

    /**
     * Tabs are numbered 1 to 5 while pages are 0 to 4. Every tab is first reset to its grey text
     * and unselected icon, then only the tab numbered i is highlighted in red. Any other value
     * leaves all five tabs unselected.
     */
    private void setRb(int i) {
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

        if (i == 1) {
            iv_rb1.setImageResource(R.mipmap.icon_shouye);
            tv_rb1.setTextColor(Color.parseColor("#FF3939"));
        }
        if (i == 2) {
            iv_rb2.setImageResource(R.mipmap.icon_bangfu);
            tv_rb2.setTextColor(Color.parseColor("#FF3939"));
        }
        if (i == 3) {
            iv_rb3.setImageResource(R.mipmap.icon_shangcheng);
            tv_rb3.setTextColor(Color.parseColor("#FF3939"));
        }
        if (i == 4) {
            iv_rb4.setImageResource(R.mipmap.icon_luntan);
            tv_rb4.setTextColor(Color.parseColor("#FF3939"));
        }
        if (i == 5) {
            iv_rb5.setImageResource(R.mipmap.swode);
            tv_rb5.setTextColor(Color.parseColor("#FF3939"));
        }

    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment list is read again on each pass. Null entries are skipped, and each
        // fragment's own child fragments are reached through handleResult.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            Fragment fragment = fragmentManager.getFragments().get(i);
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }


    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Masking with 0xffff keeps only the low 16 bits of the request code. For example, 0x10005
        // becomes 5. The unmasked code goes into the recursion, and each child masks it the same
        // way.
        fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment childF : childFragment) {
                if (childF != null) {
                    handleResult(childF, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A new Configuration reset to defaults, including a font scale of 1, is applied on every
        // call. Changes such as system font size therefore do not affect this activity's
        // resources.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
