package com.yl.wisdom.entity;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 returns; its "resultStatus" tells the outcome
 * ("9000" paid, "6001" cancelled by the user, other codes failed or pending).
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A map without "resultStatus" leaves the status null; a null map throws here.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
