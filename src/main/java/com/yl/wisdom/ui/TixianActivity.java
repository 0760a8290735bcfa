/*
 * Lets the user withdraw wallet balance to a bound Alipay account. initData starts two independent
 * requests: one fetches the bound Alipay name and identity, setting isRetaionAlipay only when both
 * are non-empty, and the other fetches the withdrawable amount into availableMoney and the
 * on-screen label. The withdraw button checks the typed amount against a numeric pattern, the
 * fetched limit and a 1-yuan minimum, then submits it with the stored Alipay details. On success
 * it posts an event and closes the screen. The type row opens a picker screen whose reply sets the
 * PF code and the label.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BalanceBean;
import com.yl.wisdom.bean.BindAlipayBean;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

public class TixianActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_cashout_money)
    TextView tvCashoutMoney;

    private int payType;
    private BalanceBean mBalanceBean;
    /**
     * Alipay account name and identity from getAlipayInfo; both stay null until that response
     * arrives with non-empty values, and cashOut sends them as they are.
     */
    private String aliName;
    private String identity;
    //判断是否绑定支付宝了
    private boolean isRetaionAlipay;
    //判断支付方式1:支付宝,3:微信
    private int PF = 1;
    private CustomPopWindow mCustomPopWindow;
    @BindView(R.id.parent)
    LinearLayout parent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    public void initView() {
        getTitlebar().setTitle("提现");
    }

    @Override
    protected void initData() {
        // The two requests run independently, so their callbacks can arrive in either order. Until
        // they do, availableMoney is 0 and isRetaionAlipay is false, so any positive amount is
        // refused.
        getAlipayInfo();
        changeTransfer();

    }


    @OnClick({R.id.btn_cashout, R.id.ll_rechargetype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cashout:
                //提现
                String moneyStr = etMoney.getText().toString().trim();
                // isNum shows its own toast on failure, so this branch returns without one.
                if (!isNum(moneyStr)) {
                    return;
                }
                // The pattern accepts a leading dot such as ".5", so that form is rejected here;
                // "12." never gets this far because the pattern needs a digit after the dot.
                if (moneyStr.startsWith(".")) {
                    ToastUtil.show(this, "请输入正确的金额");
                    return;
                }
                Double money = Double.valueOf(moneyStr);
                // The limit check comes before the minimum check. With availableMoney 50, "80"
                // shows the limit message, while "0.5" passes it, then shows the minimum message
                // and clears the field.
                if (availableMoney < money) {
                    ToastUtil.show(this, "当前可提现金额为" + availableMoney);
                    return;
                }
                if (money < 1) {
                    ToastUtil.show(this, "每次最低提现1元");
                    etMoney.setText("");
                    return;
                }
                // The amount is sent as the trimmed text the user typed, not as the parsed Double.
                if (isRetaionAlipay) {
                    cashOut(moneyStr);
                } else {
                    ToastUtil.show(this, "您没有绑定支付宝");
                }
                break;
            case R.id.ll_rechargetype:
                // These extras tell the picker which options to show and that it serves a
                // withdrawal; its reply comes back in onActivityResult under request code 0x2222.
                Intent intent = new Intent(this, CheckPayTypeActivity.class);
                intent.putExtra("show", false);
                intent.putExtra("showPay", false);
                intent.putExtra("showLing", false);
                intent.putExtra("showThrid", true);
                intent.putExtra("tixian", true);
                intent.putExtra("showWx", false);
                startActivityForResult(intent, 0x2222);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with result code 0x6666 to request 0x2222 is handled; any type other than
        // the Alipay or WeChat constants leaves PF and the label as they were.
        if (requestCode == 0x2222 && resultCode == 0x6666) {
            int type = data.getIntExtra("type", -1);
            if (type == CheckPayTypeActivity.PAYType.ALIPAY) {
                PF = 1;
                tvType.setText("提现到  支付宝");
            } else if (type == CheckPayTypeActivity.PAYType.WECHAT) {
                PF = 3;
                tvType.setText("提现到  微信");
            }
        }
    }

    private boolean isNum(String str) {
        //通过java自带的java.util.regex.Pattern
        Pattern pattern = Pattern.compile("[0-9]*\\.?[0-9]+");
        // Whole-string match: "12", "12.50" and ".5" pass; "", "12.", "-3" and "1e3" fail.
        boolean transfinite = pattern.matcher(str).matches();
        if (!transfinite) {
            ToastUtil.show(this, "请输入正确的金额");
            return false;
        }
        return true;
    }


    private void cashOut(String moneyStr) {
        // The transfer title is the stored phone number followed by the word for withdrawal.
        String accName = SPF.getData(this, "phone", "") + "提现";
        String userId = SPF.getData(this, "UID", "");
        NetWork.cashout(identity, aliName, moneyStr, userId, accName, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String jsonStr, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int code = jsonObject.getInt("code");
                    // Code 0 means success: event 257 carrying CharegeEvent(true) is posted so
                    // listeners can react, then the screen closes. Any other code shows the
                    // server's msg text.
                    if (code == 0) {
                        //发通知
                        EventBusUtil.sendEvent(new Event(257, new CharegeEvent(true)));
                        ToastUtil.show(TixianActivity.this, "提现成功");
                        finish();
                    } else {
                        ToastUtil.show(TixianActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A body that cannot be parsed leaves the outcome unknown, so the user is told
                    // to check the balance rather than told it failed.
                    ToastUtil.show(TixianActivity.this, "提现结果未知，请稍后查看余额");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(TixianActivity.this, "网络异常，请稍后查看余额");
            }
        });
    }

    /**
     * 获取支付宝账户信息
     */
    private void getAlipayInfo() {
        String userId = SPF.getData(this, "UID", "");
        NetWork.getAlipay(userId, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String jsonStr, int id) {
                try {
                    BindAlipayBean bindAlipayBean = GsonUtil.convertData(jsonStr, BindAlipayBean.class);
                    // These locals shadow the fields, hence the explicit TixianActivity.this on
                    // assignment. A missing nested object throws here and is caught, leaving
                    // isRetaionAlipay false.
                    String aliName = bindAlipayBean.getData().getYlMemberUser().getAliName();
                    String identity = bindAlipayBean.getData().getYlMemberUser().getIdentity();
                    if (!TextUtils.isEmpty(identity) && !TextUtils.isEmpty(aliName)) {
                        isRetaionAlipay = true;
                        TixianActivity.this.aliName = aliName;
                        TixianActivity.this.identity = identity;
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

    private void showTpye() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_charge_type1, null);
        contentView.findViewById(R.id.ll_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.ll_alipay).setOnClickListener(this);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        showPop(contentView, Gravity.CENTER, 0, 0, false);
    }

    private void showPop(View contentView, int gravity, int x, int y, boolean isAll) {
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
        if (isAll) {
            builder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        final CustomPopWindow pop = builder.create();
        mCustomPopWindow = pop.showAtLocation(parent, gravity, 0, y);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                tvType.setText("充值方式  微信");
                break;
            case R.id.ll_alipay:
                tvType.setText("充值方式  支付宝");
                break;
        }
        dismiss();
    }

    private void dismiss() {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    private void getSUM() {
        Map<String, String> param = new HashMap<>();
        param.put("bType", "1");
        param.put("userId", SPF.getData(TixianActivity.this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/getSUM", param, new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            mBalanceBean = GsonUtil.convertData(json, BalanceBean.class);
                            tvCashoutMoney.setText(formatString(mBalanceBean.getData().getSumWallet()));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                }
        );
    }

    /**
     * Withdrawable amount from changeTransfer; it stays 0 until that response is parsed, and
     * onViewClicked compares the typed amount against it.
     */
    private double availableMoney;

    private void changeTransfer() {
        String userId = SPF.getData(this, "UID", "");
        NetWork.changeTransfer(userId, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String jsonStr, int id) {
                Log.d(">>>>", "onResponse: ");
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // A body without data leaves availableMoney and the label unchanged. The
                    // amount is shown through String.valueOf, so 12.5 appears as "12.5", not
                    // "12.50".
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        double money = data.getDouble("money");
                        availableMoney = money;
                        tvCashoutMoney.setText(String.valueOf(money));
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


    /**
     * Formats a decimal string to two places via BigDecimal, so "12.5" gives "12.50"; null or
     * non-numeric input is caught and gives "0.00".
     */
    private String formatString(String sum) {
        //"0.00"
        String result;
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            BigDecimal myNumber = new BigDecimal(sum);
            result = df.format(myNumber);
        } catch (Exception e) {
            e.printStackTrace();
            result = "0.00";
        }

        return result;

    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }
}
