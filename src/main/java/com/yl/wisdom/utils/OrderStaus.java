/*
 * Maps a numeric order status to a Chinese status label and shows or hides seven order buttons.
 * setOrderStatus picks the label and a visibility pattern for each code, and setVisible applies
 * the seven values to the seven buttons by position. Several codes share a pattern: 0, 6 and 8; 1,
 * 4 and 9; 2, 3 and 7; -1 and -4. A code not listed changes neither the label nor any button, so
 * the views keep what an earlier call set.
 */
package com.yl.wisdom.utils;

import android.view.View;
import android.widget.TextView;

public class OrderStaus {

    /**
     * Every listed case sets all seven buttons, so calling this again on the same views replaces
     * the earlier state completely.
     */
    public static void setOrderStatus(int status, TextView tv_order_statu, TextView btn_pay, TextView btn_cancel, TextView btn_tickect, TextView btn_kefu, TextView btn_tuikuan, TextView btn_change_ship, TextView btn_comm) {

        switch (status) {
            case 0:
                tv_order_statu.setText("待发货");
                // Only btn_pay stays visible and the other six are gone; status 6 uses the same
                // pattern.
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case 2:
                tv_order_statu.setText("已完成");
                // btn_pay and btn_comm are visible, as for statuses 3 and 7.
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case 1:
                tv_order_statu.setText("配送中");
                // btn_pay and btn_tuikuan are visible, as for statuses 4 and 9.
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case -2:
                tv_order_statu.setText("待付款");
                // btn_pay and btn_kefu are visible.
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case 7:
                tv_order_statu.setText("待评价");
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case 3:
                tv_order_statu.setText("已完成");
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case 4:
            case 9:
                tv_order_statu.setText("配送中");
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case 6:
                tv_order_statu.setText("待发货");
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case -4:
                tv_order_statu.setText("已取消");
                // Only btn_cancel is visible, and btn_pay is hidden; status -1 repeats this.
                setVisible(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case -3:
                tv_order_statu.setText("已关闭");
                // btn_cancel and btn_tickect are visible and the rest are gone.
                setVisible(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case -1:
                tv_order_statu.setText("已取消");
                setVisible(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
            case 8:
                tv_order_statu.setText("已完成");
                // Shares the label of statuses 2 and 3 but hides btn_comm, so only btn_pay shows.
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, btn_pay, btn_cancel, btn_tickect, btn_kefu, btn_tuikuan, btn_change_ship, btn_comm);
                break;
        }
    }

    /**
     * The first seven ints pair by position with the seven TextViews that follow, so swapping two
     * arguments shows or hides the wrong button without any error.
     */
    public static void setVisible(int btn_pay1, int btn_cancel1, int btn_tickect1, int btn_kefu1, int btn_tuikuan1, int btn_change_ship1, int btn_comm1, TextView btn_pay, TextView btn_cancel, TextView btn_tickect, TextView btn_kefu, TextView btn_tuikuan, TextView btn_change_ship, TextView btn_comm) {
        btn_pay.setVisibility(btn_pay1);
        btn_cancel.setVisibility(btn_cancel1);
        btn_tickect.setVisibility(btn_tickect1);
        btn_kefu.setVisibility(btn_kefu1);
        btn_tuikuan.setVisibility(btn_tuikuan1);
        btn_change_ship.setVisibility(btn_change_ship1);
        btn_comm.setVisibility(btn_comm1);
    }
}
