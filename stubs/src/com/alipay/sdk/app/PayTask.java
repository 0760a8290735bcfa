// Stand-in for the Alipay SDK (com.alipay.sdk.app): a real payment needs the Alipay app or Alipay's servers, which can't be had here; every payment answers unpaid unless a test says otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Paid. */
    private static final String STATUS_PAID = "9000";
    /** The user left the payment without paying. */
    private static final String STATUS_CANCELLED = "6001";

    private static volatile boolean sTestPaymentSucceeds;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments are paid (true) or left unpaid (false, the default). */
    public static void setTestPaymentSucceeds(boolean succeeds) {
        sTestPaymentSucceeds = succeeds;
    }

    /**
     * Pays the order described by orderInfo (the signed order string from the server) and answers
     * with "resultStatus" ("9000" paid, "6001" cancelled), "result" and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (sTestPaymentSucceeds) {
            result.put("resultStatus", STATUS_PAID);
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", STATUS_CANCELLED);
            result.put("result", "");
            result.put("memo", "用户取消 (Alipay is not available here)");
        }
        return result;
    }
}
