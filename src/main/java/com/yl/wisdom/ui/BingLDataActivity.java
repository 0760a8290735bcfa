/*
 * Shows one medical-record entry passed in through Intent extras: its text and up to five image
 * URLs taken from a comma-separated string. Edit opens UploadCaseActivity with the same data for a
 * result and closes this screen when the matching code comes back. Delete asks for confirmation in
 * a popup, then posts id and uid to the delete endpoint. On code 0 it broadcasts a CaseEvent
 * through EventBusUtil and closes.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.event.CaseEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.home.UploadCaseActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PopUtil;
import com.yl.wisdom.view.oneclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BingLDataActivity extends BaseActivity implements View.OnClickListener {

    private TextView bl_d_bj,bl_d_sc,textView;
    private ImageView bl_iv_1,bl_iv_2,bl_iv_3,bl_iv_4,bl_iv_5;
    private AntiShake antiShake;
    /**
     * Filled from the bl_uid, bl_id, bl_img and bl_text extras; ID and UID identify the record for
     * both the edit screen and the delete request.
     */
    private String UID,ID,img,text;
    private String [] imgs;
    /**
     * Five fixed slots, with imgs[i] shown in imageViews[i], so the comma-separated image string
     * is expected to hold at most five URLs.
     */
    private ImageView [] imageViews;
    private View parent;
    private ImageView mImgTuei;
    /**
     * Parsed URIs of the shown images, in the same order as imgs.
     */
    List<Uri> imglist;

    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bing_ldata;
    }

    @Override
    protected void initData() {
        bl_d_bj = (TextView) findViewById(R.id.bl_d_bj);
        bl_d_bj.setOnClickListener(this);
        bl_d_sc = (TextView) findViewById(R.id.bl_d_sc);
        bl_d_sc.setOnClickListener(this);
        textView= (TextView) findViewById(R.id.bl_d_ms);
        bl_iv_1 = (ImageView) findViewById(R.id.binli_iv_1);
        bl_iv_2 = (ImageView) findViewById(R.id.binli_iv_2);
        bl_iv_3 = (ImageView) findViewById(R.id.binli_iv_3);
        bl_iv_4 = (ImageView) findViewById(R.id.binli_iv_4);
        bl_iv_5 = (ImageView) findViewById(R.id.binli_iv_5);
        bl_iv_1.setOnClickListener(this);
        bl_iv_2.setOnClickListener(this);
        bl_iv_3.setOnClickListener(this);
        bl_iv_4.setOnClickListener(this);
        bl_iv_5.setOnClickListener(this);

        mImgTuei = findViewById(R.id.img_tuei);
        mImgTuei.setOnClickListener(this);

        imageViews=new ImageView[]{bl_iv_1,bl_iv_2,bl_iv_3,bl_iv_4,bl_iv_5};

        imglist=new ArrayList<>();

        parent = findViewById(R.id.parent);
        UID = getIntent().getStringExtra("bl_uid");
        ID = getIntent().getStringExtra("bl_id");
        img = getIntent().getStringExtra("bl_img");
        text = getIntent().getStringExtra("bl_text");

        textView.setText(text);
        // Splitting "a.jpg,b.jpg" gives two entries, which makes slots 1 and 2 visible and loads
        // each URL into its slot with Glide; the other slots keep their layout visibility.
        imgs = img.split(",");
        if(imgs!=null){
            for (int  i =0;i<imgs.length;i++){
                imageViews[i].setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(imgs[i]).into(imageViews[i]);
                imglist.add(Uri.parse(imgs[i]));
            }
        }

    }

    @Override
    public void initView() {
        // onClick calls this detector, so it must exist before any click reaches the listeners
        // registered in initData.
        antiShake = new AntiShake();
    }

    @Override
    public void onClick(View v) {
        // A click the detector rejects for this view id is dropped before any action runs.
        if (antiShake.check(v.getId()))
            return;
        switch (v.getId()){
            case R.id.bl_d_bj:
                // Edit passes status 2 with the record's images, text, id and uid, and waits for a
                // result under request code 8209.
                Intent intent = new Intent(BingLDataActivity.this, UploadCaseActivity.class);
                intent.putExtra("status",2);
                intent.putExtra("img",img);
                intent.putExtra("case_content",text);
                intent.putExtra("case_id",ID);
                intent.putExtra("case_uid",UID);
                startActivityForResult(intent,8209);
                break;
            case R.id.bl_d_sc:
                showDelete();
                break;
            case R.id.img_tuei:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when both the request code and the result code are 8209, so backing out of
        // the edit screen leaves this one open.
        if (requestCode==8209&&resultCode==8209){
            finish();
        }
    }

    /**
     * Shows a confirmation popup centred on parent: cancel only dismisses it, while sure dismisses
     * it and starts the delete request.
     */
    private void showDelete() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_operation, null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText("确定要删除该条记录吗？");
        PopUtil instance = PopUtil.getInstance(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(view1 -> {
            instance.dismiss();
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(view1 -> {
            instance.dismiss();
            endBingLi();
        });
        instance.showPop(parent, view, Gravity.CENTER, 0, 0, false);

    }

    /**
     * Sends id and uid as form fields. On code 0 it posts a CaseEvent with status DELETE under
     * event code 8738 and closes. The server's msg is toasted for any code, and a JSON parse
     * failure is only printed.
     */
    private void endBingLi() {
        List<String> keys = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        keys.add("id");
        values.add(ID);
        keys.add("uid");
        values.add(UID);
        String url = APP_URL.api + "/api/doctor/deleteUserSickRec";

        new OkHttp().Ok_Post(url, keys, values, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // 通知病历列表刷新
                        Event<CaseEvent> event =new Event<CaseEvent>(8738,new CaseEvent(CaseEvent.CaseStatus.DELETE));
                        EventBusUtil.sendEvent(event);
                        finish();
                    }
                    ToastUtil.show(BingLDataActivity.this,jsonObject.getString("msg"));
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
