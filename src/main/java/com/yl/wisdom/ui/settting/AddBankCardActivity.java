/*
 * Adds a bank card for the current user through two request chains. To get a code, the phone is
 * checked, an SMS token is fetched through NetWork.getSMSToken, and the token is posted to the
 * sendSms endpoint. Success starts a 60 second countdown on the code button; failure resets it
 * through resumeStatus. To add a card, every field is read into member fields and canAddCard
 * checks them and the agreement box. validationCode then checks the typed code with the server,
 * and only on success does addCard post the card and return result 801 to the caller. The bank
 * name comes from BankActivity through onActivityResult.
 */
package com.yl.wisdom.ui.settting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BankBean;
import com.yl.wisdom.bean.TokenBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.AgreementActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PatternUtil;
import com.yl.wisdom.utils.SPF;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.et_bank)
    TextView etBank;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cb_read)
    CheckBox cbRead;
    @BindView(R.id.tv_catch_code)
    TextView tvCode;

    /**
     * Filled from the inputs on each add or code click; later requests in the chain read these
     * fields, not the views.
     */
    private String name;
    private String idNumber;
    private String bank;
    private String cardNum;
    private String phone;
    private String code;
    private String cityCode;
    private String proCode;
    private String countryCode;

    /**
     * Counts down 60 seconds in one second steps; e.g. with 59000 ms left the button reads "59 s"
     * because of integer division.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // The button is disabled on every tick, so it stays unusable until resumeStatus
                // enables it.
                tvCode.setEnabled(false);
                tvCode.setText(millisUntilFinished / 1000 + " s");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFinish() {
            try {
                tvCode.setText("0 s");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Leaves "0 s" visible for half a second before resumeStatus restores the button.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeStatus();
                }
            }, 500L);
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initData() {
        // The stored true name and ID number prefill the form, and a non-empty stored value locks
        // its field against editing.
        name = SPF.getData(this, "trueName", "");
        idNumber = SPF.getData(this, "idNumber", "");
        etName.setText(name);
        etIdNum.setText(idNumber);
        if (!TextUtils.isEmpty(idNumber))
            etIdNum.setEnabled(false);
        if (!TextUtils.isEmpty(name))
            etName.setEnabled(false);
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("添加银行卡");

    }

    @OnClick({R.id.et_bank, R.id.tv_add, R.id.tv_catch_code, R.id.tv_read_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_bank:
                // 291 is the request code that onActivityResult checks when BankActivity returns.
                startActivityForResult(new Intent(AddBankCardActivity.this, BankActivity.class), 291);
                break;
            case R.id.tv_add:
                name = etName.getText().toString().trim();
                idNumber = etIdNum.getText().toString().trim();
                bank = etBank.getText().toString().trim();
                cardNum = etCardNum.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                // Only a passed local check leads to the server code check; addCard runs from
                // inside that check's callback.
                if (canAddCard()) {
                    validationCode(code);
                }
                break;
            case R.id.tv_catch_code: {
                phone = etPhone.getText().toString().trim();
                // Code sending starts only when PatternUtil.isPhone accepts the number.
                if (canGetCode()) {
                    getToken(phone);
                }
            }
            break;

            case R.id.tv_read_protocol: {
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("type", "Bank");
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick is used only for request 291 with result 801 and a present intent. A missing or
        // wrong-typed extra is caught and logged, leaving the text unchanged.
        if (requestCode == 291 && resultCode == 801 && data != null) {
            try {
                BankBean.DataBean.ListBean bank = (BankBean.DataBean.ListBean) data.getSerializableExtra("bank");
                etBank.setText(bank.getBankname());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns false on the first failed rule, each with its own toast: any empty field first, then
     * an unchecked agreement box.
     */
    private boolean canAddCard() {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(bank) || TextUtils.isEmpty(cardNum)
                || TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "信息未填写完整");
            return false;
        } else if (!cbRead.isChecked()) {
            ToastUtil.show(this, "请先阅读银行协议");
            return false;
        }
        return true;
    }

    /**
     * The caller must set phone before this runs; isPhone handles any message.
     */
    private boolean canGetCode() {
        if (!PatternUtil.isPhone(AddBankCardActivity.this, phone)) {
            return false;
        }
        return true;
    }

    /**
     * First of two steps: getCode needs the token from this response. If parsing fails or the
     * request errors, the code button is re-enabled.
     */
    private void getToken(String phoneNum) {
        NetWork.getSMSToken(phoneNum, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    TokenBean tokenBean = GsonUtil.convertData(response, TokenBean.class);
                    String token = tokenBean.getToken();
                    getCode(token);
                } catch (Exception e) {
                    tvCode.setEnabled(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                tvCode.setEnabled(true);
            }
        });
    }

    private void getCode(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("token", token);
        // The type value is sent as given.
        map.put("type", "4");

        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/sms/sendSms", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // The countdown starts only after the server accepts the send; any other
                        // code or an unparsable response restores the button.
                        mCountDownTimer.start();
                    } else {
                        resumeStatus();
                    }
                } catch (JSONException e) {
                    resumeStatus();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                resumeStatus();
            }
        });
    }

    /**
     * Sends the phone and the typed code. A code of 0 moves on to addCard; otherwise the server's
     * msg is shown.
     */
    private void validationCode(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("mobileCode", code);

        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/member/validationCode", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        addCard();
                    } else {
                        ToastUtil.show(AddBankCardActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void addCard() {
        Map<String, Object> map = new HashMap<>();
        // The selected bank name is sent as accarea and the card number as accno, with the stored
        // "UID" as userid.
        map.put("accarea", bank);
        map.put("accno", cardNum);
        map.put("phone", phone);
        map.put("userid", SPF.getData(AddBankCardActivity.this, "UID", ""));
        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/sktusersbankcards/add", map, new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // Result 801 tells the opening screen a card was added; the msg toast
                        // still shows after finish is called.
                        setResult(801);
                        finish();
                    }
                    ToastUtil.show(AddBankCardActivity.this, object.getString("msg"));
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Cancels the countdown and restores the "获取" label and clickability. Exceptions are caught,
     * so any callback path can call it.
     */
    private void resumeStatus() {
        try {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            tvCode.setText("获取");
            tvCode.setEnabled(true); //    点击事件
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }
}
