/*
 * Runs a consultation chat screen that sends and receives text and voice messages through the
 * EMClient chat SDK. It shows them as YlDoctorUserChatListBean rows in a RecyclerView. Launch
 * extras pick a ChatType: the two group types fetch a doctor or lawyer list and the chat history
 * for a group id, while other types look up one peer by username and then load the history. Sent
 * and received messages both pass through onSend, which appends a row and refreshes the list on
 * the UI thread, and successful sends are also posted to the server's chat record API. The stored
 * "username" preference is shared state: showData writes it, incoming messages may fill it, the
 * send button reads it to choose between broadcasting and a single send, and onDestroy clears it.
 */
package com.yl.wisdom.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.yl.wisdom.R;
import com.yl.wisdom.SendReceiveMessageListener;
import com.yl.wisdom.adapter.home.LeftChatDelegate;
import com.yl.wisdom.adapter.home.RightChatDelegate;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ChatRecordListBean;
import com.yl.wisdom.bean.ChatRecordListBean.DataBean.YlDoctorUserChatListBean;
import com.yl.wisdom.bean.EMUserInfo;
import com.yl.wisdom.bean.MessageBean;
import com.yl.wisdom.bean.YiShengListBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.AudioRecoderUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PopUtil;
import com.yl.wisdom.utils.PopupInputMethodWindow;
import com.yl.wisdom.utils.ProgressTextUtils;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.SoftKeyBoardListener;
import com.yl.wisdom.utils.Voice_Utils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.Call;

