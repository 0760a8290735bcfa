package com.yl.wisdom.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.AllYishengAdapter;
import com.yl.wisdom.bean.EMDataBean;
import com.yl.wisdom.bean.EMZixunBean;
import com.yl.wisdom.bean.YiShengListBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 医生咨询 to all doctors (of the department in "departmentId", or all of them). Until a doctor
 * answers, a question goes to every listed doctor with the message attribute type "all"; the first
 * doctor who replies is stored as "username" and from then on the chat is with that doctor alone.
 * Opened from a notification, "username" names the doctor and "EMTEXT" the number of texts saved
 * as EMTEXT0, EMTEXT1 ..., which are shown as received. The chat is saved under pid "ALL" when the
 * screen closes and loaded again when it opens.
 */
public class AllYiShengActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView ZixunActivity_off;
    TextView zx_ok, tv_title;
    RecyclerView zx_RecyclerView;
    EditText editText;

    AllYishengAdapter allYishengAdapter;
    List<AllYishengAdapter.AllYishengAdapterBean> Alllist = new ArrayList<>();
    /**
     * The doctors a first question is sent to; filled by getDoctors.
     */
    List<YiShengListBean.DataBean.ListBean> YiShengList = new ArrayList<>();
    String name, img;
    /**
     * True once the bound doctor's profile has been asked for and answered (or failed).
     */
    boolean profileLoaded;
    EMMessageListener msgListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_yi_sheng);
        initview();
        // A doctor named by the notification is bound at once; a stored one from an earlier step
        // wins.
        if (TextUtils.isEmpty(SPF.getData(this, "username", "")) && !TextUtils.isEmpty(getIntent().getStringExtra("username"))) {
            SPF.steData(this, "username", getIntent().getStringExtra("username"));
        }
        if (!TextUtils.isEmpty(SPF.getData(this, "username", ""))) {
            // No pending text: this only fills name and img and sets profileLoaded.
            getusernameData(null);
        }
        // Both requests run at once; their answers may come in either order.
        getDoctors();
        getEMData();

        msgListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage received : messages) {
                String from = received.getUserName();
                // The first doctor to answer is bound; only the bound doctor's texts are shown.
                if (TextUtils.isEmpty(SPF.getData(AllYiShengActivity.this, "username", ""))) {
                    SPF.steData(AllYiShengActivity.this, "username", from);
                }
                // The listener gets every incoming message, so texts from any other sender and
                // non-text messages are dropped here.
                if (from.equals(SPF.getData(AllYiShengActivity.this, "username", ""))
                        && "TXT".equals(received.getType().toString())) {
                    // Example: a body printed as txt:"hi" has 8 characters, and substring(5, 7)
                    // gives hi.
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    // The body prints as txt:"text"; characters 5 to length-1 are the text.
                    message.obj = received.getBody().toString().substring(5, received.getBody().toString().length() - 1);
                    mHandler.sendMessage(message);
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
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    private void initview() {
        zx_ok = findViewById(R.id.zx_ok);
        editText = findViewById(R.id.zx_EditText);
        zx_RecyclerView = findViewById(R.id.zx_RecyclerView);
        ZixunActivity_off = findViewById(R.id.ZixunActivity_off);
        ZixunActivity_off.setOnClickListener(this);
        zx_ok.setOnClickListener(this);
        zx_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        allYishengAdapter = new AllYishengAdapter(this, Alllist);
        zx_RecyclerView.setAdapter(allYishengAdapter);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("医生*咨询");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ZixunActivity_off:
                finish();
                break;
            case R.id.zx_ok:
                String text = editText.getText().toString();
                // Input of blanks only is rejected, but the text is sent untrimmed.
                if (text.trim().isEmpty()) {
                    Toast.makeText(this, "信息为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(SPF.getData(this, "username", ""))) {
                    if (YiShengList.isEmpty()) {
                        Toast.makeText(this, "正在加载。。。", Toast.LENGTH_SHORT).show();
                        // The text stays in the input; the user taps send again once the list has
                        // loaded.
                        getDoctors();
                    } else {
                        // Each doctor gets a message of its own; if the first send fails, nothing
                        // is shown and the input keeps the text even when others succeed.
                        for (int i = 0; i < YiShengList.size(); i++) {
                            // Only the first doctor's send shows the text, so a broadcast shows
                            // once.
                            sendMessage(text, YiShengList.get(i).getHuanxinmap().getUsername(), i == 0);
                        }
                    }
                } else {
                    sendMessage(text, SPF.getData(this, "username", ""), true);
                }
                break;
        }
    }

    private void sendMessage(final String text, String to, final boolean show) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        // Set on every message, including those to the bound doctor.
        message.setAttribute("type", "all");
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // Sends with show false, and failed sends, add nothing to the list.
                if (show) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 0;
                    msg.obj = text;
                    mHandler.sendMessage(msg);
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

    /**
     * Callbacks only post here; the list changes on the main thread. what 0 adds a sent text (id
     * 0) and clears the input, what 1 adds a received text (id 1) with the doctor's name and image.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each received text that arrives before the profile answer starts its own
            // getusernameData call, and comes back here through profileDone with profileLoaded
            // already true.
            if (msg.what == 1 && !profileLoaded) {
                // The doctor's profile is fetched first; the text is added when it arrives.
                getusernameData((String) msg.obj);
                return;
            }
            AllYishengAdapter.AllYishengAdapterBean bean = new AllYishengAdapter.AllYishengAdapterBean();
            bean.setId(msg.what);
            bean.setString((String) msg.obj);
            // Sent texts carry the bound doctor's name and image as well.
            bean.setImg(img);
            bean.setName(name);
            Alllist.add(bean);
            if (msg.what == 0) {
                editText.setText("");
            }
            allYishengAdapter.notifyDataSetChanged();
            zx_RecyclerView.scrollToPosition(Alllist.size() - 1);
        }
    };

    private void getDoctors() {
        // A single request for page 1 with 100 rows, so at most 100 doctors are asked.
        NetWork.getDoctors(1, 100, getIntent().getStringExtra("departmentId"), "1", new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    YiShengListBean yiShengListBean = new Gson().fromJson(response, YiShengListBean.class);
                    // The list is replaced only after a parsed answer; a parse failure or an error
                    // keeps the previous doctors.
                    YiShengList.clear();
                    YiShengList.addAll(yiShengListBean.getData().getList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Loads the bound doctor's name and image; a pending received text is added afterwards, with
     * or without them.
     */
    private void getusernameData(final String pendingText) {
        NetWork.getUserByHxName(SPF.getData(this, "username", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    EMDataBean emDataBean = new Gson().fromJson(response, EMDataBean.class);
                    // Only code 0 sets name and img; otherwise they keep their earlier values,
                    // null on a first load.
                    if (emDataBean.getCode() == 0) {
                        img = emDataBean.getData().getImg();
                        name = emDataBean.getData().getUsername();
                        allYishengAdapter.setUser(name, img);
                        allYishengAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                profileDone(pendingText);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                profileDone(pendingText);
            }
        });
    }

    private void profileDone(String pendingText) {
        // Set even when the request failed or the code was not 0, so later texts are added at
        // once, with name and img possibly still null.
        profileLoaded = true;
        if (pendingText != null) {
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.obj = pendingText;
            mHandler.sendMessage(message);
        }
    }

    private void setEMData() {
        Map<String, Object> map = new LinkedHashMap<>();
        // The whole list is saved, including the texts loaded from the server at start.
        map.put("info", new Gson().toJson(Alllist));
        map.put("pid", "ALL");
        map.put("source", "1");
        map.put("uid", SPF.getData(this, "UID", ""));
        NetWork.uploadChatRecord("/api/doctor/uploadChat", map);
    }

    private void getEMData() {
        List<String> key = new ArrayList<>();
        List<String> value = new ArrayList<>();
        key.add("pid");
        value.add("ALL");
        key.add("source");
        value.add("1");
        key.add("uid");
        value.add(SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/getChatInfo", key, value, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    EMZixunBean emZixunBean = new Gson().fromJson(response, EMZixunBean.class);
                    if (emZixunBean.getCode() == 0) {
                        // The saved chat is a JSON string inside the answer.
                        List<AllYishengAdapter.AllYishengAdapterBean> list = new Gson().fromJson(emZixunBean.getData().getChat_info(),
                                new TypeToken<ArrayList<AllYishengAdapter.AllYishengAdapterBean>>() {
                                }.getType());
                        if (list != null) {
                            // Inserted at the front, so texts sent or received while the request
                            // was pending stay after the saved ones.
                            Alllist.addAll(0, list);
                            allYishengAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called on both the answer and the error path, after the saved chat is in place,
                // so the notification texts come after it.
                showSavedTexts();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showSavedTexts();
            }
        });
    }

    /**
     * Shows the texts the home screen saved from notifications ("EMTEXT" of them) as received and
     * clears them.
     */
    private void showSavedTexts() {
        // A missing extra gives 0, and nothing is shown.
        int count = getIntent().getIntExtra("EMTEXT", 0);
        for (int i = 0; i < count; i++) {
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.obj = SPF.getData(this, "EMTEXT" + i, "");
            mHandler.sendMessage(message);
            // Each key is emptied right after its text is queued.
            SPF.steData(this, "EMTEXT" + i, "");
        }
        SPF.steData(this, "listEM_list", "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent as the screen goes away; no answer is awaited.
        setEMData();
        // Unbinds the doctor, so the next visit asks all doctors again.
        SPF.steData(this, "username", "");
        // The same instance added in onCreate is removed, so the screen gets no further messages.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }
}
