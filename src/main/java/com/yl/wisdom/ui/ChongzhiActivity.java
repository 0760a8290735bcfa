/*
 * Top-up screen: the user enters an amount, picks Alipay or WeChat through CheckPayTypeActivity,
 * and on confirm the amount and method code PF are posted to the server. The reply body is handed
 * to PayUtils as an Alipay order string, and a successful payment broadcasts a CharegeEvent and
 * closes the screen. A second, in-page popup picker built by showTpye and handled in onClick
 * changes only the method label.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;

import okhttp3.Call;

public class ChongzhiActivity extends BaseActivity implements View.OnClickListener, PayUtils.PayResultListener {

    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    private boolean hasPsw;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Method code sent with the charge request: 1 for Alipay, the default, and 3 for WeChat, as
     * set in onActivityResult.
     */
    private int PF = 1;

    @Override
    public void initView() {
        getTitlebar().setTitle("充值");
    }


    @OnClick({R.id.ll_rechargetype, R.id.btn_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rechargetype:
                // Only the Alipay and WeChat rows are shown, and because showPay is false a tap
                // returns at once with 26214.
                Intent intent = new Intent(this, CheckPayTypeActivity.class);
                intent.putExtra("show", false);
                intent.putExtra("showPay", false);
                intent.putExtra("showLing", false);
                intent.putExtra("showThrid", true);
                startActivityForResult(intent, 8738);
                break;
            case R.id.btn_charge:
                // A blank or whitespace-only amount does nothing; any other text goes to the
                // server as typed.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    return;
                }
                chongzhi();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 26214 is handled, which the picker sends for a row tap, close or back
        // press. A close returns -1, matching neither branch, so PF and the label keep their
        // previous values.
        if (requestCode == 8738 && resultCode == 26214) {
            int type = data.getIntExtra("type", -1);
            if (type == CheckPayTypeActivity.PAYType.ALIPAY) {
                PF = 1;
                tvType.setText("充值方式  支付宝");
            } else if (type == CheckPayTypeActivity.PAYType.WECHAT) {
                PF = 3;
                tvType.setText("充值方式  微信");

            }
        }
    }

    private void chongzhi() {
        // The amount is sent as trimmed text; the third argument is null and the fourth is fixed
        // at "1".
        NetWork.charge(etMoney.getText().toString().trim(), String.valueOf(PF), null, "1", SPF.getData(this, "UID", "")
                , new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String s, int i) {
                        // The whole reply body becomes the Alipay order string and the order id is
                        // a fixed string.
                        PayUtils pay = new PayUtils(null, ChongzhiActivity.this);
                        AlipayEntity entity = new AlipayEntity();
                        entity.setOrderid("pwfsf");
                        entity.setOrderstring(s);
                        pay.payByAliPay(entity);
                        pay.setResultListener(ChongzhiActivity.this);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }

    /**
     * Builds the popup from pop_charge_type1 with this activity as the click listener for its
     * three buttons, centred over parent.
     */
    private void showTpye() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_charge_type1, null);
        view.findViewById(R.id.ll_wechat).setOnClickListener(this);
        view.findViewById(R.id.ll_alipay).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        showPop(view, Gravity.CENTER, 0, 0, false);
    }

    /**
     * With smallDialog true the popup is full width and content height; otherwise the builder's
     * own size applies. The background dims to half alpha while it is open.
     */
    private void showPop(View view, int mode, int x, int y, boolean smallDialog) {
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(this).setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        if (smallDialog) {
            builder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mCustomPopWindow = builder.create().showAtLocation(parent, mode, 0, y);
    }

    @Override
    public void onClick(View v) {
        // Only the label changes here and PF keeps its value; every click, including iv_close,
        // dismisses the popup.
        switch (v.getId()) {
            case R.id.ll_alipay:
                tvType.setText("充值方式  支付宝");
                break;
            case R.id.ll_wechat:
                tvType.setText("充值方式  微信");

                break;
        }
        dismiss();
    }

    private void dismiss() {
        // Covers a click arriving before any popup has been created.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chongzhi;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @Override
    public void aliPayCallBack() {
        // Posts an event with code 257 and a true flag, then closes the screen.
        EventBusUtil.sendEvent(new Event<CharegeEvent>(257, new CharegeEvent(true)));
        finish();
    }

    @Override
    public void aliPayCancle() {

    }
}
