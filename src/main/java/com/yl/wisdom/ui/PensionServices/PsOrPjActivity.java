/*
 * Lets a user rate a service with one of three choices, add optional text, and send the rating to
 * the server. Tapping a choice highlights it and stores a star code in PJ. Tapping confirm posts
 * that code along with ids read from the launching intent and the saved user id, then closes the
 * screen once a response arrives. The caller must put the PsOrPj_* extras on the intent before
 * starting this activity.
 */
package com.yl.wisdom.ui.PensionServices;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PsOrPjActivity extends BaseActivity {
    /**
     * Star code sent as starsType. A value of -1 means no choice has been made yet and blocks
     * submission.
     */
    private int PJ = -1;//评价
    @BindView(R.id.psor_pj_iv1)
    ImageView psorPjIv1;
    @BindView(R.id.psor_pj_tv1)
    TextView psorPjTv1;
    @BindView(R.id.psor_pj_1)
    LinearLayout psorPj1;
    @BindView(R.id.psor_pj_iv2)
    ImageView psorPjIv2;
    @BindView(R.id.psor_pj_tv2)
    TextView psorPjTv2;
    @BindView(R.id.psor_pj_2)
    LinearLayout psorPj2;
    @BindView(R.id.psor_pj_iv3)
    ImageView psorPjIv3;
    @BindView(R.id.psor_pj_tv3)
    TextView psorPjTv3;
    @BindView(R.id.psor_pj_3)
    LinearLayout psorPj3;
    @BindView(R.id.psor_pj_et)
    EditText psorPjEt;
    @BindView(R.id.psor_pj_ok)
    TextView psorPjOk;

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ps_or_pj;
    }

    @Override
    protected void initView() {
        // The title text comes from the launching screen through the PsOrPj_Name extra.
        getTitlebar().setTitle(getIntent().getStringExtra("PsOrPj_Name"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so the layout from setLayoutId must already be set
        // at this point.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.psor_pj_1, R.id.psor_pj_2, R.id.psor_pj_3, R.id.psor_pj_ok})
    public void onClick(View view) {
        // The three choice rows only change local state. The confirm button is the only path that
        // sends anything.
        switch (view.getId()) {
            case R.id.psor_pj_1:
                // The first choice is sent as 1.
                PJ = 1;
                XzPj(psorPjIv1, psorPjTv1);
                break;
            case R.id.psor_pj_2:
                XzPj(psorPjIv2, psorPjTv2);
                // Codes do not follow button order. Tapping the second choice stores 3, so
                // starsType goes out as "3", while the third choice stores 2.
                PJ = 3;
                break;
            case R.id.psor_pj_3:
                XzPj(psorPjIv3, psorPjTv3);
                PJ = 2;
                break;
            case R.id.psor_pj_ok:
                // With no choice made, PJ is still -1 and only a toast is shown; nothing is
                // posted.
                if (PJ != -1) {
                    saveServerAppraise();
                } else {
                    Toast.makeText(this, "请选择评价", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Resets all three choices to the unselected icon and grey text, then marks the passed icon
     * and label. As a result, only the last tapped choice looks selected.
     */
    private void XzPj(ImageView iv, TextView tv) {
        psorPjIv1.setImageResource(R.mipmap.ylfw_deta_on);
        psorPjIv2.setImageResource(R.mipmap.ylfw_deta_on);
        psorPjIv3.setImageResource(R.mipmap.ylfw_deta_on);

        psorPjTv1.setTextColor(Color.parseColor("#333333"));
        psorPjTv2.setTextColor(Color.parseColor("#333333"));
        psorPjTv3.setTextColor(Color.parseColor("#333333"));

        tv.setTextColor(Color.parseColor("#FF3939"));
        iv.setImageResource(R.mipmap.ylfw_deta_ok);
    }

    private void saveServerAppraise() {
        Map<String, String> idText = new HashMap<String, String>();
        // Concatenating with an empty string turns the int into its decimal text, so 2 becomes
        // "2".
        idText.put("starsType", "" + PJ);
        idText.put("orderNo", getIntent().getStringExtra("PsOrPj_ID_dd"));
        idText.put("serverId", getIntent().getStringExtra("PsOrPj_ID_lm"));
        // Reads the user id from saved preferences under UID, falling back to the given default
        // when nothing is stored.
        idText.put("userId", SPF.getData(this, "UID", ""));
        idText.put("volId", getIntent().getStringExtra("PsOrPj_ID_fw"));
        idText.put("ylServerAppraise", "ylServerAppraise");
        if (psorPjEt.getText().toString().trim() != null) {
            idText.put("content", psorPjEt.getText().toString().trim());
        }

        // Sends the map to the saveServerAppraise path under APP_URL.api. The callback below
        // decides what happens afterward.
        new OkHttp().Ok_Post(APP_URL.api + "/api/serverappraise/saveServerAppraise", idText, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String body, int id) {
                // Any response counts as success. The body is not read, the toast is shown, and
                // the activity finishes.
                Toast.makeText(PsOrPjActivity.this, "评价发表成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
