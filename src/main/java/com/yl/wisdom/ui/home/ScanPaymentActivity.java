/*
 * Shows a payment screen for a scanned merchant charge: initView reads the amount, shop id, phone
 * and name from the launching intent, builds a ScanCodeUtil for that amount and shop, and requests
 * the user's balance totals. The user picks one of two funding rows, which sets payType. The pay
 * button passes payType to ScanCodeUtil.goPay only after the password check started in onResume
 * has set hasPass; otherwise it opens SetPayPswActivity. A successful ScanPayEvent arriving
 * through the event bus closes the screen.
 */
package com.yl.wisdom.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BalanceBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.ScanPayEvent;
import com.yl.wisdom.ui.CustomCaptureActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.ScanCodeUtil;
import com.yl.wisdom.utils.String2Star;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 扫码付款
 */
public class ScanPaymentActivity extends BaseActivity {
    @BindView(R.id.tv_pay_shop_name)
    TextView tvPayShopName;
    @BindView(R.id.tv_shop_info)
    TextView tvShopInfo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_radio_1)
    ImageView ivRadio1;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.iv_radio_2)
    ImageView ivRadio2;
    @BindView(R.id.tv_ling)
    TextView tvLing;


    private ScanCodeUtil mScanCodeUtil;
    /**
     * Request code that onActivityResult checks to recognise a returned scan result.
     */
    private int REQUEST_CAPTRUE = 0x1234;


    /**
     * Set only by hasPsw from the server response and starts false, so a pay tap before the first
     * response arrives opens the password setup screen.
     */
    private boolean hasPass;
    /**
     * Funding choice passed to goPay: the balance row sets 4 and the change row sets 3. The
     * default 4 matches ivRadio1 being checked in initView.
     */
    private int payType = 4;

    /**
     * Assigned only inside the getSUM callback, so it stays null until that response parses.
     */
    private BalanceBean mBalanceBean;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_payment;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("付款");
        String money = getIntent().getStringExtra("money");
        String shopid = getIntent().getStringExtra("shopid");
        String phone = getIntent().getStringExtra("phone");
        String name = getIntent().getStringExtra("name");
        tvMoney.setText(String.format("￥%s", money));
        tvShopInfo.setText(String.format("%s(%s)", name, String2Star.getStarString2(phone, 3, 4)));

        // Keeps the amount and shop id from the intent; every later payment call goes through this
        // instance, so it must exist before any click or activity result arrives.
        mScanCodeUtil = new ScanCodeUtil(money, shopid, ScanPaymentActivity.this);
        ivRadio1.setImageResource(R.mipmap.radio_ch);

        getSUM();

    }

    @Subscribe
    @Override
    protected void receiveEvent(Event event) {
        // Only events carrying a ScanPayEvent are handled; a failed payment leaves the screen open
        // for another attempt.
        if (event.getData() instanceof ScanPayEvent) {
            boolean isPaySucess = ((ScanPayEvent) event.getData()).isPaySucess();
            if (isPaySucess) {
                finish();
            }
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Needed so that receiveEvent is delivered payment results.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first start, so coming back from SetPayPswActivity
        // checks again and updates hasPass.
        getUserPayPsw();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTRUE && resultCode == RESULT_OK) {
            try {

                // A missing type gives -1 and skips the payment step; a null data throws here and
                // is caught below.
                int type = data.getIntExtra("type", -1);

                Map<String, String> params = new HashMap<>();
                String string = data.getStringExtra(CustomCaptureActivity.RESULT_SRING);
                // Each '/' segment is split at its first ':' into key and value, so "a:1/b:2"
                // gives a=1 and b=2. A segment without ':' makes substring(0, -1) throw, and the
                // catch swallows it before the type check runs.
                String[] strarray = string.split("/");
                for (int i = 0; i < strarray.length; i++) {
                    int index = strarray[i].indexOf(':');
                    params.put(strarray[i].substring(0, index), strarray[i].substring(index + 1));
                }
                if (type == 1) {
                    // The pay type check on the helper runs before its password lookup, in that
                    // order.
                    mScanCodeUtil.checkPayType();
                    mScanCodeUtil.getUserPayPsw();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Results with exactly this request and result code pair are forwarded to ScanCodeUtil
        // unchanged.
        if (requestCode == 8738 && resultCode == 30583) {
            mScanCodeUtil.onAcitvityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Requests the user's totals with bType 0 and the UID stored in SPF (empty if none), then
     * fills the two balance labels from sumBalance and sumWallet.
     */
    private void getSUM() {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("bType", "0");
        mapParams.put("userId", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/getSUM",
                mapParams,
                new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String result, int flag) {
                        try {
                            // Any parse failure or missing data throws into the empty catch, which
                            // leaves both labels at their layout text.
                            mBalanceBean = GsonUtil.convertData(result, BalanceBean.class);

                            //充值
                            tvYue.setText(String.format("(可用余额：￥%s)", formatString(mBalanceBean.getData().getSumBalance())));
                            //零钱
                            tvLing.setText(String.format("(可用零钱：￥%s)", formatString(mBalanceBean.getData().getSumWallet())));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int flag) {
                    }
                });
    }

    /**
     * Renders a numeric string with exactly two decimals, so "12.5" becomes "12.50" and "3"
     * becomes "3.00"; null or non-numeric input falls back to "0.00".
     */
    private String formatString(String paramNum) {
        String toatl;
        try {
            BigDecimal bigDecimal = new BigDecimal(paramNum);
            DecimalFormat format = new DecimalFormat("0.00");
            toatl = format.format(bigDecimal);
        } catch (Exception e) {
            e.printStackTrace();
            toatl = "0.00";
        }
        return toatl;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    /**
     * The two rows change only payType and the radio images; payment starts only from tv_pay.
     */
    @OnClick({R.id.rl_yue, R.id.rl_ling, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_yue:
                payType = 4;
                changeCheck(view);
                break;
            case R.id.rl_ling:
                payType = 3;
                changeCheck(view);
                break;
            case R.id.tv_pay:
                if (hasPass) {
                    //开始付款
                    mScanCodeUtil.goPay(payType);
                } else {
                    //设置支付密码
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
                break;
        }
    }

    /**
     * Clears both radios first so that exactly one stays checked after either row is tapped.
     */
    private void changeCheck(View view) {
        ivRadio1.setImageResource(R.mipmap.radio_uncheck);
        ivRadio2.setImageResource(R.mipmap.radio_uncheck);
        switch (view.getId()) {
            case R.id.rl_yue:
                ivRadio1.setImageResource(R.mipmap.radio_ch);
                break;
            case R.id.rl_ling:
                ivRadio2.setImageResource(R.mipmap.radio_ch);
                break;
        }
    }

    private boolean hasPsw;

    /**
     * Asynchronous check; the answer reaches hasPass later through hasPsw, so right after a resume
     * hasPass can still hold the previous value.
     */
    public void getUserPayPsw() {
        String userId = SPF.getData(this, "UID", "");
        NetWork.getUserPayPsw(userId, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int flag) {
                hasPsw(result);
            }

            @Override
            public void onError(Call call, Exception e, int flag) {

            }
        });
    }

    /**
     * Response code 0 sets hasPass and any other code clears it. Unparseable JSON leaves hasPass
     * at its previous value.
     */
    private void hasPsw(String result) {
        try {
            JSONObject object = new JSONObject(result);
            int code = object.getInt("code");
            if (code == 0){
                hasPass = true;
            }else {
                hasPass = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
