/*
 * Lets the user withdraw part of their balance. On start it requests the balance (bType "1") and
 * shows sumRed with two decimals. The button handler checks the typed amount against the cached
 * balance and then posts it to the changePay endpoint with type "2". On success it sends an event
 * with code 528 carrying CharegeEvent(true) and closes the screen.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BalanceBean;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.oneclick.AntiShake;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 提现到零钱
 */
public class CashOutActivity extends BaseActivity {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Stays null until getSUM's response is parsed; onViewClicked calls getSUM again while this or
     * its sumRed is missing.
     */
    private BalanceBean mBalanceBean;
    /**
     * Used by onViewClicked to drop a click whenever check reports true for the button id.
     */
    private AntiShake mAntiShake;

    @Override
    protected void initData() {
        getSUM();
    }

    @Override
    protected void initView() {
        super.initView();
        getTitlebar().setTitle("提现到零钱");
        mAntiShake = new AntiShake();
    }

    /*获取结余*/
    private void getSUM() {
        Map<String, String> map = new HashMap<>();
        map.put("bType", "1");
        map.put("userId", SPF.getData(this, "UID", ""));
        OkHttp mOkHttp = new OkHttp();
        mOkHttp.Ok_Post(APP_URL.api + "/api/ybalance/getSUM", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String string, int id) {
                try {
                    mBalanceBean = GsonUtil.convertData(string, BalanceBean.class);
                    // A parse or format failure is swallowed and the label keeps its previous
                    // text.
                    tvMoney.setText(formatString(mBalanceBean.getData().getSumRed()));
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });

    }

    /*保留两位小数*/
    private String formatString(String s) {
        // Examples: "12.5" becomes "12.50" and "3" becomes "3.00". A null or non-numeric input
        // makes BigDecimal throw, and "0.00" is returned.
        String res = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            res = df.format(new BigDecimal(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_cash_out;
    }

    @OnClick(R.id.tv_cashout)
    public void onViewClicked(View view) {
        if (mAntiShake.check(view.getId())) {
            return;
        }
        String money = etMoney.getText().toString().trim();
        // isNum shows its own error toast before returning false.
        if (!isNum(money)) {//判断提现金额是否合法
            return;
        }
        // Needed because the pattern accepts a leading dot, for example ".5".
        if (money.startsWith(".")) {
            ToastUtil.show(this, "请输入正确的金额");
            return;
        }
        // If the balance request has not completed or failed, request it again and stop here.
        if (mBalanceBean == null || mBalanceBean.getData() == null || mBalanceBean.getData().getSumRed() == null) {
            getSUM();
            return;
        }
        Double balance = Double.valueOf(mBalanceBean.getData().getSumRed());
        Double moneyValue = Double.valueOf(money);
        // An amount equal to the balance passes. For example, with a balance of 20.00, "20" is
        // sent, while "25" shows the balance and stops.
        if (balance < moneyValue) {
            ToastUtil.show(this, "当前可提现金额为" + balance);
            return;
        } else {
            changePay(money);
        }
    }

    /*是否是数字*/
    private boolean isNum(String money) {
        // Digits, an optional single dot, then at least one digit. It matches "12", "12.5" and
        // ".5", and rejects "", "12.", "1.2.3" and "-1". There is no limit on decimal places, so
        // "1.234" passes.
        Pattern pattern = Pattern.compile("[0-9]*\\.?[0-9]+");
        Matcher isNum = pattern.matcher(money);
        if (!isNum.matches()) {
            ToastUtil.show(this, "请输入正确的金额");
            return false;
        }
        return true;
    }

    /*提现*/
    private void changePay(String money) {
        Map<String, String> map = new HashMap<>();
        // The amount is sent as the trimmed text the user typed, not the parsed Double.
        map.put("money", money);
        map.put("type", "2");
        map.put("uid", SPF.getData(this, "UID", ""));
        OkHttp mOkHttp = new OkHttp();
        mOkHttp.Ok_Post(APP_URL.api + "/api/redpackage/changePay", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String string, int id) {
                try {
                    JSONObject object = new JSONObject(string);
                    if (object.getInt("code") == 0) {
                        EventBusUtil.sendEvent(new Event<CharegeEvent>(528, new CharegeEvent(true)));
                        finish();
                    }
                    // The server's msg is shown whatever the code, including after finish on
                    // success.
                    ToastUtil.show(CashOutActivity.this, object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the result of the withdrawal is unknown, so the message
                // asks the user to check the balance later.
                ToastUtil.show(CashOutActivity.this, "网络异常，请稍后查看余额");
            }
        });
    }
}
