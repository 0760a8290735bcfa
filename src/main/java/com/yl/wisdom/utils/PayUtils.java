package com.yl.wisdom.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yl.wisdom.App;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.entity.PayResult;
import com.yl.wisdom.entity.WxPayEntity;

import java.util.Map;

/**
 * Starts a payment in the Alipay or WeChat app for an order the server has prepared.
 * Alipay: the payment runs off the main thread (PayTask blocks) and its outcome comes back on the
 * main thread to the listener, so the listener may be set right after payByAliPay.
 * WeChat: the request is handed to WeChat; its outcome comes back through the app's
 * wxapi.WXPayEntryActivity, which posts WXPaySucessEvent.
 */
public class PayUtils {
    private static final int SDK_PAY_FLAG = 1;
    /** Alipay's resultStatus for a paid order. */
    private static final String ALIPAY_PAID = "9000";

    private IWXAPI api;
    private Activity activity;
    private PayResultListener resultListener;

    /**
     * Bound to the main looper, so the Alipay result is read and the listener is called on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // The result is dropped if no listener has been set by the time the payment returns.
            if (resultListener == null) {
                return;
            }
            // Any other status is reported through aliPayCancle.
            if (ALIPAY_PAID.equals(payResult.getResultStatus())) {
                resultListener.aliPayCallBack();
            } else {
                resultListener.aliPayCancle();
            }
        }
    };

    /**
     * @param api      the app's WeChat API (App.getmWXapi()); only WeChat payments use it
     * @param activity the screen the Alipay payment is started from
     */
    public PayUtils(IWXAPI api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void payByAliPay(final AlipayEntity entity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // Blocks until the user is done in Alipay; true lets the SDK show its loading view
                // meanwhile.
                Map<String, String> result = alipay.payV2(entity.getOrderstring(), true);
                Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    public void payByWechat(WxPayEntity entity) {
        PayReq req = new PayReq();
        req.appId = App.WX_APP_ID;
        req.partnerId = entity.getPartnerId();
        req.prepayId = entity.getPrepay_id();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        // Fixed value the WeChat SDK expects in app payment requests.
        req.packageValue = "Sign=WXPay";
        req.sign = entity.getSign();
        // Handed back in the payment's answer, so the answer can be matched to the order.
        req.extData = entity.getOrderid();
        // Returns at once; the outcome arrives later through WXPayEntryActivity.
        api.sendReq(req);
    }

    public interface PayResultListener {
        /** The Alipay payment went through. */
        void aliPayCallBack();

        /** The Alipay payment was cancelled or failed. */
        void aliPayCancle();
    }
}
