/*
 * Confirmation sheet filled from the order id and volunteer money it is given. Cancel only
 * dismisses it. Confirm first stores the no-tip choice if it is ticked, then posts the completion
 * to the server. The dialog stays open until the reply's code is 0, when the listener is told and
 * the dialog dismissed; any other code shows the server's message, and a network error shows a
 * failure toast.
 */
package com.yl.wisdom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.yl.wisdom.R;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Full-screen confirmation before a volunteer marks a pension order as served. Confirming sends
 * the order's completion (id, the volunteer's YGID and the order's volunteer money) and reports
 * "ok" to the listener once the server accepts it. Ticking "不再提示" stores YL_Order_IS = "1",
 * after which the order screens complete orders without asking.
 */
public class SearchCopyDialog_YLOrder extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnCloseListener listener;
    private String OrderID;
    /**
     * Kept as text: shown in the message and sent as it is.
     */
    private String orderVolMoney;
    private CheckBox cbNoTip;

    public SearchCopyDialog_YLOrder(Context context, String OrderID, String orderVolMoney, OnCloseListener listener) {
        super(context, R.style.dialogWindowAnim);
        this.mContext = context;
        this.OrderID = OrderID;
        this.orderVolMoney = orderVolMoney;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wanchengdd);
        setCanceledOnTouchOutside(false);
        TextView tvMoney = findViewById(R.id.yl_order_wc_money);
        // E.g. "12.5" shows as 完成后将获得￥12.5.
        tvMoney.setText("完成后将获得￥" + orderVolMoney);
        cbNoTip = findViewById(R.id.yl_order_wc_bts);
        findViewById(R.id.yl_order_wc_off).setOnClickListener(this);
        findViewById(R.id.yl_order_wc_ok).setOnClickListener(this);
        windowDeploy();
    }

    //设置窗口显示
    private void windowDeploy() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.goods_gg);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yl_order_wc_off:
                // Closes without telling the listener.
                dismiss();
                break;
            case R.id.yl_order_wc_ok:
                if (cbNoTip.isChecked()) {
                    // Stored before the request is sent, so it stays set even if completing the
                    // order fails.
                    SPF.steData(mContext, "YL_Order_IS", "1");
                }
                overYlOrder();
                break;
            default:
                break;
        }
    }

    //完成订单
    private void overYlOrder() {
        Map map = new HashMap();
        map.put("id", OrderID);
        // The volunteer id comes from preferences; an empty id is sent if none is stored.
        map.put("volId", SPF.getData(mContext, "YGID", ""));
        map.put("orderVolMoney", orderVolMoney);
        map.put("ylOrders", "ylOrders");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/overYlOrderButton", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 0 counts as done; the listener is told before the dialog is
                    // dismissed.
                    if (object.getInt("code") == 0) {
                        listener.onClick(SearchCopyDialog_YLOrder.this, "ok");
                        dismiss();
                    } else {
                        // optString gives an empty text if the reply has no msg.
                        Toast.makeText(mContext, object.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A reply that is not JSON or lacks code ends here, with no message and the
                    // dialog left open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog stays open, so the user can confirm again.
                Toast.makeText(mContext, "订单完成失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * string is always "ok", and this is called only after the server accepts.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, String string);
    }
}
