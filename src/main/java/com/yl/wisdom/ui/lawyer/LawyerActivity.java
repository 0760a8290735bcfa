/*
 * Runs a chat screen on the Hyphenate chat client: text and voice go to the peer username stored
 * in SPF under "username", and while none is stored a text goes out to every user that init()
 * loaded. Sent and received messages reach the screen through mHandler, which adds an
 * AllYishengAdapterBean to Alllist (id 0 for sent, id 1 for received) and refreshes the
 * RecyclerView. getEMData appends the saved history at start. onDestroy uploads Alllist through
 * setEMData and then clears the SPF keys that bind the peer. onCreate calls initview before init
 * and the network requests, because their callbacks use the adapter and the views.
 */
package com.yl.wisdom.ui.lawyer;

import android.app.NotificationManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.AllYishengAdapter;
import com.yl.wisdom.bean.EMDataBean;
import com.yl.wisdom.bean.EMZixunBean;
import com.yl.wisdom.bean.YiShengListBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.AudioRecoderUtils;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.SoftKeyBoardListener;
import com.yl.wisdom.utils.Voice_Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class LawyerActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView ZixunActivity_off;
    TextView zx_Yuyin, zx_ok, tv_title;
    LinearLayout yunying_LL;
    RecyclerView zx_RecyclerView;
    EditText editText;

    /**
     * Created in init(); the voice button uses it, so it is null until onCreate has run init().
     */
    AudioRecoderUtils audioRecoderUtils;
    AllYishengAdapter allYishengAdapter;
    AllYishengAdapter.AllYishengAdapterBean allYishengAdapterBean;

    EMMessageListener msgListener;

    /**
     * The list the adapter shows. mHandler and getEMData append to it, and setEMData serialises it
     * whole on destroy.
     */
    List<AllYishengAdapter.AllYishengAdapterBean> Alllist;
    /**
     * name and img are filled by getusernameData and copied into each new item. username is set
     * from the sender of each shown incoming text.
     */
    String username, name, img;
    /**
     * Filled once by the request in init(); setAllMessage sends one copy of the text to each
     * entry.
     */
    List<YiShengListBean.DataBean.ListBean> YiShengList = new ArrayList<>();
    /**
     * Last duration reported by the recorder's onUpdate, passed as the voice length when recording
     * stops.
     */
    long time;

    Voice_Utils voice_utils = new Voice_Utils();
    ImageView imageView;
    TextView textView;
    /**
     * True while not recording; each tap on the voice button flips it.
     */
    boolean voice_b = true;
    private ImmersionBar mImmersionBar;
    /**
     * Set together with mShouldScroll when smoothMoveToPosition targets a position past the last
     * visible item.
     */
    private int mToPosition;
    private boolean mShouldScroll;
    NotificationManager notifyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).statusBarColor(R.color.color_MD).init();
        setContentView(R.layout.activity_all_yi_sheng);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        Alllist = new ArrayList<>();
        // Marks the screen as open under the key "LawyerActivity"; onDestroy sets it back to "".
        SPF.steData(this, "LawyerActivity", "LawyerActivity");
        // When the keyboard opens, the last item is scrolled into view. Exceptions are caught and
        // printed inside the callback.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                try {
                    zx_RecyclerView.scrollToPosition(allYishengAdapter.getItemCount() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });

        initview();

        init();

        // A peer from the launching intent is used only when none is stored yet; getStringExtra
        // returns null when the extra is absent.
        if (TextUtils.isEmpty(SPF.getData(this, "username", ""))) {
            SPF.steData(this, "username", getIntent().getStringExtra("username"));
        }

        // Both branches end in the same request, because getusernameData posts whatever SPF holds
        // and not its argument; with 0 it only loads name and img.
        if (TextUtils.isEmpty(SPF.getData(this, "username", ""))) {
            getusernameData("", 0);
        } else {
            getusernameData(SPF.getData(this, "username", ""), 0);
        }
        getEMData();

        msgListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // A batch is split into single-message calls, so the rest of this method handles
                // only messages.get(0).
                if (messages.size() > 1) {
                    for (EMMessage m : messages) {
                        onMessageReceived(Collections.singletonList(m));
                    }
                    return;
                }
                // With no peer bound, the first sender becomes the peer and its text is shown.
                if (TextUtils.isEmpty(SPF.getData(LawyerActivity.this, "username", ""))) {
                    SPF.steData(LawyerActivity.this, "username", messages.get(0).getUserName());
                    if ("TXT".equals(messages.get(0).getType().toString())) {
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        username = messages.get(0).getUserName();
                        // Drops the first five characters and the last one of the body's string; a
                        // 9-character string "abcdeXYZ!" gives substring(5, 8) = "XYZ".
                        message.obj = messages.get(0).getBody().toString().substring(5, messages.get(0).getBody().toString().length() - 1);
                        mHandler.sendMessage(message);
                        // Refreshes name and img for the newly bound peer.
                        getusernameData(username, 0);
                    }
                } else {
                    // Text messages from the bound peer are shown. Any other sender gets an automatic
                    // text reply and nothing is added to the list.
                    if (messages.get(0).getUserName().equals(SPF.getData(LawyerActivity.this, "username", ""))) {
                        if ("TXT".equals(messages.get(0).getType().toString())) {
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            username = messages.get(0).getUserName();
                            message.obj = messages.get(0).getBody().toString().substring(5, messages.get(0).getBody().toString().length() - 1);
                            mHandler.sendMessage(message);
                            getusernameData(username, 0);
                        }
                    } else {
                        // The auto-reply goes to the other sender. Its success callback only
                        // refreshes the list; no item is added.
                        EMMessage message = EMMessage.createTxtSendMessage("消息已被应答", messages.get(0).getUserName());
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Message message = mHandler.obtainMessage();
                                message.what = 2;
                                message.obj = editText.getText().toString();
                                mHandler.sendMessage(message);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                        EMClient.getInstance().chatManager().sendMessage(message);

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
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {}

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        };

        // Registered here and removed in onDestroy; without the removal the listener would keep
        // this activity reachable.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);

    }

    private void initview() {
        imageView = findViewById(android.R.id.progress);
        textView = findViewById(android.R.id.text1);
        yunying_LL = findViewById(R.id.yunying_LL);
        zx_Yuyin = findViewById(R.id.zx_Yuyin);
        zx_ok = findViewById(R.id.zx_ok);
        editText = findViewById(R.id.zx_EditText);
        zx_RecyclerView = findViewById(R.id.zx_RecyclerView);
        ZixunActivity_off = findViewById(R.id.ZixunActivity_off);
        ZixunActivity_off.setOnClickListener(this);
        zx_ok.setOnClickListener(this);
        zx_Yuyin.setOnClickListener(this);

        zx_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        allYishengAdapter = new AllYishengAdapter(this, Alllist);
        zx_RecyclerView.setAdapter(allYishengAdapter);
        // With no item animator, each notifyDataSetChanged redraws without item animations.
        zx_RecyclerView.setItemAnimator(null);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("律师*咨询");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ZixunActivity_off:
                finish();
                break;
            case R.id.zx_Yuyin:
                // The first tap shows the recording panel and starts recording; the second hides
                // it and stops, and the onStop listener set in init() then sends the voice file.
                if (voice_b) {
                    voice_b = false;
                    yunying_LL.setVisibility(View.VISIBLE);
                    audioRecoderUtils.startRecord();
                } else {
                    yunying_LL.setVisibility(View.GONE);
                    voice_b = true;
                    audioRecoderUtils.stopRecord();

                }
                break;
            case R.id.zx_ok:
                // Whitespace-only input is rejected, but accepted text is sent untrimmed.
                if (editText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "信息为空", Toast.LENGTH_SHORT).show();
                } else {
                    // No bound peer means a broadcast to all loaded lawyers; otherwise only the
                    // stored peer receives it.
                    if (TextUtils.isEmpty(SPF.getData(this, "username", ""))) {
                        setAllMessage();
                    } else {
                        setMessage();
                    }
                }
                break;
        }
    }

    private void setAllMessage() {

        // YiShengList holds the lawyers that init() loaded; it is never null, so the else branch
        // is not reached. Until they have loaded the text goes to no one.
        if (YiShengList != null) {
            for (int i = 0; i < YiShengList.size(); i++) {
                // Each recipient is the username from that entry's getHuanxinmap().
                EMMessage message = EMMessage.createTxtSendMessage(editText.getText().toString(), YiShengList.get(i).getHuanxinmap().getUsername());
                // 设置消息属性
                message.setAttribute("type", "lawyer");
                int finalI = i;
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Only the first recipient's success adds an item, so one broadcast shows
                        // once; if that one send fails, nothing is shown even when the others
                        // succeed.
                        if (finalI == 0) {
                            Message message = mHandler.obtainMessage();
                            message.what = 0;
                            // The editor is read when the send succeeds, not when it started, so
                            // edits typed in between end up in the item.
                            message.obj = editText.getText().toString();
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                EMClient.getInstance().chatManager().sendMessage(message);
            }

        } else {
            Toast.makeText(LawyerActivity.this, "正在加载。。。", Toast.LENGTH_SHORT).show();
        }


    }

    private void setMessage() {
        // The recipient is read from SPF at send time, so it follows whichever peer
        // onMessageReceived bound last.
        EMMessage message = EMMessage.createTxtSendMessage(editText.getText().toString(), SPF.getData(this, "username", ""));
        // 设置消息属性
        message.setAttribute("type", "lawyer");
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Message message = mHandler.obtainMessage();
                message.what = 0;
                message.obj = editText.getText().toString();
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);

    }

    /**
     * what 0 adds a sent item and clears the editor, what 1 adds a received item, and any other
     * value only refreshes and scrolls. The handler is created with the activity, so these list
     * changes run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    allYishengAdapterBean = new AllYishengAdapter.AllYishengAdapterBean();
                    allYishengAdapterBean.setId(0);
                    allYishengAdapterBean.setString((String) msg.obj);
                    allYishengAdapterBean.setImg(img);
                    allYishengAdapterBean.setName(name);
                    Alllist.add(allYishengAdapterBean);
                    editText.setText("");
                    break;
                case 1:
                    // With no profile yet, getusernameData(text, 1) loads it and posts the same
                    // text back as what 1, so the item is added once name and img are known.
                    if (TextUtils.isEmpty(img) && TextUtils.isEmpty(name)) {
                        getusernameData((String) msg.obj, 1);
                    } else if (!TextUtils.isEmpty((String) msg.obj)) {
                        allYishengAdapterBean = new AllYishengAdapter.AllYishengAdapterBean();
                        allYishengAdapterBean.setId(1);
                        allYishengAdapterBean.setString((String) msg.obj);
                        allYishengAdapterBean.setImg(img);
                        allYishengAdapterBean.setName(name);
                        Alllist.add(allYishengAdapterBean);
                    }
                    break;
            }
            allYishengAdapter.notifyDataSetChanged();
            // Alllist.size() is one past the last index; with 4 items the target is 4.
            smoothMoveToPosition(zx_RecyclerView, Alllist.size());
        }
    };


    /**
     * Compares the target with the first and last laid-out positions. With positions 3 to 9
     * visible, target 5 scrolls by the top of child 2 to bring it to the top, and target 12 uses
     * smoothScrollToPosition.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);

        } else if (position <= lastItem) {
            // 跳转位置在第一个可见位置之后，最后一个可见项之前
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // smoothScrollToPosition 不会有效果，此时调用smoothScrollBy来滑动到指定位置
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
            // Kept with mShouldScroll for a follow-up scroll.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // The history is uploaded before the SPF keys are reset; the request is asynchronous, so
        // it may finish after the activity is gone.
        setEMData();
        SPF.steData(this, "LawyerActivity", "");
        // Clearing the peer and the pending count means the next visit starts unbound with nothing
        // to replay.
        SPF.steData(this, "username", "");
        SPF.steData(this, "listEM_list", "0");
        try {
            // Removal is wrapped so a failure there does not end onDestroy with an exception.
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the SPF "username" to findUserByHXName. On code 0 it stores img and name and passes
     * them to the adapter. The username argument is used only when l is 1, as the text reposted to
     * mHandler as what 1.
     */
    public void getusernameData(String username, int l) {
        List<String> name_pasd = new ArrayList<>();
        List<String> item = new ArrayList<>();
        name_pasd.add("username");
        item.add(SPF.getData(this, "username", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/findUserByHXName", name_pasd, item, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("ALL_UI", response + SPF.getData(LawyerActivity.this, "username", ""));
                try {
                    EMDataBean emDataBean = new Gson().fromJson(response, EMDataBean.class);
                    // A non-zero code leaves name and img as they were. A text deferred from
                    // mHandler is then dropped, as it is when JSON parsing throws.
                    if (emDataBean.getCode() == 0) {
                        img = emDataBean.getData().getImg();
                        name = emDataBean.getData().getUsername();
                        allYishengAdapter.setUser(name, img);
                        allYishengAdapter.notifyDataSetChanged();
                        if (l == 1) {
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = username;
                            mHandler.sendMessage(message);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast; no text is reposted.
                Toast.makeText(LawyerActivity.this, "on", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sends the whole list as JSON in "info", with pid "ALL", source "2" and the stored "UID"; the
     * response is only logged.
     */
    public void setEMData() {
        String IMinfo = new Gson().toJson(Alllist);
        List<String> name_pasd = new ArrayList<>();
        List<String> item = new ArrayList<>();
        name_pasd.add("info");
        item.add(IMinfo);
        name_pasd.add("pid");
        item.add("ALL");
        name_pasd.add("source");
        item.add("2");
        name_pasd.add("uid");
        item.add(SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/uploadChat", name_pasd, item, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("聊天记录信息", "VVV" + response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("聊天记录信息", "XXX " + e);

            }
        });
    }

    /**
     * Fetches the history with the same pid, source and uid values that setEMData uploads with.
     */
    public void getEMData() {
        List<String> name_pasd = new ArrayList<>();
        List<String> item = new ArrayList<>();
        name_pasd.add("pid");
        item.add("ALL");
        name_pasd.add("source");
        item.add("2");
        name_pasd.add("uid");
        item.add(SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/getChatInfo", name_pasd, item, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("聊天记录信息", "VVV" + response);
                try {
                    EMZixunBean emZixunBean = new Gson().fromJson(response, EMZixunBean.class);
                    if (emZixunBean.getCode() == 0) {
                        // Chat_info holds the list as a JSON string, so it is parsed a second time
                        // into adapter beans and appended after any items already shown.
                        List<AllYishengAdapter.AllYishengAdapterBean> list = new Gson().fromJson(emZixunBean.getData().getChat_info(), new TypeToken<ArrayList<AllYishengAdapter.AllYishengAdapterBean>>() {
                        }.getType());
                        if (list != null) {
                            Alllist.addAll(list);
                            allYishengAdapter.notifyDataSetChanged();
                            // Replays "listEM_list" stored texts as received messages and blanks
                            // each key; with "2", EMTEXT0 and EMTEXT1 are posted in that order. A
                            // non-numeric count throws here, and the catch below leaves the
                            // history added and nothing replayed.
                            for (int i = 0; i < Integer.parseInt(SPF.getData(LawyerActivity.this, "listEM_list", "0")); i++) {
                                Message message = mHandler.obtainMessage();
                                message.what = 1;
                                message.obj = SPF.getData(LawyerActivity.this, "EMTEXT" + i, "");
                                mHandler.sendMessage(message);
                                SPF.steData(LawyerActivity.this, "EMTEXT" + i, "");
                            }
                            // Scrolls to one past the last index after the appended history.
                            smoothMoveToPosition(zx_RecyclerView, Alllist.size());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("聊天记录信息", "XXX " + e);

            }
        });
    }


    @Override
    public Resources getResources() {
        // On every call the configuration is reset to Configuration defaults and applied, so
        // values such as font scale do not follow the system setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Makes the recorder that the voice button uses (a recording goes to the stored lawyer) and
     * loads the lawyers that a text is sent to while none is bound.
     */
    public void init() {
        audioRecoderUtils = new AudioRecoderUtils();
        audioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                // Only the latest value is kept, so onStop uses the last duration reported before
                // it.
                LawyerActivity.this.time = time;
            }

            @Override
            public void onStop(String filePath) {
                // The recipient is the stored peer, even while none is bound; the duration is
                // narrowed from long to int.
                EMMessage message = EMMessage.createVoiceSendMessage(filePath, (int) time, SPF.getData(LawyerActivity.this, "username", ""));
                message.setAttribute("type", "lawyer");
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Message message = mHandler.obtainMessage();
                        message.what = 0;
                        // A voice message shows in the list as this fixed text, not as playable
                        // audio.
                        message.obj = "语音文件";
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                EMClient.getInstance().chatManager().sendMessage(message);
            }
        });
        // One request at start. On failure or unparseable JSON, YiShengList stays empty and
        // setAllMessage then sends nothing.
        NetWork.getDoctors(1, 100, "", "2", new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    YiShengList.addAll(new Gson().fromJson(response, YiShengListBean.class).getData().getList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
