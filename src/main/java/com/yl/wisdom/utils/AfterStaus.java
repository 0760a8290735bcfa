/*
 * Turns after-sale status codes into display text on a `TextView`. Both methods switch on the
 * status string, and some branches also read `refund_type` to choose the wording. A null status
 * makes the string switch throw `NullPointerException`.
 */
package com.yl.wisdom.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

public class AfterStaus {


    /**
     *
     * @param status  退款状态
     */
    public static void setOrderStatus(String status , String refund_type , String return_fee , TextView textView){
        switch (status) {
            case "1":
                textView.setText("发起申请");
                break;
            case "2":
                // Status 2 means a finished refund only for type "1"; for other types it reads as
                // an approved request.
                if (TextUtils.equals(refund_type, "1")) {
                    textView.setText("退款完成  退款：￥" + return_fee);
                }else {
                    textView.setText("同意申请");
                }
                break;
            case "3":
                textView.setText("用户寄回(填写运单号)");
                break;
            case "4":
                if (TextUtils.equals(refund_type, "2")) {
                    textView.setText("退款完成  退款：￥" + return_fee);
                }else {
                    textView.setText("平台收货");
                }

                break;
            case "5":
                // Type "3" reads plain "done" at status 5; every other type shows the refund
                // amount.
                if (TextUtils.equals(refund_type, "3")) {
                    textView.setText("完成");
                }else {
                    textView.setText("退款完成  退款：￥" + return_fee);
                }
                break;
            case "6":
                textView.setText("平台发货");
                break;


            case "7":
                textView.setText("用户收货");
                break;
            case "8":
                textView.setText("不同意申请");
                break;
            case "9":
                textView.setText("平台拒绝收货");
                break;

            case "10":
                textView.setText("用户取消");
                break;
            case "11":
                textView.setText("超时撤销");
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public static void setAfterStatus(String status, String refund_type, String return_fee, TextView tv_orderAfterStatus) {
        if (TextUtils.equals(refund_type, "1")) {
            switch (status) {
                case "2":
                    tv_orderAfterStatus.setText("退款完成  退款：￥" + return_fee);
                    break;
                case "8":
                case "9":
                case "10":
                case "11":
                    tv_orderAfterStatus.setText("退款关闭");
                    break;
                default:
                    tv_orderAfterStatus.setText("退款正在处理中");
                    break;
            }
        } else if (TextUtils.equals(refund_type, "2")) {
            switch (status) {
                case "4":
                    tv_orderAfterStatus.setText("退货退款完成  退款：￥" + return_fee);
                    break;
                case "8":
                case "9":
                case "10":
                case "11":
                    tv_orderAfterStatus.setText("退货退款关闭");
                    break;
                default:
                    tv_orderAfterStatus.setText("退货退款正在处理中");
                    break;
            }
        } else if (TextUtils.equals(refund_type, "3")) {
            switch (status) {
                case "7":
                    tv_orderAfterStatus.setText("换货完成  退款：￥" + return_fee);
                    break;
                case "8":
                case "9":
                case "10":
                case "11":
                    tv_orderAfterStatus.setText("换货关闭");
                    break;
                default:
                    tv_orderAfterStatus.setText("换货正在处理中");
                    break;
            }
        }

    }
}