import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements SendReceiveMessageListener, EMMessageListener, View.OnTouchListener {
    @BindView(R.id.recycler_chat)
    RecyclerView recyclerChat;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(android.R.id.text1)
    TextView text1;
    @BindView(android.R.id.progress)
    ImageView progress;
    @BindView(R.id.btn_voice)
    TextView btnVoice;
    @BindView(R.id.recording_hint)
    TextView tvRecordingHint;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_main_toolbar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_voice)
    ImageView tvVoice;
    @BindView(R.id.ll)
    View parent;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    /**
     * Adapter over mChatMessageBeanList; the left and right delegates render rows from that same
     * list.
     */
    private MultiItemTypeAdapter mMultiItemTypeAdapter;
    private RightChatDelegate mRightChatDelegate;
    private LeftChatDelegate mLeftChatDelegate;
    /**
     * Peer's chat username; empty or null until known, and then incoming messages from any other
     * sender are ignored.
     */
    private String username;
    @ChatType
    private int type = ChatType.docSingle;
    /**
     * Backing list of the adapter: every add or clear must be followed by a notify call on
     * mMultiItemTypeAdapter.
     */
    private List<YlDoctorUserChatListBean> mChatMessageBeanList = new ArrayList<>();
    private AudioRecoderUtils audioRecoderUtils;
    /**
     * True while idle; ACTION_DOWN starts recording when true and stops it when false, and
     * ACTION_UP always restores it to true.
     */
    private boolean canVoice = true;
    /**
     * Current recording length reported by the recorder; voice sends use it as the duration and
     * reset it to zero.
     */
    private long time;
    /**
     * Peer id: taken from the intent, then replaced by the looked-up user id; uploadChatRecord and
     * sendAllMessage compare it with the placeholders "DOC" and "LAW".
     */
    private String doctorId;
    private EMUserInfo.DataBean memUser;
    /**
     * Recipients for group broadcast, filled by getDoctor and cleared on a new intent.
     */
    private List<YiShengListBean.DataBean.ListBean> mDocLawyerList = new ArrayList<>();
    /**
     * Set once getUserByHxName succeeds, so incoming messages stop triggering further lookups.
     */
    private boolean flag = false;
    /**
     * True while the voice button is shown in place of the text field.
     */
    private boolean isVoice = false;
    /**
     * Cancel flag set when the finger is lifted above the voice button; the next onStop consumes
     * it and drops the recording.
     */
    private boolean isCanVoice = false;
    /**
     * Peer avatar from the user lookup, used for the greeting row that getChatRecord appends.
     */
    private String img;

    @Override
    protected void initImmersionBar() {
        // Dark status-bar text over the color from setStatBarColor.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).statusBarColor(setStatBarColor()).init();
    }


    /**
     * Packs the extras read later by showData, getChatRecord, uploadChatRecord and onDestroy;
     * groupId is only used by the group chat types.
     */
    public static void startChatAcitvity(Context context, String doctorId, String username, String groupId, @ChatType int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("username", username);
        intent.putExtra("groupId", groupId);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Runs before the intent is parsed; onDestroy makes the same call.
        jiebang();
        // Registers this activity as the SDK message listener; onDestroy removes it.
        initChat();
        recyclerChat.setLayoutManager(new LinearLayoutManager(this));
        mMultiItemTypeAdapter = new MultiItemTypeAdapter(this, mChatMessageBeanList);
        // Type must be read before the delegates are built, because each delegate is constructed
        // with it.
        type = getIntent().getIntExtra("chatType", ChatType.docSingle);
        mLeftChatDelegate = new LeftChatDelegate(this, type);
        mRightChatDelegate = new RightChatDelegate(this, type);
        mMultiItemTypeAdapter.addItemViewDelegate(mLeftChatDelegate);
        mMultiItemTypeAdapter.addItemViewDelegate(mRightChatDelegate);
        recyclerChat.setAdapter(mMultiItemTypeAdapter);
        RecyclerView.ItemAnimator itemAnimator = recyclerChat.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // Must come after the delegates exist, since showData calls setImg on mRightChatDelegate.
        showData();
    }

    /**
     * Reused instance: state, including mDocLawyerList, is cleared and then reloaded from the new
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Cleared before showData reloads, so old rows and recipients don't mix with the new chat.
        mChatMessageBeanList.clear();
        mDocLawyerList.clear();
        doctorId = "";
        type = ChatType.docSingle;
        username = "";
        showData();
    }

    /**
     * Reads the chat parameters from the current intent and starts the loads for that chat type.
     * The username is stored in preferences here, and the send button later reads it from there.
     */
    private void showData() {
        username = getIntent().getStringExtra("username");
        type = getIntent().getIntExtra("chatType", ChatType.docSingle);
        doctorId = getIntent().getStringExtra("doctorId");
        SPF.steData(ChatActivity.this, "username", username);
        // Own avatar and name come from preferences and are used for sent rows.
        mRightChatDelegate.setImg(SPF.getData(this, "img", ""), SPF.getData(this, "name", ""));
        if (type == ChatType.docGroup) {
            //健康援助入口
            mTitleBar.setTitle("健康援助");
            // getDoctor and getChatRecord run as parallel requests; broadcasting only works once
            // getDoctor's response has filled mDocLawyerList.
            getDoctor(getIntent().getStringExtra("groupId"));
            getChatRecord();
            SPF.steData(ChatActivity.this, "groupId", getIntent().getStringExtra("groupId"));
        } else if (type == ChatType.lawyerGroup) {
            mTitleBar.setTitle("法律援助");
            getDoctor(getIntent().getStringExtra("groupId"));
            SPF.steData(ChatActivity.this, "groupId", getIntent().getStringExtra("groupId"));
            getChatRecord();
        } else {
            mTitleBar.setTitle(username);
            //直接单聊入口
            getUserByHxName(username, type);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the confirmation popup instead of closing at once.
        showBack();
    }

    @Override
    protected void setListener() {
        ChatActivity chatActivity = this;

        //左上角返回键
        mTitleBar.getLeftView().setOnClickListener(view -> { chatActivity.showBack();});
        SoftKeyBoardListener.setListener(ChatActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                try {
                    // Keeps the newest row in view when the keyboard shrinks the list; the
                    // try/catch guards an empty list, where the index would be -1.
                    recyclerChat.scrollToPosition(mMultiItemTypeAdapter.getItemCount() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        // Recording is driven by raw touch events in onTouch, not by clicks.
        btnVoice.setOnTouchListener(this);
    }

    /**
     * Sets up voice recording and registers for incoming messages. A finished recording is
     * discarded when cancelled or too short; otherwise it is sent as a voice message to username,
     * and a row is added on success.
     */
    private void initChat() {
        audioRecoderUtils = new AudioRecoderUtils();

        //录音回调
        audioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            //录音中
            @Override
            public void onUpdate(double db, long time) {
                //根据分贝值设置话筒图标的波动
                ChatActivity.this.setLevel((int) db);
                ChatActivity.this.setTime(time);
            }

            //录制结束
            @Override
            public void onStop(String filePath) {
                if (isCanVoice) {
                    isCanVoice = false;
                    return;
                }
                // Recordings shorter than 200 units of the recorder's time are rejected with a
                // toast, and the timer is reset.
                if (ChatActivity.this.getTime() < 200) {
                    ChatActivity.this.setTime(0);
                    Log.d(">>>>", "onStop: 录音时间太短");
                    ToastUtil.show(ChatActivity.this, "录音时间太短");
                    return;
                }

                // Voice messages always go to the single username, even in group chat types, and
                // carry no type or group attributes.
                EMMessage message = EMMessage.createVoiceSendMessage(filePath, (int) ChatActivity.this.getTime(), username);
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The row only shows a placeholder text; the audio itself is not kept in
                        // the list.
                        MessageBean messageBean = new MessageBean(0, "语音文件");
                        ChatActivity.this.onSend(messageBean);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }

                });
                EMClient.getInstance().chatManager().sendMessage(message);

                // Reset at once after the send is queued, without waiting for the callback.
                ChatActivity.this.setTime(0);
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    /**
     * Maps a decibel value in 0..100 onto drawable levels 3000..9000; for example 50 gives 3000 +
     * 300000 / 100 = 6000. The multiply runs before the integer divide, so small values keep their
     * precision.
     */
    public void setLevel(int level) {
        progress.getDrawable().setLevel(3000 + 6000 * level / 100);

    }

    /**
     * Stores the length and shows it as formatted text in the recording overlay.
     */
    public void setTime(long time) {
        this.time = time;
        text1.setText(ProgressTextUtils.getProgressText(time));
    }

    public long getTime() {
        return time;
    }

    /**
     * Sends one text message per doctor or lawyer in mDocLawyerList, each tagged with the chat
     * type and group id. Only the callback for index 0 adds the row and uploads the record, so a
     * broadcast to three recipients shows one row and one record. An empty list shows a toast,
     * picked by whether doctorId is "DOC".
     */
    private void sendAllMessage(String content) {
        if (mDocLawyerList != null && mDocLawyerList.size() > 0) {
            for (int i = 0; i < mDocLawyerList.size(); i++) {
                EMMessage message = EMMessage.createTxtSendMessage(content, mDocLawyerList.get(i).getHuanxinmap().getUsername());
                if (type == ChatType.docGroup) {
                    message.setAttribute("type", "DOC");
                    message.setAttribute("doctorId", "DOC");
                    message.setAttribute("groupId", getIntent().getStringExtra("groupId"));
                } else if (type == ChatType.lawyerGroup) {
                    message.setAttribute("type", "LAW");
                    message.setAttribute("doctorId", "LAW");
                    // The lawyer group always sends the fixed group id "6", not the intent's
                    // groupId.
                    message.setAttribute("groupId", "6");
                }
                // Marks the message with key 1; the lines above add type, doctorId and groupId
                // attributes for the group chat types.
                message.setAttribute("key", 1);
                // The loop index is copied into an effectively final local so the callback can
                // test it.
                int finalI = i;
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        if (finalI == 0) {
                            MessageBean messageBean = new MessageBean(0, content);
                            ChatActivity.this.onSend(messageBean);
                            uploadChatRecord("/api/doctor/saveYlDoctorUserChat2", content);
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
            if (TextUtils.equals("DOC", doctorId)) {
                ToastUtil.show(ChatActivity.this, "当前科室没有专家");
            } else {
                ToastUtil.show(ChatActivity.this, "当前没有律师");
            }

        }

    }

    /**
     * Sends one text message to username with the same attributes as a broadcast. On success it
     * adds the row and uploads the record to the single-chat endpoint, not the broadcast one.
     */
    private void setMessage(String content) {


        EMMessage message = EMMessage.createTxtSendMessage(content, username);
        if (type == ChatType.docGroup) {
            message.setAttribute("type", "DOC");
            message.setAttribute("doctorId", "DOC");
            message.setAttribute("groupId", getIntent().getStringExtra("groupId"));
        } else if (type == ChatType.lawyerGroup) {
            message.setAttribute("type", "LAW");
            message.setAttribute("doctorId", "LAW");
            message.setAttribute("groupId", "6");
        }
        message.setAttribute("key", 1);

        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                MessageBean messageBean = new MessageBean(0, content);
                ChatActivity.this.onSend(messageBean);
                uploadChatRecord("/api/doctor/saveYlDoctorUserChat", content);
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

    /**
     * Press-and-hold recording: down starts, up stops, and lifting with the finger at or above the
     * button's top edge cancels. getY is relative to the button, so a negative value means the
     * finger has moved above it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (canVoice) {
                    canVoice = false;

                    llVoice.setVisibility(View.VISIBLE);

                    audioRecoderUtils.startRecord();
                } else {
                    llVoice.setVisibility(View.GONE);

                    canVoice = true;

                    audioRecoderUtils.stopRecord();

                }

                btnVoice.setBackgroundResource(R.drawable.shape_voice);

                return true;
            case MotionEvent.ACTION_MOVE:
                if (motionEvent.getY() < 0) {
                    showReleaseToCancelHint();
                } else {
                    showMoveUpToCancelHint();
                }


                return true;
            case MotionEvent.ACTION_UP:

                if (motionEvent.getY() <= 0) {
                    // Set before stopRecord, so the onStop callback sees the cancel and discards
                    // the file.
                    isCanVoice = true;
                }
                llVoice.setVisibility(View.GONE);
                canVoice = true;
                // Restores the idle background that replaced shape_voice at press time.
                btnVoice.setBackgroundResource(R.drawable.shape_stroke_eeeeee_5);
                audioRecoderUtils.stopRecord();


                return true;
        }

        return false;
    }

    @OnClick({R.id.tv_voice, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches between keyboard and voice input. isVoice tracks which input is visible.
            case R.id.tv_voice:
                if (isVoice) {
                    btnVoice.setVisibility(View.GONE);
                    etMessage.setVisibility(View.VISIBLE);
                    tvVoice.setImageResource(R.mipmap.voice);
                } else {
                    btnVoice.setVisibility(View.VISIBLE);
                    etMessage.setVisibility(View.GONE);
                    tvVoice.setImageResource(R.mipmap.keyborad);
                }
                isVoice = !isVoice;
                break;
            case R.id.tv_send:
                // Blank input is ignored; the field is cleared by onSend only after a successful
                // send.
                String content = etMessage.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                // Decides by the stored preference rather than the field: no stored username means
                // broadcast to the group list, otherwise a direct send.
                if (TextUtils.isEmpty(SPF.getData(ChatActivity.this, "username", ""))) {
                    sendAllMessage(content);
                } else {
                    setMessage(content);
                }

                break;
        }
    }

    /**
     * Shared sink for sent (code 0) and received (code 1) messages. It builds a row with userChat
     * "1" for sent and "2" for received; received rows get the peer's avatar and nickname once
     * memUser is loaded. It adds the row to the list and then notifies, clears the input and
     * scrolls on the UI thread, because SDK callbacks call it too.
     */
    @Override
    public void onSend(MessageBean message) {
        int flag = message.getCode();
        YlDoctorUserChatListBean messageBean = new YlDoctorUserChatListBean();
        messageBean.setChatInfo(message.getMessage());
        //0 发送，1 接收
        switch (flag) {
            case 0:
                // Same "1" value that uploadChatRecord sends as userChat for the user's own
                // messages.
                messageBean.setUserChat("1");
                break;
            case 1:
                messageBean.setUserChat("2");
                if (memUser != null && memUser.getHuanXinInfoByUserId() != null) {
                    messageBean.setDoclawimg(memUser.getHuanXinInfoByUserId().getImg());
                    messageBean.setDoclawname(memUser.getHuanXinInfoByUserId().getNickname());
                }
                break;
        }
        mChatMessageBeanList.add(messageBean);
        ChatActivity ac = this;
        runOnUiThread(() ->
        {
            try {
                // Uses the count after the add minus one, which is the new item's index.
                ac.mMultiItemTypeAdapter.notifyItemInserted(ac.mMultiItemTypeAdapter.getItemCount() - 1);
                ac.etMessage.setText("");
                // The input is cleared for received messages as well as sent ones.
                ac.recyclerChat.smoothScrollToPosition(ac.mChatMessageBeanList.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // A batch is handled one message at a time. Bodies that are neither text nor voice are
        // ignored.
        if (messages.size() > 1) {
            for (EMMessage m : messages) {
                // Recursion with one-element lists, so each message goes through the
                // single-message path below.
                onMessageReceived(Collections.singletonList(m));
            }
            return;
        }
        // The first sender fills an empty username and is stored in preferences, so later sends
        // from the button go to that sender directly.
        if ("TXT".equals(messages.get(0).getType().toString())) {
            if (TextUtils.isEmpty(username)) {
                username = messages.get(0).getUserName();
                SPF.steData(this, "username", username);
            } else if (!TextUtils.equals(username, messages.get(0).getUserName())) {
                return;
            }


            if (!flag) {
                // Fetches the peer's profile until one lookup succeeds; each message that arrives
                // before that sends another request.
                getUserByHxName(username, type);
            }
            // Keeps the body's string form minus its first five characters and its last one, and
            // shows that as the message text.
            MessageBean messageBean = new MessageBean(1, messages.get(0).getBody().toString().substring(5, messages.get(0).getBody().toString().length() - 1));
            onSend(messageBean);
        } else if (messages.get(0).getBody() instanceof EMVoiceMessageBody) {
            if (TextUtils.isEmpty(username)) {
                username = messages.get(0).getUserName();
                SPF.steData(this, "username", username);
            } else if (!TextUtils.equals(username, messages.get(0).getUserName())) {
                return;
            }
            if (!flag) {
                getUserByHxName(username, type);
            }
            // Incoming voice is played at once from the remote URL, not stored; the row is added
            // only after the player is prepared.
            String url = ((EMVoiceMessageBody) messages.get(0).getBody()).getRemoteUrl();
            int vt = ((EMVoiceMessageBody) messages.get(0).getBody()).getLength();
            Log.e("url>>", url);
            Log.e("vtime>>", vt + "");
            try {
                // The player is a local variable, so nothing in this class releases it after
                // playback.
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(url);
                player.prepareAsync();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //资源准备完成，播放音频
                        Voice_Utils.getInstance().play(mp);
                        MessageBean messageBean = new MessageBean(1, "语音文件");
                        onSend(messageBean);
                    }
                });
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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

    /**
     * Looks up the profile for the activity's username field. On code 0 it stores memUser, sets
     * the peer avatar on the left delegate, and replaces doctorId and img with the looked-up
     * values. Single chat types then get the peer's nickname as title and load the history, which
     * needs the new doctorId.
     */
    public void getUserByHxName(String username, @ChatType int chatType) {
        NetWork.getHuanXinByName(ChatActivity.this.username, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String body, int i) {
                // Parsed without a null check, so a body that Gson turns into null throws here,
                // outside the try block.
                EMUserInfo msgBean = new Gson().fromJson(body, EMUserInfo.class);
                if (msgBean.getCode() == 0) {
                    flag = true;
                    try {
                        ChatActivity.this.memUser = msgBean.getData();
                        mLeftChatDelegate.setImg(memUser.getHuanXinInfoByUserId().getImg(), memUser.getHuanXinInfoByUserId().getNickname());
                        mMultiItemTypeAdapter.notifyDataSetChanged();
                        doctorId = memUser.getHuanXinInfoByUserId().getUser_id();
                        img = memUser.getHuanXinInfoByUserId().getImg();
                        if (chatType == ChatType.docSingle || chatType == ChatType.lawyerSingle) {
                            // The view may already be gone when a late response arrives.
                            if (mTitleBar != null) {
                                mTitleBar.setTitle(memUser.getHuanXinInfoByUserId().getNickname());
                            }
                            getChatRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }
        });
    }

    /**
     * Loads the chat history for this user: by group id for the group types, otherwise by
     * doctorId. On code 0 it replaces the whole list with the server rows and adds a local
     * greeting row at the end, which is never uploaded. Rows added locally before the response
     * arrives are lost at that point.
     */
    public void getChatRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPF.getData(ChatActivity.this, "UID", ""));
        if (type == ChatType.lawyerGroup || type == ChatType.docGroup) {
            map.put("ref2", getIntent().getStringExtra("groupId"));
        } else {
            map.put("doctorId", doctorId);
        }

        NetWork.getChatRecordByUser(map, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String body, int i) {
                try {
                    JSONObject json_data = new JSONObject(body);
                    int retCode = json_data.getInt("code");
                    if (retCode == 0) {
                        ChatRecordListBean bean = GsonUtil.convertData(body, ChatRecordListBean.class);
                        mChatMessageBeanList.clear();
                        mChatMessageBeanList.addAll(bean.getData().getYlDoctorUserChatList());
                        YlDoctorUserChatListBean greet = new YlDoctorUserChatListBean();
                        greet.setUserChat("2");
                        // img stays null unless a user lookup has succeeded, which only
                        // single-chat loads and incoming messages trigger.
                        greet.setDoclawimg(img);
                        greet.setChatInfo("欢迎您进行咨询！");
                        mChatMessageBeanList.add(greet);
                        mMultiItemTypeAdapter.notifyDataSetChanged();
                        if (mChatMessageBeanList.size() > 0) {
                            recyclerChat.scrollToPosition(mChatMessageBeanList.size() - 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts one sent message to the given endpoint. ref1 is "2" for the lawyer types and "1"
     * otherwise, ref2 carries the group id for group types, and doctorId is only sent when it
     * holds a real id. Example: lawyerGroup with doctorId "LAW" sends ref1 "2", ref2 = groupId,
     * userChat "1", and no doctorId.
     */
    public void uploadChatRecord(String methodType, String message) {
        Map<String, Object> map = new HashMap<>();
        if (type != ChatType.docGroup && type != ChatType.docSingle) {//是律师
            map.put("ref1", "2");

        } else {
            map.put("ref1", "1");
        }
        if (type == ChatType.docGroup || type == ChatType.lawyerGroup) {
            map.put("ref2", getIntent().getStringExtra("groupId"));
        }
        if (!TextUtils.isEmpty(doctorId) && !TextUtils.equals("DOC", doctorId) && !TextUtils.equals("LAW", doctorId)) {
            map.put("doctorId", doctorId);
        }
        map.put("userChat", "1");
        map.put("chatInfo", message);
        map.put("userId", SPF.getData(ChatActivity.this, "UID", ""));
        // Fire-and-forget: no callback, so failures are not reported here.
        NetWork.uploadChatRecord(methodType, map);
    }

    /**
     * Fetches doctors (category "1") or lawyers ("2") for the group and adds them to the broadcast
     * list. It adds without clearing, so a second call before a reset would duplicate recipients.
     * Parse errors are swallowed and leave the list as it was.
     */
    public void getDoctor(String groupId) {
        NetWork.getDoctors(1, 100, groupId, type == ChatType.docGroup || type == ChatType.docSingle ? "1" : "2", new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String body, int i) {
                try {
                    YiShengListBean listBean = new Gson().fromJson(body, YiShengListBean.class);
                    if (listBean != null && listBean.getData() != null) {
                        mDocLawyerList.addAll(listBean.getData().getList());
                    }
                } catch (Exception e) {

                }


            }
        });
    }


    /**
     * Confirmation popup shown by both back paths; only the confirm button finishes the activity,
     * and cancel just closes the popup.
     */
    private void showBack() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_operation, null);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        tv_tips.setText("您将结束本次咨询");
        PopUtil popUtil = PopUtil.getInstance(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> popUtil.dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            popUtil.dismiss();
            finish();

        });
        popUtil.showPop(parent, view, Gravity.CENTER, 0, 0, false);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the initData call on the way out.
        jiebang();
        // Clears the shared username so the next chat screen starts with no peer; groupId is
        // written back from this intent.
        SPF.steData(ChatActivity.this, "username", "");
        SPF.steData(ChatActivity.this, "groupId", getIntent().getStringExtra("groupId"));
        try {
            PopupInputMethodWindow.hideKeyboard(etMessage);

            // Pairs with addMessageListener in initChat, so a destroyed screen stops getting
            // messages.
            EMClient.getInstance().chatManager().removeMessageListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls NetWork.jieBang with the intent's groupId and the stored UID; the response and errors
     * are ignored.
     */
    private void jiebang() {
        NetWork.jieBang(getIntent().getStringExtra("groupId"), SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String body, int i) {

            }
        });
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    /**
     * Shown while the finger is above the voice button, where lifting cancels.
     */
    public void showReleaseToCancelHint() {
        tvRecordingHint.setText("松开手指，取消发送");
        tvRecordingHint.setBackgroundResource(R.drawable.ease_recording_text_hint_bg);
    }

    /**
     * Shown while the finger is still over the voice button.
     */
    public void showMoveUpToCancelHint() {
        tvRecordingHint.setText("手指上滑，取消发送");
        tvRecordingHint.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Source-only retention: the IntDef is a compile-time lint check, so at runtime these are
     * plain ints.
     */
    @IntDef({ChatType.docGroup, ChatType.docSingle, ChatType.lawyerGroup, ChatType.lawyerSingle})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatType {

        int docGroup = 1;
        int docSingle = 2;
        int lawyerGroup = 3;
        int lawyerSingle = 4;

    }
}
