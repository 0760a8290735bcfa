/*
 * Runs a customer-service chat screen. Text and recorded voice messages are sent through EMClient.
 * Each successful send is reported to the server with NetWork.uploadCahtRecord, and both the
 * fetched history and live messages are shown in one RecyclerView. initData builds the adapter
 * over mUserChatListBeanList, then showData stores the fixed peer username in SPF and loads the
 * history for the stored UID. Every live row, sent or received, enters through onSend, which
 * appends on the UI thread. The voice button's touch handler drives AudioRecoderUtils, and its
 * onStop callback either discards the recording, rejects it as too short, or sends it as a voice
 * message.
 */
package com.yl.wisdom.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.yl.wisdom.R;
import com.yl.wisdom.SendReceiveMessageListener;
import com.yl.wisdom.adapter.home.LeftConnectDelegate;
import com.yl.wisdom.adapter.home.RightConnectDelegate;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.MessageBean;
import com.yl.wisdom.bean.ServiceBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.AudioRecoderUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PopupInputMethodWindow;
import com.yl.wisdom.utils.ProgressTextUtils;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.Voice_Utils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.Call;

public class ConnectServiceActivity extends BaseActivity implements SendReceiveMessageListener, EMMessageListener, View.OnTouchListener {


    @BindView(R.id.tv_main_toolbar)
    TitleBar tvMainToolbar;
    @BindView(android.R.id.progress)
    ImageView progress;
    @BindView(android.R.id.text1)
    TextView text1;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_voice)
    ImageView tvVoice;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.recycler_chat)
    RecyclerView recyclerChat;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.recording_hint)
    TextView tvRecordingHint;
    @BindView(R.id.btn_voice)
    TextView btnVoice;
    private LeftConnectDelegate mLeftConnectDelegate;
    private RightConnectDelegate mRightConnectDelegate;
    private String username;

    /**
     * Flipped on each ACTION_DOWN and set back to true on ACTION_UP.
     */
    private boolean canVoice = true;//是否允许录音
    /**
     * Backing list shared with mMultiItemTypeAdapter; history rows and live rows are both appended
     * here, so the adapter must be notified after each change.
     */
    private List<ServiceBean.DataBean.YlCustomerServiceUserChatsBean> mUserChatListBeanList = new ArrayList<>();
    /**
     * True while the hold-to-talk button is shown in place of the text field; toggled by the
     * tv_voice click.
     */
    private boolean isVoice = false;
    /**
     * Last recording duration reported by the recorder; reset to 0 after a send or a too-short
     * rejection.
     */
    private long time;
    /**
     * Set on ACTION_UP when the finger is released at or above the button's top edge; the next
     * onStop reads it, clears it and drops that recording.
     */
    private boolean isCanVoice = false;
    private AudioRecoderUtils audioRecoderUtils;
    private MultiItemTypeAdapter mMultiItemTypeAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_custom_service2;
    }

    @Override
    protected void initImmersionBar() {

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(true)
                .statusBarColor(setStatBarColor())
                .init();
    }


    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    protected void initData() {
        // Sets up the recorder and message listener before the adapter exists; showData must run
        // last because its response handler notifies mMultiItemTypeAdapter.
        initChat();

        tvMainToolbar.setTitle("在线客服");

        tvMainToolbar.getLeftView().setOnClickListener(view -> finish());
        // The adapter wraps the same list instance, so later adds to mUserChatListBeanList appear
        // once a notify call follows.
        mMultiItemTypeAdapter = new MultiItemTypeAdapter<>(this, mUserChatListBeanList);
        mMultiItemTypeAdapter.addItemViewDelegate(mLeftConnectDelegate = new LeftConnectDelegate(this));
        mMultiItemTypeAdapter.addItemViewDelegate(mRightConnectDelegate = new RightConnectDelegate(this));
        recyclerChat.setLayoutManager(new LinearLayoutManager(this));
        recyclerChat.setAdapter(mMultiItemTypeAdapter);
        showData();
    }

    @Override
    protected void setListener() {
        btnVoice.setOnTouchListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //更换路由的Intent
        setIntent(intent);
        //获取新数据之前  清空原list
        mUserChatListBeanList.clear();
        // showData puts back the same fixed name; the cleared list is not redrawn until the
        // history response calls notifyDataSetChanged.
        username = "";
        showData();
    }

    private void showData() {
        // Same value on every call; it is both the recipient of outgoing messages and the value
        // kept under "username" in SPF until onDestroy blanks it.
        username = "demo_user001";
        SPF.steData(this, "username", username);
        getChatRecord();
    }

    @OnClick({R.id.tv_send, R.id.tv_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:

                String s = etMessage.getText().toString();
                // Only an empty string is ignored; whitespace-only text is still sent.
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                // The input field is not cleared here; onSend clears it once the upload response
                // adds the row.
                setMessage(s);
                break;
            case R.id.tv_voice:
                // In text mode the voice icon is shown and in voice mode the keyboard icon, so the
                // icon offers the other mode.
                if (this.isVoice) {
                    btnVoice.setVisibility(View.GONE);
                    etMessage.setVisibility(View.VISIBLE);
                    tvVoice.setImageResource(R.mipmap.voice);
                } else {
                    btnVoice.setVisibility(View.VISIBLE);
                    etMessage.setVisibility(View.GONE);
                    tvVoice.setImageResource(R.mipmap.keyborad);
                }
                this.isVoice = !this.isVoice;
                break;
            default:
                break;
        }
    }


    /**
     * 发送文本消息
     *
     * @param s
     */
    private void setMessage(String s) {
        // The row only appears after both the send succeeds and the upload responds; onError just
        // logs, so a failed send adds nothing to the list.
        EMMessage message = EMMessage.createTxtSendMessage(s, username);
        message.setAttribute("type", "service");
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {

                uploadChatRecord(s);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d("onError: ");

            }

            @Override
            public void onProgress(int i, String s) {
                LogUtils.d("onProgress: ");
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private void initChat() {

        audioRecoderUtils = new AudioRecoderUtils();
        //录音回调
        audioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            //录音中....db为声音分贝，time为录音时长
            @Override
            public void onUpdate(double db, long time) {
                setLevel((int) db);
                setTime(time);

            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath) {
                // A release above the button ends here, so nothing is sent and the timer is left
                // as it was.
                if (isCanVoice) {

                    isCanVoice = false;
                    return;
                }

                // Durations under 200, in the units the recorder reports, are rejected and the
                // timer is reset.
                if (getTime() < 200) {
                    setTime(0l);
                    //录音时间太短
                    Log.d(">>>>", "onStop: 录音时间太短");
                    ToastUtil.show(ConnectServiceActivity.this, "录音时间太短");
                    return;
                }
                // The long duration is cast to int, as the voice message factory takes an int
                // length.
                EMMessage message = EMMessage.createVoiceSendMessage(filePath, (int) getTime(), username);
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // A fixed placeholder text is uploaded as the record for a voice send, not
                        // the voice itself.
                        uploadChatRecord("语音文件");
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }

                });
                //发送消息

                EMClient.getInstance().chatManager().sendMessage(message);

                // Runs right after the send is queued, not when it succeeds, so the timer display
                // is reset at once.
                setTime(0l);
            }
        });
        // The activity receives incoming messages from here until onDestroy removes the listener.
        EMClient.getInstance().chatManager().addMessageListener(this);


    }

    // 按声音分贝设置录音图标的等级
    public void setLevel(int level) {
        // Integer mapping from a 0 to 100 level to 3000 to 9000; for example level 50 gives 3000 +
        // 300000 / 100 = 6000.
        progress.getDrawable().setLevel(3000 + 6000 * level / 100);
    }

    //计时方法
    public void setTime(long time) {
        this.time = time;
        // The stored time is also what onStop checks and passes as the voice message length.
        text1.setText(ProgressTextUtils.getProgressText(time));
    }

    public long getTime() {
        return time;
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Each message of the batch is handled in turn.
        for (EMMessage msg : list) {
        // Compares the message type by its string form. The text is taken by dropping the first
        // five and the last character of the body's string form, so it relies on that form
        // wrapping the text in a fixed prefix and one trailing character.
        if ("TXT".equals(msg.getType().toString())) {
            //消息接收回调
            onSend(new MessageBean(1, msg.getBody().toString().substring(5,msg.getBody().toString().length()-1)));
        } else if (msg.getBody() instanceof EMVoiceMessageBody) {
            //语音消息
            //语音地址
            String filePath = ((EMVoiceMessageBody) msg.getBody()).getRemoteUrl();
            //语音时长
            int vtime = ((EMVoiceMessageBody) msg.getBody()).getLength();

            Log.e("url>>", filePath);
            Log.e("vtime>>", vtime + "");
            //异步加载语音信息
            try {
                MediaPlayer mp01 = new MediaPlayer();
                mp01.setDataSource(filePath);
                mp01.prepareAsync();
                mp01.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp01) {
                        Voice_Utils.getInstance().play(mp01);
                        // Incoming voice is shown as fixed text with code 1, like a received text
                        // message.
                        MessageBean bean = new MessageBean(
                                1,
                                "语音文件");
                        //对方发送过来的语音
                        onSend(bean);
                    }
                });
                mp01.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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

    /**
     * The remaining EMMessageListener callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    public void onSend(MessageBean bean) {
        // Code 0 marks the user's own uploaded message and becomes userChat "1"; code 1 marks a
        // received message and becomes "2"; any other code leaves userChat unset.
        int code = bean.getCode();
        ServiceBean.DataBean.YlCustomerServiceUserChatsBean mUserChatsBean = new ServiceBean.DataBean.YlCustomerServiceUserChatsBean();
        mUserChatsBean.setChatInfo(bean.getMessage());
        switch (code) {
            case 0:
                mUserChatsBean.setUserChat("1");
                break;
            case 1:
                mUserChatsBean.setUserChat("2");
                break;
        }
        // This may run off the UI thread through SDK callbacks, so the list, adapter and view
        // updates are posted to the UI thread.
        runOnUiThread(() -> {
            mUserChatListBeanList.add(mUserChatsBean);
            try {
                mMultiItemTypeAdapter.notifyItemInserted(mMultiItemTypeAdapter.getItemCount());
                // Clears the input field for every appended row, received ones included.
                etMessage.setText("");
                // Scrolls to the index of the row just added, which is size - 1.
                recyclerChat.smoothScrollToPosition(mUserChatListBeanList.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * 根据UID请求用户之间的聊天记录
     */
    private void getChatRecord() {
        // The UID comes from SPF, with "" when none is stored. The parsed rows are appended to
        // whatever the list already holds. Parse failures or missing data are printed and leave
        // the list unchanged, and a request error is ignored.
        NetWork.getChatRecord(SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int i) {
                try {
                    ServiceBean serviceBean = GsonUtil.convertData(response, ServiceBean.class);
                    mUserChatListBeanList.addAll(serviceBean.getData().getYlCustomerServiceUserChats());
                    mMultiItemTypeAdapter.notifyDataSetChanged();
                    // Skipped on an empty history, where size - 1 would be -1.
                    if (mUserChatListBeanList.size() > 0) {
                        recyclerChat.scrollToPosition(mUserChatListBeanList.size() - 1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    /**
     * 更新服务聊天记录聊天记录
     *
     * @param s
     */
    private void uploadChatRecord(String s) {
        // The response body is not checked; any response adds the sent text as a code 0 row, and a
        // request error adds nothing.
        NetWork.uploadCahtRecord(s, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {


            @Override
            public void onResponse(String response, int i) {
                MessageBean bean = new MessageBean(
                        0,
                        s);
                onSend(bean);
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the username saved by showData. groupId is overwritten with the current intent's
        // extra, which is null when the extra is absent.
        SPF.steData(this, "username", "");
        SPF.steData(this, "groupId", getIntent().getStringExtra("groupId"));

        try {
            PopupInputMethodWindow.hideKeyboard(etMessage);
            // Stops message callbacks reaching this destroyed activity; any exception from hiding
            // the keyboard or removing the listener is only printed.
            EMClient.getInstance().chatManager().removeMessageListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: // 手指按下


                // With canVoice true this starts a recording and clears the flag; otherwise it
                // stops the recorder and sets the flag again.
                if (canVoice) {
                    canVoice = false;
                    llVoice.setVisibility(View.VISIBLE);
                    audioRecoderUtils.startRecord();
                } else {
                    llVoice.setVisibility(View.GONE);
                    canVoice = true;
                    audioRecoderUtils.stopRecord();

                }

                // After the branch, the panel is shown and startRecord is called on every press,
                // whichever branch ran.
                llVoice.setVisibility(View.VISIBLE);
                audioRecoderUtils.startRecord();
                //开始录制

                btnVoice.setBackgroundResource(R.drawable.shape_voice);
                return true;
            case MotionEvent.ACTION_MOVE: // 移动
                // getY is relative to the button, so a negative value means the finger is above
                // its top edge; for example y = -10 shows the release-to-cancel hint.
                if (motionEvent.getY() < 0) {

                    showReleaseToCancelHint();
                } else {

                    showMoveUpToCancelHint();
                }


                return true;
            case MotionEvent.ACTION_UP: // 松开
                // Uses <= 0, so a release exactly on the top edge also cancels. The flag is set
                // before stopRecord so the onStop callback sees it.
                if (motionEvent.getY() <= 0) {

                    isCanVoice = true;
                }

                llVoice.setVisibility(View.GONE);
                canVoice = true;
                btnVoice.setBackgroundResource(R.drawable.shape_stroke_eeeeee_5);
                audioRecoderUtils.stopRecord();//停止录制


                return true;
        }
        // Actions not handled above, such as ACTION_CANCEL, return false and do not stop the
        // recorder.
        return false;
    }

    public void showReleaseToCancelHint() {
        tvRecordingHint.setText("松开手指，取消发送");
        tvRecordingHint.setBackgroundResource(R.drawable.ease_recording_text_hint_bg);
    }

    public void showMoveUpToCancelHint() {
        tvRecordingHint.setText("手指上滑，取消发送");
        tvRecordingHint.setBackgroundColor(Color.TRANSPARENT);
    }

}
