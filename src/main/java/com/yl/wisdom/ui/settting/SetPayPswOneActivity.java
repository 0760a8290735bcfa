/*
 * First step of setting a six-digit payment password, entered on the same grid keypad and six
 * masked boxes as SetPayPswNextActivity. When six digits are typed, PatternUtil.pswPsw decides the
 * outcome. A true result shows tvTip and clears the entry after 500 ms. Otherwise
 * SetPayPswNextActivity is opened with the "phone" extra and the entry as "payPsw", and this
 * screen clears its own input. It stays open behind that screen and finishes when a PayPswEvent
 * reporting success arrives over the event bus.
 */
package com.yl.wisdom.ui.settting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.PSWAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.PayPswEvent;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GridDividerItemDecoration;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PatternUtil;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SetPayPswOneActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {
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

    private List<Integer> mIntegerList = new ArrayList<>();
    private PSWAdapter mPSWAdapter;
    private String pswString = "";
    private TextView[] psw;
    private String phone;
    /**
     * Only switches the prompt in tv to the new-password wording; the rest of the flow is the
     * same.
     */
    private boolean hasPsw;

    @Override
    protected void initData() {
        hasPsw = getIntent().getBooleanExtra("hasPsw", false);
        phone = getIntent().getStringExtra("phone");

        // tv must already be bound when initData runs, since it is written here.
        if (hasPsw) {
            tv.setText("请输入新的6位数字的支付密码");

        }

        //初始化数字键盘布局
        for (int i = 1; i < 10; i++) {
            mIntegerList.add(i);
        }

        // Same layout as the second screen: 1 to 9 at positions 0 to 8, 10 at position 9, 0 at
        // position 10 and the R.mipmap.tuige id at position 11.
        mIntegerList.add(10);
        mIntegerList.add(0);
        mIntegerList.add(R.mipmap.tuige);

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
        recyclerPswEdit.setLayoutManager(new GridLayoutManager(this,3));
        recyclerPswEdit.addItemDecoration(new GridDividerItemDecoration(1, 1,
                Color.parseColor("#e3e7ee")));


        mPSWAdapter = new PSWAdapter(this,R.layout.adpater_item_psw,mIntegerList);
        recyclerPswEdit.setAdapter(mPSWAdapter);
    }

    @Override
    protected void setListener() {
        mPSWAdapter.setOnItemClickListener(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        try {
            if (event != null) {
                // An event whose data is null or is not a PayPswEvent throws inside the try and is
                // only logged, so such events leave the screen open.
                PayPswEvent myEvent = (PayPswEvent) event.getData();
                if (myEvent.isPayPswSucess()) {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        //删除最后一位
        if(position==11){
            if(pswString.length()>0){
                psw[pswString.length() - 1].setText("");

                pswString = pswString.substring(0,pswString.length() - 1);
            }


        }else if(position==9){
            return;
        }else if(pswString.length() < 6){
            pswString = pswString + String.valueOf(mIntegerList.get(position));

            psw[pswString.length() - 1].setText("*");

        }
        if (pswString.length() == 6) {
            // On a true result pswString stays at six digits until initPsw runs 500 ms later, so
            // digit taps in that window are ignored.
            if (PatternUtil.pswPsw(this, pswString)) {
                tvTip.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> initPsw(), 500);
            } else {
                Intent intent = new Intent(this, SetPayPswNextActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("payPsw", pswString);
                startActivity(intent);
                // Cleared right after starting the next screen, so the boxes are empty if the user
                // comes back.
                initPsw();
            }
        } else {
            tvTip.setVisibility(View.GONE);
        }


    }

    /**
     * Resets both the typed string and all six boxes. Used after a rejected entry and after the
     * entry is handed on.
     */
    private void initPsw() {
        pswString = "";
        for (int i = 0; i < 6; i++) {
            psw[i].setText("");
        }
    }

    /**
     * 设置支付密码
     */
    private void updatePayPsw(){
        NetWork.updatePayPsw(pswString, phone, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int vessel = jsonObject.getInt("code");

                    if(vessel == 0){
                        EventBusUtil.sendEvent(new Event<>(26505, new PayPswEvent(true)));
                        finish();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_pay_psw_one;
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
