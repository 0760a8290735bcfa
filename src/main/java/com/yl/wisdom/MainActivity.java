/*
 * Serves as a landing screen with a login button and, while it is alive, turns incoming chat
 * messages into system notifications. The chat listener registered in onCreate passes each
 * received batch to mHandler. mHandler trims each message body, appends it to listEM, copies the
 * whole list into SPF under numbered keys and posts a notification. Tapping that notification
 * opens AllYiShengActivity or ZixunActivity. onResume logs into the chat server with credentials
 * stored in SPF when not connected, onDestroy removes the listener and logs out, and storage
 * permissions are requested on creation.
 */
package com.yl.wisdom;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.umeng.message.PushAgent;
import com.yl.wisdom.ui.AllYiShengActivity;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.ZixunActivity;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mImg;
    private Button mBtnRegister;
    private Button mBtnLogin;
    private ImageView mImgWeixin;
    private String mMobile;
    /**
     * Request code sent with the WRITE_EXTERNAL_STORAGE request in onCallWrapper; handPermission
     * uses 100 instead.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    /**
     * Kept in a field so onDestroy can remove the same instance that onCreate registered.
     */
    EMMessageListener msgListener;
    NotificationManager notifyManager;
    /**
     * Trimmed text of every message the handler has processed since this activity was created; it
     * only grows, and its size is the "EMTEXT" extra put in each notification intent.
     */
    List<String> listEM = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // When the dark status-bar style can't be applied, the status bar is given a color
        // instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        setContentView(R.layout.activity_main);

        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

        initView();

        handPermission();
        // mMobile is still null here, so onCallWrapper stores null and only checks the storage
        // permission.
        onCallWrapper(mMobile);

        // 消息监听
        msgListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // While the stored "ZixunActivity" value is non-empty, the batch is dropped here,
                // so it never reaches listEM or a notification.
                if (TextUtils.isEmpty(SPF.getData(MainActivity.this, "ZixunActivity", ""))) {
                    // Handed to mHandler so list updates, preference writes and notifications run
                    // on the thread that built the activity, not inside the SDK callback.
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = messages;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                // 收到透传消息
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                // 收到已读回执
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                // 收到已送达回执
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                // 消息被撤回
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                // 消息状态变动
            }
        };
        // Registered once per onCreate and removed again in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);

    }

    /**
     * Every message of each batch is recorded and notified in turn.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // obj carries the whole batch set in onMessageReceived.
                    List<EMMessage> messages = (List<EMMessage>) msg.obj;
                    for (EMMessage em : messages) {
                    // Each message is wrapped as a one-element list because
                    // sendSimplestNotificationWithAction reads only element 0.
                    List<EMMessage> message = Collections.singletonList(em);
                    // The body text loses its first five characters and its last one: a
                    // 12-character string keeps indices 5 to 10, six characters. If that text is
                    // longer than three characters and starts with "ALL", storage starts at index
                    // 8 so "ALL" is left out too; otherwise the cut text is stored as is.
                    if (message.get(0).getBody().toString()
                            .substring(5, message.get(0).getBody().toString().length() - 1).length() > 3) {
                        if (
                                "ALL".equals(message.get(0).getBody().toString()
                                        .substring(5, message.get(0).getBody().toString().length() - 1)
                                        .substring(0, 3))) {
                            listEM.add(message.get(0).getBody().toString()
                                    .substring(8, message.get(0).getBody().toString().length() - 1));
                        } else {
                            listEM.add(message.get(0).getBody().toString()
                                    .substring(5, message.get(0).getBody().toString().length() - 1));
                        }
                    } else {
                        listEM.add(message.get(0).getBody().toString()
                                .substring(5, message.get(0).getBody().toString().length() - 1));
                    }

                    // Called once per message, so a batch posts one notification per message in
                    // turn.
                    sendSimplestNotificationWithAction(notifyManager, message);
                    }
                    break;
            }
            // Runs outside the switch after every handled message: the whole list is rewritten as
            // EMTEXT0 to EMTEXTn-1, with the count stored under "listEM_list".
            for (int i = 0; i < listEM.size(); i++) {
                SPF.steData(MainActivity.this, "EMTEXT" + i, listEM.get(i) + "");
            }
            SPF.steData(MainActivity.this, "listEM_list", String.valueOf(listEM.size()));
        }
    };

    private void initView() {
        mImg = (ImageView) findViewById(R.id.img);

        mBtnRegister = (Button) findViewById(R.id.btn_register);
        mBtnRegister.setOnClickListener(this);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(this);
        mImgWeixin = (ImageView) findViewById(R.id.img_weixin);
        mImgWeixin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                initRegister();
                break;
            case R.id.btn_login:
                initLogin();
                break;
            case R.id.img_weixin:
                initWeixin();
                break;
            default:
                break;
        }
    }

    private void initRegister() {

    }

    private void initLogin() {
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a failed or missing login is tried again each time the
        // screen returns.
        if (!EMClient.getInstance().isConnected()) {
            loginEM();
        }
        notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void loginEM() {
        // Login is attempted only when both EM_username and EM_password are stored.
        if (!TextUtils.isEmpty(SPF.getData(MainActivity.this, "EM_username", ""))
                && !TextUtils.isEmpty(SPF.getData(MainActivity.this, "EM_password", ""))) {
            // 调用sdk登陆方法登陆聊天服务器
            EMClient.getInstance().login(SPF.getData(MainActivity.this, "EM_username", ""), SPF.getData(MainActivity.this, "EM_password", ""), new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Loads all groups and conversations into the SDK after each successful login.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    // 登陆失败
                    Log.d("main", "登录聊天服务器失败！ XXX");
                }
            });
        }
    }

    private void initWeixin() {

    }

    /**
     * Chooses the target screen with the same body test as mHandler: cut text longer than three
     * characters that starts with "ALL" opens AllYiShengActivity, and anything else opens
     * ZixunActivity. Every intent carries the current listEM size under "EMTEXT" and the sender's
     * user name.
     */
    private void sendSimplestNotificationWithAction(NotificationManager managers, List<EMMessage> message) {
        Intent intent = null;
        if (message.get(0).getBody().toString()
                .substring(5, message.get(0).getBody().toString().length() - 1).length() > 3) {
            if (
                    "ALL".equals(message.get(0).getBody().toString()
                            .substring(5, message.get(0).getBody().toString().length() - 1)
                            .substring(0, 3))) {
                intent = new Intent(MainActivity.this, AllYiShengActivity.class);
                intent.putExtra("EMTEXT", listEM.size());
                intent.putExtra("username", message.get(0).getUserName());
            } else {
                intent = new Intent(MainActivity.this, ZixunActivity.class);
                intent.putExtra("EMTEXT", listEM.size());
                intent.putExtra("username", message.get(0).getUserName());
            }
        } else {
            intent = new Intent(MainActivity.this, ZixunActivity.class);
            intent.putExtra("EMTEXT", listEM.size());
            intent.putExtra("username", message.get(0).getUserName());
        }
        NotificationManager manager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        // 从Android 8.0开始需要设置NotificationChannel
        // 重要性等级为IMPORTANCE_HIGH才能弹出横幅
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds nothing new, so doing it for each
            // notification just keeps "default" present.
            NotificationChannel channel = new NotificationChannel("default",
                    "默认通知", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        // 设置点击通知时的响应事件
        PendingIntent pi = PendingIntent
                .getActivity(MainActivity.this, 0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);

        // setDefaults(-1) is DEFAULT_ALL, turning on the default sound, vibration and lights.
        Notification notification = new NotificationCompat.Builder(MainActivity.this, "default")
                .setSmallIcon(R.mipmap.icon_bangfu).setContentTitle("您有一条新消息")
                .setContentText("点击查看消息内容").setAutoCancel(true).setDefaults(-1)
                .setWhen(System.currentTimeMillis()).setContentIntent(pi).build();
        // Fixed id 1 makes each new message replace the previous notification instead of stacking.
        manager.notify(1, notification);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public void onCallWrapper(String mNumber) {
        // 检测运行时权限的方法
        mMobile = mNumber;
        // Since checkOpsPermission returns true, the request below depends only on the runtime
        // grant.
        int hasReadContactPermission =
                ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasReadContactPermission != PackageManager.PERMISSION_GRANTED || (!checkOpsPermission(MainActivity.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            // Requested only when no rationale is due: on the first ask, or after the user chose
            // not to be asked again, in which case the system denies at once without a dialog.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_CALL_PHONE);
            }
        }
    }

    // 结果总是 true
    private static boolean checkOpsPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            String opPermission;
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                opPermission = AppOpsManager.permissionToOp(permission);
            } catch (Exception e) {
                return true;
            }
            if (opPermission == null) {
                return true;
            }
        }
        return true;
    }

    public void handPermission() {
        // Only the missing storage permissions are requested, together under code 100; below API
        // 23 nothing is requested.
        String[] permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> list = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (ContextCompat.checkSelfPermission(MainActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }

        if (Build.VERSION.SDK_INT >= 23 && !list.isEmpty()) {
            ActivityCompat.requestPermissions(this, list.toArray(new String[list.size()]), 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results only go to super; neither request code changes behavior here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before logout so later batches don't reach a destroyed activity.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().logout(true);

    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, including font scale 1, so views built
        // from these resources ignore the system font-size setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
