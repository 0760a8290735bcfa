/*
 * Second step of setting a six-digit payment password: the user re-enters the password passed in
 * as the "payPsw" extra on a grid keypad, and each keypad tap updates pswString and the six masked
 * boxes in psw. When six digits are typed, they are compared with the first entry, and a mismatch
 * clears the entry and shows tvTip. Tapping tvFinish submits a matching password through
 * NetWork.updatePayPsw, with the "phone" extra and the stored UID. A response code of 0 broadcasts
 * a PayPswEvent and closes the screen.
 */
package com.yl.wisdom.ui.settting;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.PSWAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.PayPswEvent;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GridDividerItemDecoration;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SetPayPswNextActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.tv_pass1)
    TextView tvPass1;
    @BindView(R.id.tv_pass2)
    TextView tvPass2;
    @BindView(R.id.tv_pass3)
    TextView tvPass3;
    @BindView(R.id.tv_pass4)
    TextView tvPass4;
    @BindView(R.id.tv_pass5)
    TextView tvPass5;
    @BindView(R.id.tv_pass6)
    TextView tvPass6;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.recycler_psw_edit)
    RecyclerView recyclerPswEdit;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_psw)
    LinearLayout rlPsw;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Keypad values in grid order: 1 to 9 at positions 0 to 8, then 10, 0 and the R.mipmap.tuige
     * resource id at positions 9, 10 and 11. onItemClick reads each digit out of this list by
     * position.
     */
    private List<Integer> mIntegerList = new ArrayList<>();
    private PSWAdapter mPSWAdapter;


    /**
     * Digits typed so far, never longer than six. Its length is also the count of boxes in psw
     * that show "*".
     */
    private String pswString = "";
    /**
     * First entry, taken from the previous screen. If the extra is absent it is null, and
     * TextUtils.equals then never matches any entry.
     */
    private String lastPswString = "";
    private TextView[] psw;
    private String phone;

    @Override
    protected void initData() {
        lastPswString = getIntent().getStringExtra("payPsw");
        phone = getIntent().getStringExtra("phone");

        //初始化数字键盘布局
        for (int i = 1; i < 10; i++) {
            mIntegerList.add(i);
        }

        mIntegerList.add(10);
        mIntegerList.add(0);
        mIntegerList.add(R.mipmap.tuige);

        // Index i holds the box for digit i+1, so the box of the last typed digit is
        // psw[pswString.length() - 1].
        psw = new TextView[6];
        psw[0] = tvPass1;
        psw[1] = tvPass2;
        psw[2] = tvPass3;
        psw[3] = tvPass4;
        psw[4] = tvPass5;
        psw[5] = tvPass6;

    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("设置支付密码");
        // Three columns lay the twelve list entries out as four rows of three keys.
        recyclerPswEdit.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerPswEdit.addItemDecoration(new GridDividerItemDecoration(1, 1,
                Color.parseColor("#e3e7ee")));


        mPSWAdapter = new PSWAdapter(this, R.layout.adpater_item_psw, mIntegerList);
        recyclerPswEdit.setAdapter(mPSWAdapter);
    }

    @Override
    protected void setListener() {
        // Uses mPSWAdapter, so this must run after initView has created it.
        mPSWAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        //删除最后一位
        if (position == 11) {
            if (pswString.length() > 0) {
                psw[pswString.length() - 1].setText("");
                pswString = pswString.substring(0, pswString.length() - 1);
            }


        } else if (position == 9) {
            return;
        } else if (pswString.length() < 6) {
            pswString = pswString + String.valueOf(mIntegerList.get(position));

            psw[pswString.length() - 1].setText("*");
        }
        // A full entry is checked at once. On a mismatch pswString is reset immediately, so
        // tvFinish cannot submit it, while the six boxes keep their stars until they are cleared
        // 500 ms later.
        if (pswString.length() == 6) {
            if (!TextUtils.equals(lastPswString, pswString)) {
                pswString = "";
                tvTip.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    for (int i = 0; i < 6; i++) {
                        psw[i].setText("");
                    }
                }, 500);
            }
        } else {
            // Any shorter entry, including one just shortened by a delete, hides the tip again.
            tvTip.setVisibility(View.GONE);
        }


    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }


    /**
     * Submits only when the current entry equals the first one; otherwise the tap does nothing.
     */
    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        if (TextUtils.equals(lastPswString, pswString)) {
            updatePayPsw();
        }
    }

    /**
     * 设置支付密码
     */
    private void updatePayPsw() {
        // The UID comes from SPF, with "" as the fallback when none is stored.
        NetWork.updatePayPsw(pswString, phone, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int vessel = jsonObject.getInt("code");

                    // Only code 0 counts as success. The event with code 26505 carries
                    // PayPswEvent(true) to listeners such as SetPayPswOneActivity, and then this
                    // screen finishes. Any other code, unparsable JSON or a network error leaves
                    // the screen open without any message.
                    if (vessel == 0) {
                        EventBusUtil.sendEvent(new Event<>(26505, new PayPswEvent(true)));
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
    protected int setLayoutId() {
        return R.layout.activity_set_pay_psw_next;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

}
