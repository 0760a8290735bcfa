/*
 * Drives a scan-to-pay purchase of a given amount at one shop from an Activity. checkPayType opens
 * the pay-type picker. The host Activity must forward its results to onAcitvityResult, which
 * records payType. Alipay and WeChat then pay at once; balance and coin payments first ask for the
 * pay password. confirmBanlance checks that password before pay() places the order, and success
 * ends in payOk. hasPass is set only when getUserPayPsw's asynchronous response arrives, so that
 * call needs to finish before the picker returns.
 */
package com.yl.wisdom.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.yl.wisdom.App;
import com.yl.wisdom.bean.WXPayBean;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.entity.WxPayEntity;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.ScanPayEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.TishiActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;

import okhttp3.Call;

import org.json.JSONObject;

public class ScanCodeUtil implements PayUtils.PayResultListener {

    private String money;
    private String shopid;
    private Activity context;
    //支付方式 4喇叭币支付 3余额支付 2微信支付 1支付宝支付
    private int payType = -1;
    private PayPassDialog payPassDialog;
    /**
     * Stays false until getUserPayPsw's response reports code 0, and keeps its last value if
     * parsing fails.
     */
    private boolean hasPass;

    public ScanCodeUtil(String money, String shopid, Activity context) {
        this.context = context;
        this.money = money;
        this.shopid = shopid;
    }

    //选择支付方式
    public void checkPayType() {
        Intent intent = new Intent(context, CheckPayTypeActivity.class);
        intent.putExtra("show", false);
        intent.putExtra("showPay", true);
        intent.putExtra("showThrid", true);
        // 0x2222 is the request code that onAcitvityResult matches, so the launching Activity must
        // pass its results through.
        context.startActivityForResult(intent, 0x2222);
    }

    public void onAcitvityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the picker's 0x7777 result is handled. data must then be non-null, or getIntExtra
        // throws, and a missing "type" extra reads as -1.
        if (requestCode == 0x2222 && resultCode == 0x7777) {
            int type = data.getIntExtra("type", -1);
            if (type == CheckPayTypeActivity.PAYType.ALIPAY) {
                //支付宝支付
                payType = 1;
                pay();
            } else if (type == CheckPayTypeActivity.PAYType.WECHAT) {
                //微信支付
                payType = 2;
                pay();
            } else if (type == CheckPayTypeActivity.PAYType.LING) {
                //余额支付
                payType = 3;
                // With no known password, the user is sent to set one and this payment goes no
                // further; the picker must be opened again afterwards.
                if (hasPass) {
                    putPass();
                } else {
                    //去设置
                    Intent intent = new Intent(context, SetPayPswActivity.class);
                    context.startActivity(intent);
                }
            } else if (type == CheckPayTypeActivity.PAYType.YUE) {
                //喇叭币支付
                payType = 4;
                if (hasPass) {
                    putPass();
                } else {
                    //去设置
                    Intent intent = new Intent(context, SetPayPswActivity.class);
                    context.startActivity(intent);
                }
            }
        }
    }


    /**
     * Skips the hasPass check and goes straight to the password dialog; once the password is
     * confirmed, pay() uses this payType.
     */
    public void goPay(int payType) {
        this.payType = payType;
        putPass();
    }

    public void pay() {
        PayUtils payUtils = new PayUtils(App.getmWXapi(), context);
        // payType is read when the request is built and again in the response switch, so it must
        // not change while the request is in flight.
        NetWork.payment("2", shopid, "", String.valueOf(money), String.valueOf(payType), SPF.getData(context, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                /*
                ALIPAY(1,"支付宝"),WXPAY(2,"微信支付"),LBPAY(3,"余额支付"),LAPAY(4,"喇叭币支付");
                 */
                        switch (payType) {
                            // For Alipay, the signed order string comes from data.orderString, and
                            // this instance is registered as the result listener so that
                            // aliPayCallBack leads to payOk.
                            case 1:
                                //alipay
                                AlipayEntity entity = new AlipayEntity();
                                entity.setOrderid("orderid");
                                entity.setOrderstring(jsonObject.getJSONObject("data").getString("orderString"));
                                payUtils.payByAliPay(entity);
                                payUtils.setResultListener(ScanCodeUtil.this);
                                break;
                            case 2:
                                //wechat
                                WXPayBean.DataBeanX dataBeanX = GsonUtil.convertData(response, WXPayBean.class).getData();
                                if (dataBeanX.getCode() == 0) {
                                    WxPayEntity wxEntity = new WxPayEntity();
                                    wxEntity.setNoncestr(dataBeanX.getData().getNoncestr());
                                    wxEntity.setOrderid("orderid");
                                    wxEntity.setPrepay_id(dataBeanX.getData().getPrepayid());
                                    wxEntity.setPartnerId(dataBeanX.getData().getPartnerid());
                                    wxEntity.setSign(dataBeanX.getData().getSign());
                                    wxEntity.setTimestamp(String.valueOf(dataBeanX.getData().getTimestamp()));
                                    payUtils.payByWechat(wxEntity);
                                } else {
                                    ToastUtil.show(context, dataBeanX.getMsg());
                                }
                                break;
                            // For balance and coin payments, a top-level code of 0 counts as a
                            // finished payment, with no third-party step.
                            case 3:
                            case 4:
                                //余额支付
                                //展示支付结果界面
                                payOk();
                                break;

                        }

                    } else {
                        // Any nonzero top-level code shows the server's msg and ends the flow.
                        ToastUtil.show(context, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing data field, are only printed, and the user
                    // sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Each call builds a new dialog and replaces the field, so confirmBanlance and the close
     * handlers act on the latest one.
     */
    private void putPass() {
        payPassDialog = new PayPassDialog(context);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Fires once the full password has been entered; the dialog stays open until the
                // check succeeds.
                confirmBanlance(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }

        });
    }

    private void confirmBanlance(String pass) {
        NetWork.conformBlance(pass, SPF.getData(context, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        //支付
                        pay();
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(context, jsonObject.getString("msg"));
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


    public void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(context, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                hasPsw(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void hasPsw(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            // Code 0 means a password is set; any other code clears hasPass.
            if (code == 0) {
                hasPass = true;
            } else {
                hasPass = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void aliPayCallBack() {
        // Alipay reports success here because pay() registered this instance as the result
        // listener.
        payOk();
    }

    //跳转到支付结果页面
    public void payOk() {
        // Subscribers match event code 8448 to learn that a scan payment succeeded; TishiActivity
        // then opens with "scan" set to true.
        EventBusUtil.sendEvent(new Event<>(8448, new ScanPayEvent(true)));

        Intent intent = new Intent(context, TishiActivity.class);
        intent.putExtra("scan",true);
        context.startActivity(intent);
    }


    @Override
    public void aliPayCancle() {

    }
}
