/*
 * Mutable record pairing a reason and its detail text with a check flag. It has only the
 * three-argument constructor, so every instance starts with all three values passed in.
 */
package com.yl.wisdom.bean;

public class ReasonBean {

    /**
     * Changed only through setCheck after construction.
     */
    private boolean check;
    private String reason;
    private String reasonDetail;

    public ReasonBean(boolean check, String reason, String reasonDetail) {
        this.check = check;
        this.reason = reason;
        this.reasonDetail = reasonDetail;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonDetail() {
        return reasonDetail;
    }

    public void setReasonDetail(String reasonDetail) {
        this.reasonDetail = reasonDetail;
    }
}
