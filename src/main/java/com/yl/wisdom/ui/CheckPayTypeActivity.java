/*
 * Shows a payment-method picker as a full-width window and returns the choice to the calling
 * activity through setResult. Intent flags from the caller decide which of the four rows and the
 * pay button are visible. Each resume fires three independent requests that fill the two amount
 * labels, set hasPsw and toggle the member tip. Row taps go through changeCheck, which marks one
 * radio and, when showPay is false, returns at once; otherwise the pay button returns the stored
 * payType. Every exit that sets a result reuses the launching intent and puts the choice under
 * "type".
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.BalanceBean;
import com.yl.wisdom.bean.MemberDetailBean;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Callers receive result code 26214 after a row tap (when showPay is false), a back press or
 * close, and 30583 after the pay button; the chosen value is always in the "type" extra.
 */
public class CheckPayTypeActivity extends AppCompatActivity {
    @BindView(R.id.iv_radio_1)
    ImageView ivYue;
    @BindView(R.id.iv_radio_2)
    ImageView ivLing;
    @BindView(R.id.iv_radio_3)
    ImageView ivWei;
    @BindView(R.id.iv_radio_4)
    ImageView ivZhifubao;
    @BindView(R.id.rl_yue)
    RelativeLayout rlYue;
    @BindView(R.id.rl_ling)
    RelativeLayout rlLing;
    @BindView(R.id.rl_wei)
    RelativeLayout rlWei;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_ling)
    TextView tvLing;
    @BindView(R.id.tv_member_tip)
    TextView tvMemberTip;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Stays NONE until a row is tapped, so pay or back before any choice reports -1.
     */
    int payType = PAYType.NONE;

    /**
     * Serves only as a holder for int constants that callers such as ChongzhiActivity compare
     * against; -1 marks no choice.
     */
    public @interface PAYType {
        int NONE = -1;
        int YUE = 0;
        int LING = 1;
        int WECHAT = 2;
        int ALIPAY = 3;
    }

    private BalanceBean mBalanceBean;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_charge_type2);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the screen width and is as
        // tall as its content.
        getWindow().setLayout(-1, -2);
        ButterKnife.bind(this);
        // Missing extras fall back to these defaults, so a bare launch shows only the LING row.
        // Callers must spell the key "showThrid" exactly this way.
        boolean show = getIntent().getBooleanExtra("show", false);
        // Overwrites the field initializer, so showPay is false unless the caller sets it; dismiss
        // depends on this value.
        showPay = getIntent().getBooleanExtra("showPay", false);
        boolean showLing = getIntent().getBooleanExtra("showLing", true);
        boolean showThird = getIntent().getBooleanExtra("showThrid", false);
        boolean tixian = getIntent().getBooleanExtra("tixian", false);
        boolean showWx = getIntent().getBooleanExtra("showWx", true);
        if (tixian) {
            tv.setText("请选择提现到");
        }
        if (show) {
            rlYue.setVisibility(View.VISIBLE);
        } else {
            rlYue.setVisibility(View.GONE);
        }
        if (showLing) {
            rlLing.setVisibility(View.VISIBLE);
        } else {
            rlLing.setVisibility(View.GONE);
        }
        if (showPay) {
            tvPay.setVisibility(View.VISIBLE);
        } else {
            tvPay.setVisibility(View.GONE);
        }
        // The WeChat row can appear only together with the Alipay row; showWx is ignored when
        // showThird is false.
        if (showThird) {
            rlZhifubao.setVisibility(View.VISIBLE);
            if (showWx) {
                rlWei.setVisibility(View.VISIBLE);
            } else {
                rlWei.setVisibility(View.GONE);
            }
        } else {
            rlZhifubao.setVisibility(View.GONE);
            rlWei.setVisibility(View.GONE);
        }
    }

    /**
     * Posts bType "0" with the stored UID, parses the reply into mBalanceBean and writes both sums
     * through formatString; any parse failure, such as a missing data object, leaves the labels
     * unchanged.
     */
    private void getSUM() {
        Map<String, String> map = new HashMap<>();
        map.put("bType", "0");
        map.put("userId", SPF.getData(this, "UID", ""));
        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/ybalance/getSUM", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int i) {
                try {
                    mBalanceBean = GsonUtil.convertData(result, BalanceBean.class);
                    tvYue.setText(String.format("(可用余额：￥%s)", formatString(mBalanceBean.getData().getSumBalance())));
                    tvLing.setText(String.format("(可用零钱：￥%s)", formatString(mBalanceBean.getData().getSumWallet())));
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });

    }

    /**
     * Writes data.balanceMoney to the YUE label and data.money to the LING label with two
     * decimals, e.g. 12.5 shows as 12.50; a reply without "data" leaves both labels as they were.
     */
    private void changeTransfer() {
        NetWork.changeTransfer(SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int i) {
                Log.d(">>>>", "onResponse: ");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("data")) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        double money = object.getDouble("money");
                        double balanceMoney = object.getDouble("balanceMoney");
                        tvYue.setText(String.format("(可用余额：￥%.2f)", balanceMoney));
                        tvLing.setText(String.format("(可用零钱：￥%.2f)", money));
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
     * Going through BigDecimal keeps the decimal text exact before DecimalFormat rounds it to two
     * places, e.g. "3.456" gives "3.46" and "7" gives "7.00"; null or non-numeric text falls back
     * to "0.00".
     */
    private String formatString(String str) {
        String temp = "0.00";
        try {
            BigDecimal tempBig = new BigDecimal(str);
            DecimalFormat df = new DecimalFormat("0.00");
            temp = df.format(tempBig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Set only by getUserPayPsw and false until its first reply arrives, so a LING payment
     * confirmed before then is sent to the password screen.
     */
    private boolean hasPsw = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The three requests run independently and their replies may arrive in any order;
        // repeating them on each resume refreshes the amounts after returning from
        // RechareBalanceActivity.
        getUserPayPsw();
        changeTransfer();
        getUserMemberDetail();
    }

    private void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // A reply code of 0 is the only value that counts as having a payment
                    // password; an unparsable reply keeps the previous value.
                    if (code == 0) {
                        hasPsw = true;
                    } else {
                        hasPsw = false;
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
     * Caches memberType in SPF under "memberType" and shows the member tip only when the type
     * contains neither "1" nor "2", e.g. "1,3" hides it and "3" shows it; a failed parse leaves
     * the tip as it was.
     */
    private void getUserMemberDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", SPF.getData(this, "UID", ""));
        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/member/getUserMemberDetail", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int i) {
                try {
                    MemberDetailBean bean = GsonUtil.convertData(result, MemberDetailBean.class);
                    String memberType = bean.getData().getMemberUser().getMemberType();
                    SPF.steData(CheckPayTypeActivity.this, "memberType", memberType);

                    boolean isYSH = memberType.contains("1");
                    boolean isSHKGYS = memberType.contains("2");
                    if (!isYSH && !isSHKGYS) {
                        tvMemberTip.setVisibility(View.VISIBLE);
                    } else {
                        tvMemberTip.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    private boolean showPay = true;

    @OnClick({R.id.iv_close, R.id.rl_yue, R.id.rl_ling, R.id.rl_wei, R.id.rl_zhifubao, R.id.tv_pay, R.id.iv_to_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close always reports -1, discarding any row chosen before.
                payType = -1;
                Intent intent = getIntent();
                intent.putExtra("type", payType);
                setResult(26214, intent);
                finish();
                break;
            case R.id.rl_yue:
                payType = PAYType.YUE;
                changeCheck(view);
                break;
            case R.id.rl_ling:
                payType = PAYType.LING;
                changeCheck(view);
                break;
            case R.id.rl_wei:
                payType = PAYType.WECHAT;
                changeCheck(view);
                break;
            case R.id.rl_zhifubao:
                payType = PAYType.ALIPAY;
                changeCheck(view);
                break;
            case R.id.tv_pay:
                //零钱支付但未设置支付密码时，先跳转设置密码
                if (payType == PAYType.LING) {
                    if (!hasPsw) {
                        // Finishes without calling setResult, so the caller gets RESULT_CANCELED
                        // and no "type" extra for this attempt.
                        startActivity(new Intent(CheckPayTypeActivity.this, SetPayPswActivity.class));
                        finish();
                        break;
                    }
                }
                // Reusing the launching intent sends the caller's original flags back alongside
                // "type".
                intent = getIntent();
                intent.putExtra("type", payType);
                setResult(30583, intent);
                finish();
                break;
            case R.id.iv_to_charge:
                // Opens the top-up screen without finishing, so onResume reloads the amounts when
                // the user comes back.
                startActivity(new Intent(CheckPayTypeActivity.this, RechareBalanceActivity.class));
                break;
        }
    }

    /**
     * Clearing all four radios first keeps exactly one marked. dismiss runs after the radio
     * update, so with showPay false a single tap both marks the row and returns the choice with
     * 26214.
     */
    private void changeCheck(View view) {
        ivYue.setImageResource(R.mipmap.radio_uncheck);
        ivLing.setImageResource(R.mipmap.radio_uncheck);
        ivWei.setImageResource(R.mipmap.radio_uncheck);
        ivZhifubao.setImageResource(R.mipmap.radio_uncheck);

        switch (view.getId()) {
            case R.id.rl_yue:
                ivYue.setImageResource(R.mipmap.radio_ch);
                break;
            case R.id.rl_ling:
                ivLing.setImageResource(R.mipmap.radio_ch);
                break;
            case R.id.rl_wei:
                ivWei.setImageResource(R.mipmap.radio_ch);
                break;
            case R.id.rl_zhifubao:
                ivZhifubao.setImageResource(R.mipmap.radio_ch);
                break;
        }
        dismiss();
    }

    private void dismiss() {
        if (!showPay) {
            Intent intent = getIntent();
            intent.putExtra("type", payType);
            setResult(26214, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("type", payType);
        setResult(26214, intent);
        finish();
    }
}
