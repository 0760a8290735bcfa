/*
 * Final step of a password reset: takes the phone and code passed in by the previous screen,
 * checks that the two typed passwords match, and posts them to the forget-password endpoint. A
 * server code of 0 opens the success screen, and the server's message is toasted either way. The
 * screen closes itself when an event bus message reports that setting the password succeeded.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.SetPswSucessBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class SetPswActivity extends BaseActivity {
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_ensure_psw)
    EditText etEnsurePsw;
    private String code;
    private String phone;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_psw;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initData() {
        // The phone and code come from the launching intent's extras and are sent unchanged as
        // "phone" and "mobileCode".
        Bundle bundle = getIntent().getExtras();
        phone = bundle.getString("phone");
        code = bundle.getString("code");
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("设置密码");

    }



    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String psw = etNewPsw.getText().toString();
        String ensurePsw = etEnsurePsw.getText().toString();
        // The request is sent only when all three checks in canSubmit pass.
        if(canSubmit(psw,ensurePsw)){
         setPsw(psw);
        }

    }

    private void setPsw(String psw){
        Map<String,String> map=new HashMap<>();
        map.put("phone",phone);
        map.put("newPwd",psw);
        map.put("mobileCode",code);

        new OkHttp().Ok_Post(APP_URL.api+"/api/member/forgetUserPwd", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jso=new JSONObject(response);
                    // Only a code of 0 opens the success screen; any other code just toasts the
                    // message.
                    if(jso.getInt("code")==0){
                        startActivity(new Intent(SetPswActivity.this,SetPswSucessActivity.class));
                    }
                    ToastUtil.show(SetPswActivity.this,jso.getString("msg"));
                } catch (Exception e) {

                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected void receiveEvent(Event event) {
        try {
            if(event==null)return;
            // Any payload that is not a SetPswSucessBean throws here and is caught and printed
            // below, so the screen stays open.
            SetPswSucessBean data = (SetPswSucessBean) event.getData();
            boolean setSucess = data.isSetSucess();
            if(setSucess){
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers this activity on the event bus, which is what routes events to
        // receiveEvent.
        return true;
    }

    /**
     * Checks run in order and stop at the first failure: new password empty, then confirmation
     * empty, then mismatch. Only a mismatch clears the confirmation field, so the user retypes
     * just that one.
     */
    private boolean canSubmit(String psw,String ensurePsw){
        if(TextUtils.isEmpty(psw)){
            ToastUtil.show(this,"请输入新密码");
            return false;
        }
        if(TextUtils.isEmpty(ensurePsw)){
            ToastUtil.show(this,"请输入确认密码");
            return false;
        }
        if(!TextUtils.equals(psw,ensurePsw)){
            ToastUtil.show(this,"两次输入的密码不一致");
            etEnsurePsw.setText("");
            return false;
        }
        return true;
    }

}
