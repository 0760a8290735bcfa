/*
 * Runs the send-back step of an after-sale refund: at start it reads the refund from the intent
 * and asks the server for the return address. The user opens ExpressCompanyActivity with request
 * code 8215, and its reply fills mExpressId and the company name. Submit requires both a company
 * and a tracking number before posting returnGoods with those, the refund's fields and the stored
 * UID. mExpressId and tvExpressCompany are the state shared between the picker's result and the
 * submit step.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AfterSaleDetail;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * 寄回商品: shows where to mail the goods, lets the user pick the express company and enter the
 * tracking number, then reports the shipment for the refund passed in the "refund" extra. Success
 * returns result code 8210 to the after-sale detail screen.
 */
public class SendBackGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_mail_name)
    TextView tvMailName;
    @BindView(R.id.tv_mail_phone)
    TextView tvMailPhone;
    @BindView(R.id.tv_mail_address)
    TextView tvMailAddress;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.et_express_no)
    EditText etExpressNo;

    /**
     * Refund this shipment belongs to, read once in initView; returnGoods takes its id, numbers,
     * type and goods ids from it.
     */
    private AfterSaleDetail.DataBean.SktOrderRefundsBean mRefund;
    /**
     * Id of the chosen express company; -1 until one is picked.
     */
    private int mExpressId = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_back_goods;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("寄回商品");
        // Cast from the "refund" extra, so the caller must put a SktOrderRefundsBean there.
        mRefund = (AfterSaleDetail.DataBean.SktOrderRefundsBean) getIntent().getSerializableExtra("refund");
        getMailingAddress();
    }

    /**
     * 获取寄回地址
     */
    private void getMailingAddress() {
        NetWork.getMailingAddress(new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a code of 0 fills the address; optString gives an empty string for a
                    // missing key, so an absent field shows blank instead of failing.
                    if (object.getInt("code") == 0) {
                        JSONObject data = object.getJSONObject("data");
                        tvMailName.setText(data.optString("name"));
                        tvMailPhone.setText(data.optString("phone"));
                        tvMailAddress.setText(data.optString("address"));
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

    @OnClick({R.id.rl_express_company, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_express_company:
                // The picker must answer with result code 8215 as well, since onActivityResult
                // checks both codes.
                startActivityForResult(new Intent(this, ExpressCompanyActivity.class), 8215);
                break;
            case R.id.tv_submit:
                // Trimmed, so a number made only of spaces counts as empty and is refused by the
                // toast below.
                String expressNo = etExpressNo.getText().toString().trim();
                // Both inputs are required; -1 means no company has come back from the picker yet.
                if (mExpressId == -1 || TextUtils.isEmpty(expressNo)) {
                    ToastUtil.show(this, "请选择快递公司并填写快递单号");
                } else {
                    returnGoods(expressNo);
                }
                break;
        }
    }

    /**
     * Sends the shipment with the same field order as the receive confirmation: express id, name
     * and number, then the refund's id, refund number, order number, ref4, type and goods ids.
     */
    private void returnGoods(String expressNo) {
        NetWork.returnGoods(String.valueOf(mExpressId), tvExpressCompany.getText().toString(), expressNo,
                String.valueOf(mRefund.getId()), mRefund.getRefundTradeNo(), mRefund.getOrderNo(), mRefund.getRef4(),
                mRefund.getRefundType(), mRefund.getRefundOrdersgoodsIds(), SPF.getData(this, "UID", ""),
                new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // The server's msg is shown whatever the code, so a failure shows the
                            // server's own reason.
                            ToastUtil.show(SendBackGoodsActivity.this, object.getString("msg"));
                            if (object.getInt("code") == 0) {
                                // 8210 tells the caller the goods were sent; on any other code the
                                // screen stays open for another try.
                                setResult(8210);
                                finish();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and the result code must be 8215; a cancelled picker returns a
        // different result code and leaves the earlier choice unchanged.
        if (requestCode == 8215 && resultCode == 8215) {
            // Falls back to -1 when the extra is absent, which keeps submit blocked.
            mExpressId = data.getIntExtra("expressid", -1);
            tvExpressCompany.setText(data.getStringExtra("expressname"));
        }
    }
}
