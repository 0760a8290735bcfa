/*
 * Shows one case record passed in through the launching intent: its text in a TextView and its
 * comma-separated image URLs as a vertical list loaded through GlideUtils. initData reads the
 * extras into the shared fields img, caseContent, caseId and UID, and the edit and delete paths
 * later reuse them. Edit hands those fields to UploadCaseActivity and closes this screen when the
 * matching result comes back. Delete asks for confirmation in a popup, then posts id and uid to
 * the delete endpoint.
 */
package com.yl.wisdom.ui.home;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.event.CaseEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PopUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class CaseDetailActivity extends BaseActivity {
    @BindView(R.id.bl_d_ms)
    TextView blDMs;
    @BindView(R.id.recycler_case_pic)
    RecyclerView recyclerCasePic;
    @BindView(R.id.ll_case_opration)
    LinearLayout llCaseOpration;
    @BindView(R.id.parent)
    View parent;
    /**
     * Backing list for mCasePicAdapter; it is filled in initData before the adapter is created and
     * attached, so no notify call is needed.
     */
    private List<String> mCasePicList = new ArrayList<>();//显示图片
    private CommonAdapter<String> mCasePicAdapter;
    /**
     * Set from the intent in initData and may be null if an extra is absent; the values are
     * forwarded unchanged to the edit screen and the delete request.
     */
    private String img, caseContent, caseId, UID;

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
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("详情");
    }

    @OnClick({R.id.tv_case_edit, R.id.tv_case_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_case_edit:
                Intent intent = new Intent(this, UploadCaseActivity.class);
                intent.putExtra("status", 2);
                intent.putExtra("img", img);
                intent.putExtra("case_content", caseContent);
                intent.putExtra("case_id", caseId);
                intent.putExtra("case_uid", UID);
                // Forwards the values loaded in initData; request code 8209 must match the check
                // in onActivityResult or the return will not close this screen.
                startActivityForResult(intent, 8209);
                break;
            case R.id.tv_case_delete:
                showDelete();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 8209; any other result, including a
        // cancel, leaves this screen open.
        if (requestCode == 8209 && resultCode == 8209) {
            finish();
        }
    }

    private void showDelete() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_operation, null);
        ((TextView) view.findViewById(R.id.tv_tips)).setText("确定要删除该条记录吗？");
        // Both buttons dismiss the same PopUtil instance; the confirm button dismisses it before
        // starting the delete request.
        PopUtil instance = PopUtil.getInstance(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> instance.dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            instance.dismiss();
            endBingLi();
        });
        // Shown centred over the bound parent view with no offset.
        instance.showPop(parent, view, Gravity.CENTER, 0, 0, false);
    }

    private void endBingLi() {
        // caseId and UID come from initData; a null value goes into the HashMap as it is.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", caseId);
        map.put("uid", UID);
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/deleteUserSickRec", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A body that is not JSON, or one missing code or msg, throws into the catch,
                    // where it is only printed, so the user then sees no toast.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Only code 0 means success: event 8738 carries CaseEvent(DELETE) so other screens
                    // can refresh, then this screen closes. The server message is shown as a toast
                    // in every case.
                    if (code == 0) {
                        EventBusUtil.sendEvent(new Event<>(8738, new CaseEvent(CaseEvent.CaseStatus.DELETE)));
                        finish();
                    }
                    ToastUtil.show(CaseDetailActivity.this, jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }


    @Override
    protected void initData() {
        // Every extra is read into a field here, so the edit and delete paths see the same values
        // that were displayed.
        UID = getIntent().getStringExtra("uid");
        caseId = getIntent().getStringExtra("case_Id");
        img = getIntent().getStringExtra("img");
        caseContent = getIntent().getStringExtra("case_content");
        blDMs.setText(caseContent);
        // img holds comma-separated URLs, and each piece becomes one row; for example
        // "a.jpg,b.jpg" gives two rows, and "a.jpg," gives one because split drops trailing empty
        // strings.
        if (img != null) {
            String[] urlList = img.split(",");
            mCasePicList.addAll(Arrays.asList(urlList));
        }
        recyclerCasePic.setLayoutManager(new LinearLayoutManager(this));
        // Each row loads one URL into iv_case_pic through GlideUtils, in the same order as in img.
        mCasePicAdapter = new CommonAdapter<String>(CaseDetailActivity.this, R.layout.adapter_item_case_pic, mCasePicList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                GlideUtils.disPlay(mContext, s, (ImageView) holder.getView(R.id.iv_case_pic));
            }
        };
        recyclerCasePic.setAdapter(mCasePicAdapter);
    }
}
