/*
 * Sends the text from the description field to the report endpoint, but only after the server says
 * a report is allowed. A submit tap first runs canSubmit, which checks that the text is not empty.
 * canReport then asks /api/ylreport/selectYlReportIsOk about the stored user, and only when
 * data.isok is true does it call report, which posts the content to /api/ylreport/add. The two
 * requests are chained through callbacks, so the second never starts before the first answer
 * arrives.
 */
package com.yl.wisdom.ui.settting;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCenterAcitivty extends BaseActivity {

    @BindView(R.id.et_description)
    EditText etDescription;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_report_center_acitivty;

    }

    @Override
    protected void initView() {
        // Calls the base initView first, then sets the title.
        super.initView();
        getTitlebar().setTitle("举报中心");
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String des = etDescription.getText().toString();
        if (canSubmit(des)) {
            canReport(des);
        }
    }

    /**
     * Shows a toast and returns false for empty text. Whitespace-only text passes, because the
     * text is not trimmed.
     */
    private boolean canSubmit(String des) {
        if (TextUtils.isEmpty(des)) {
            ToastUtil.show(ReportCenterAcitivty.this, "请先填写您的意见和建议！");
            return false;
        }
        return true;
    }

    /**
     * Example: code 0 with data.isok false shows a toast and stops, while code 0 with isok true
     * goes on to report. Any other code ends without a message, as does a missing data or isok
     * field, which makes JSON parsing throw.
     */
    private void canReport(String description) {
        Map arg = new HashMap();
        // The user id is the stored "UID", or an empty string if none is stored.
        arg.put("userId", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylreport/selectYlReportIsOk", arg, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject res = new JSONObject(response);
                    int code = res.getInt("code");
                    if (code == 0) {
                        JSONObject data = res.getJSONObject("data");
                        boolean isok = data.getBoolean("isok");
                        if (isok) {
                            report(description);
                        } else {
                            ToastUtil.show(ReportCenterAcitivty.this, "今天已经提交过了~");
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Posts the content and the userId. On code 0 the activity finishes, and whenever the reply
     * parses, the server's msg is shown as a toast.
     */
    private void report(String description) {
        Map arg = new HashMap();
        arg.put("content", description);
        arg.put("userId", SPF.getData(this, "UID", ""));

        new OkHttp().Ok_Post(APP_URL.api + "/api/ylreport/add", arg, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject res = new JSONObject(response);
                    int code = res.getInt("code");
                    if (code == 0) {
                        finish();
                    }
                    // Runs for success and failure alike. finish only requests closing, so the
                    // toast still appears after a success.
                    ToastUtil.show(ReportCenterAcitivty.this, res.getString("msg"));
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
