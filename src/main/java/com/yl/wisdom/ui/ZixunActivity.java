/*
 * Runs a one-to-one chat screen with a single partner, whose chat id arrives in the intent as
 * username. On start it loads the partner's profile and the saved chat history from the backend,
 * replays texts queued in shared preferences, and listens for new messages through the chat SDK.
 * Texts go out from the edit box and voice clips from the recorder. Every shown entry goes through
 * mHandler, which appends it to zxBeanList and refreshes the adapter. On destroy the whole list is
 * uploaded back as JSON, and the listener and the preference flags are cleared.
 */
package com.yl.wisdom.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.hyphenate.chat.EMVoiceMessageBody;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.ZiXunAdapter;
import com.yl.wisdom.bean.EMDataBean;
import com.yl.wisdom.bean.EMZixunBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.AudioRecoderUtils;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.ProgressTextUtils;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.SoftKeyBoardListener;
import com.yl.wisdom.utils.Voice_Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZixunActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tvTitle, zx_Yuyin, textView_ok, textView;
    EditText editText;
    RecyclerView zx_RecyclerView;
    ImageView ZixunActivity_off, imageView;
    LinearLayout yunying_LL;
    /**
     * Shared by the adapter, the handler and the upload; entries with id 0 are shown as own
     * messages and entries with id 1 as the partner's.
     */
    List<ZiXunAdapter.zxBean> zxBeanList = new ArrayList<>();
    ZiXunAdapter.zxBean zxBean;
    ZiXunAdapter ziXunAdapter;
    /**
     * username is the partner's chat id from the intent; img and name start from the intent and
     * are replaced when the profile lookup succeeds.
     */
    String img, username, name;
    private ImmersionBar mImmersionBar;
    EMMessageListener msgListener;
    private int mToPosition;
    private boolean mShouldScroll;
    AudioRecoderUtils audioRecoderUtils;
    /**
     * Last recording duration reported by the recorder's update callback, read back as the voice
     * message length when recording stops.
     */
    long time;
    Voice_Utils voice_utils = new Voice_Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).statusBarColor(R.color.color_MD).init();
        setContentView(R.layout.activity_zixun);
        // When the soft keyboard opens, the list jumps to its last item so the newest entry stays
        // visible; the try block means any exception in that scroll is only logged.
        SoftKeyBoardListener.setListener(ZixunActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                try {
                    int position = ziXunAdapter.getItemCount() - 1;
                    zx_RecyclerView.scrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
        PushAgent.getInstance(this).onAppStart();
        // Marks this screen as open in shared preferences; onDestroy clears the same key and the
        // stored username.
        SPF.steData(ZixunActivity.this, "ZixunActivity", "ZixunActivity");
        username = getIntent().getStringExtra("username");
        name = getIntent().getStringExtra("name");
        SPF.steData(ZixunActivity.this, "username", username);
        img = getIntent().getStringExtra("img");
        // Views must be bound before the title and the list are set up just below.
        initViews();
        tvTitle.setText(username);
        zx_RecyclerView.setLayoutManager(new LinearLayoutManager(ZixunActivity.this));
        // The adapter is built over the same list object that the handler and the history load
        // later append to, so a notify call is enough to show new entries.
        ziXunAdapter = new ZiXunAdapter(this, zxBeanList);
        ziXunAdapter.setUser(username, img);
        ziXunAdapter.getIZiXunAdapter(new ZiXunAdapter.IZiXunAdapter() {

            @Override
            public void Onposition(int position) {
            }
        });
        zx_RecyclerView.setAdapter(ziXunAdapter);


        // Both network calls come after the adapter is attached because their callbacks call
        // notifyDataSetChanged on it.
        getusernameData(username);
        getEMData();
        initVoiceAndChat();
    }

    private void initVoiceAndChat() {
        audioRecoderUtils = new AudioRecoderUtils();
        audioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            //录音中....db为声音分贝，time为录音时长
            @Override
            public void onUpdate(double db, long time) {
                // The decibel value is truncated to int before it is mapped to a drawable level.
                setLevel((int) db);
                setTime(time);
            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath) {
                //发送本地语音
                EMMessage message = EMMessage.createVoiceSendMessage(filePath, (int) getTime(), username);
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {

                        // A voice entry becomes the own-side bubble; the edit box is left as is.
                        Message message = mHandler.obtainMessage();
                        message.what = 0;
                        // arg1 = 1 tells the handler not to clear the edit box, since the box was
                        // not used for this message.
                        message.arg1 = 1;
                        message.obj = "语音文件";
                        mHandler.sendMessage(message);

                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });


                EMClient.getInstance().chatManager().sendMessage(message);
            }
        });


        msgListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage em : messages) {
                // Messages from any other sender are skipped, so only the current partner's
                // messages reach this screen.
                if (!em.getUserName().equals(username)) {
                    continue;
                }
                if ("TXT".equals(em.getType().toString())) {
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    // Takes the text body's string form and drops its first five characters and
                    // its last one, so the shown text depends on that exact wrapping format. Each
                    // message of the batch from the chat partner is shown.
                    message.obj = em.getBody().toString().substring(5, em.getBody().toString().length() - 1);
                    mHandler.sendMessage(message);
                } else if (em.getBody() instanceof EMVoiceMessageBody) {
                    //获取远程路径(收到的是远程路径)
                    String url = ((EMVoiceMessageBody) em.getBody()).getRemoteUrl();
                    // Only logged here; the shown entry carries a fixed label, not the length.
                    int vtime = ((EMVoiceMessageBody) em.getBody()).getLength();
                    Log.e("url>>", url);
                    Log.e("vtime>>", vtime + "");

                    try {
                        // Each received voice clip gets its own player, which starts playback as
                        // soon as loading finishes.
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        // 设置数据源
                        mediaPlayer.setDataSource(url);
                        // prepare 通过异步的方式装载媒体资源
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            // 装载完毕 回调
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // The entry is added only once loading succeeds, so a clip that
                                // fails to load, or whose setDataSource throws and is caught
                                // below, adds no entry.
                                voice_utils.play(mp);
                                //语音文件

                                Message message = mHandler.obtainMessage();
                                message.what = 1;
                                message.obj = "语音文件";
                                mHandler.sendMessage(message);

                            }
                        });


                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
            public void onMessageRecalled(List<EMMessage> messages) {

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        };

        // Registered last in setup and removed in onDestroy, so messages arriving before this
        // point are not shown by this listener.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);


    }

    private void initViews() {
        // The recording level image and the duration text use framework ids, so the layout must
        // define views with android.R.id.progress and android.R.id.text1.
        imageView = (ImageView) this.findViewById(android.R.id.progress);
        textView = (TextView) this.findViewById(android.R.id.text1);
        yunying_LL = (LinearLayout) this.findViewById(R.id.yunying_LL);
        zx_Yuyin = this.findViewById(R.id.zx_Yuyin);
        textView_ok = this.findViewById(R.id.zx_ok);
        editText = this.findViewById(R.id.zx_EditText);
        zx_RecyclerView = this.findViewById(R.id.zx_RecyclerView);
        ZixunActivity_off = this.findViewById(R.id.ZixunActivity_off);
        ZixunActivity_off.setOnClickListener(this);
        textView_ok.setOnClickListener(this);
        zx_Yuyin.setOnClickListener(this);

        tvTitle = this.findViewById(R.id.tv_title);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Uploads the whole visible list, which holds the loaded history plus this session's
        // entries, as the new chat record.
        setEMData();
        SPF.steData(ZixunActivity.this, "username", "");
        SPF.steData(ZixunActivity.this, "ZixunActivity", "");

        try {
            // Wrapped so that a failure while unregistering does not stop the rest of onDestroy.
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the count of queued texts that getEMData replays on the next open.
        SPF.steData(this, "listEM_list", "0");
    }


    public void setLevel(int level) {
        // Maps a level of 0 to 100 onto drawable levels 3000 to 9000; for example 50 gives 3000 +
        // 300000 / 100 = 6000. The multiplication comes before the division, so integer division
        // does not round small levels down to 0.
        imageView.getDrawable().setLevel(3000 + 6000 * level / 100);
    }

    public void setTime(long time) {
        this.time = time;
        // Stores the duration first so getTime returns it when the recorder stops, then shows it
        // as text.
        textView.setText(ProgressTextUtils.getProgressText(time));
    }

    public long getTime() {
        return time;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ZixunActivity_off:
                finish();
                break;
            case R.id.zx_Yuyin:
                // voice_b is true while idle, so the first tap shows the recording panel and
                // starts recording and the second hides it and stops. Stopping fires onStop, which
                // sends the voice message.
                if (voice_b) {
                    voice_b = false;
                    yunying_LL.setVisibility(View.VISIBLE);
                    //开始录音
                    audioRecoderUtils.startRecord();

                } else {
                    yunying_LL.setVisibility(View.GONE);
                    voice_b = true;
                    //结束录音（保存录音文件）
                    audioRecoderUtils.stopRecord();
                }
                break;
            case R.id.zx_ok:
                // Text made only of spaces counts as empty and shows a toast instead of being
                // sent.
                if (editText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "信息为空", Toast.LENGTH_SHORT).show();
                } else {
                    setMessage();
                }


                break;
        }
    }

    private void setMessage() {
        // The message is sent to username, the partner's chat id, not to the profile name loaded
        // later.
        EMMessage message = EMMessage.createTxtSendMessage(editText.getText().toString(), username);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {

                Message message = mHandler.obtainMessage();
                message.what = 0;
                // The bubble text is read from the box when the send succeeds, and the handler
                // then clears the box because arg1 is still 0.
                message.obj = editText.getText().toString();
                mHandler.sendMessage(message);

            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });


        EMClient.getInstance().chatManager().sendMessage(message);

    }


    /**
     * Created during activity construction on the main thread, so SDK and network callbacks post
     * here to change the list and views on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 adds an own-side entry (id 0) and what 1 a partner entry (id 1); any other
            // value adds nothing but still refreshes and scrolls.
            switch (msg.what) {
                case 0:
                    zxBean = new ZiXunAdapter.zxBean();
                    zxBean.setId(0);
                    zxBean.setString((String) msg.obj);
                    zxBeanList.add(zxBean);
                    // obtainMessage gives arg1 = 0 unless a sender sets it, so only the voice-send
                    // path keeps the edit box text.
                    if (msg.arg1 == 0) {
                        editText.setText("");
                    }
                    break;
                case 1:
                    zxBean = new ZiXunAdapter.zxBean();
                    zxBean.setId(1);
                    zxBean.setString((String) msg.obj);
                    zxBeanList.add(zxBean);

                    break;
            }
            ziXunAdapter.notifyDataSetChanged();
            // Passes the list size, one past the last index; with 10 entries it asks for position
            // 10.
            smoothMoveToPosition(zx_RecyclerView, zxBeanList.size());
        }
    };


    public void getusernameData(String username) {
        List<String> keyll = new ArrayList<>();
        List<String> valuell = new ArrayList<>();
        keyll.add("username");
        // Posts the username field, which onCreate also passes in as the argument.
        valuell.add(this.username);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/findUserByHXName", keyll, valuell, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    EMDataBean emDataBean = new Gson().fromJson(response, EMDataBean.class);
                    // On code 0 the server's display name and image replace the intent values in
                    // the adapter; any other code or a parse exception keeps the old values.
                    if (emDataBean.getCode() == 0) {
                        img = emDataBean.getData().getImg();
                        name = emDataBean.getData().getUsername();
                        ziXunAdapter.setUser(name, img);
                        ziXunAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    boolean voice_b = true;


    /**
     * RecyclerView 移动到当前位置，
     *
     * @param mRecyclerView 当前的RecyclerView
     * @param n             要跳转的位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int n) {
        // Positions of the first and last child views currently laid out, used to decide how to
        // scroll.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Three cases: a target above the visible range or below it uses smoothScrollToPosition,
        // and a visible target is scrolled by its child's top offset so that it moves to the top
        // edge.
        if (n < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            if (n - firstItem >= 0 && n - firstItem < mRecyclerView.getChildCount()) {
                // The child index is the target minus the first visible position; for example
                // target 7 with first visible 5 uses child 2.
                int top = mRecyclerView.getChildAt(n - firstItem).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.smoothScrollToPosition(n);
            mToPosition = n;
            mShouldScroll = true;
        }
    }

    public void setEMData() {
        // Serializes the list with the same zxBean shape that getEMData parses back from
        // chat_info.
        String endData = new Gson().toJson(zxBeanList);
        List<String> keyll = new ArrayList<>();
        List<String> valuell = new ArrayList<>();
        keyll.add("info");
        valuell.add(endData);
        keyll.add("pid");
        valuell.add(username);
        keyll.add("source");
        valuell.add("1");
        keyll.add("uid");
        // uid is the logged-in user's id from shared preferences; an empty string is sent if it
        // was never stored.
        valuell.add(SPF.getData(ZixunActivity.this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/uploadChat", keyll, valuell, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("上传记录信息", "VVV" + response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("上传记录信息", "XXX " + e);
            }
        });


    }

    /**
     * Fetches the saved history for this partner and user, keyed the same way as setEMData's
     * upload.
     */
    public void getEMData() {
        List<String> keyll = new ArrayList<>();
        List<String> valuell = new ArrayList<>();
        keyll.add("pid");
        valuell.add(username);
        keyll.add("source");
        valuell.add("1");
        keyll.add("uid");
        valuell.add(SPF.getData(ZixunActivity.this, "UID", ""));

        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/getChatInfo", keyll, valuell, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("聊天记录信息", "VVV" + response);
                try {
                    EMZixunBean emZixunBean = new Gson().fromJson(response, EMZixunBean.class);
                    if (emZixunBean.getCode() == 0) {
                        // The server returns chat_info as a JSON string that holds the list, so it
                        // needs a second parse. A null or empty value leaves the list null, and
                        // nothing is added then.
                        List<ZiXunAdapter.zxBean> zxBeanList = new Gson().fromJson(emZixunBean.getData().getChat_info(), new TypeToken<ArrayList<ZiXunAdapter.zxBean>>() {
                        }.getType());
                        if (zxBeanList != null) {
                            ZixunActivity.this.zxBeanList.addAll(zxBeanList);
                        }
                        ziXunAdapter.notifyDataSetChanged();
                        // listEM_list holds a count of texts stored under EMTEXT0, EMTEXT1 and so
                        // on; with a count of 2 both are posted as partner entries in order and
                        // each slot is cleared.
                        if (Integer.parseInt(SPF.getData(ZixunActivity.this, "listEM_list", "0")) > 0) {
                            for (int i = 0; i < Integer.parseInt(SPF.getData(ZixunActivity.this, "listEM_list", "0")); i++) {
                                Message message = mHandler.obtainMessage();
                                message.what = 1;
                                message.obj = SPF.getData(ZixunActivity.this, "EMTEXT" + i, "");
                                mHandler.sendMessage(message);
                                SPF.steData(ZixunActivity.this, "EMTEXT" + i, "");
                            }
                        }
                        // Scrolls right after the history is appended; the replayed texts arrive
                        // later through the handler, which scrolls again for each one.
                        smoothMoveToPosition(zx_RecyclerView, ZixunActivity.this.zxBeanList.size());
                    }
                    // The count is reset after any parsed response, even one whose code is not 0,
                    // but a parse or number-format exception skips this reset.
                    SPF.steData(ZixunActivity.this, "listEM_list", "0");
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
        Resources res = super.getResources();
        // Replaces the configuration with defaults on every call, so text and layout ignore system
        // settings such as font scale.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
