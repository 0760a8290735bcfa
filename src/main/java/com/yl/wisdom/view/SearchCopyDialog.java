/*
 * A two-button dialog. The first button either sends a user with no stored UID to LoginActivity,
 * or posts the stored phone to the isGetRed endpoint. On a code-0 reply it saves the result under
 * "isHB", reports "1" to the listener and closes. The second button reports "2" and closes. Only
 * the first constructor sets the listener; the others leave it null, and every callback is
 * skipped.
 */
package com.yl.wisdom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.ISHB;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SearchCopyDialog extends Dialog implements View.OnClickListener {
    /**
     * The only constructor that stores a listener.
     */
    public SearchCopyDialog(Context context, OnCloseListener listener) {
        super(context,R.style.dialogWindowAnim);
        this.mContext = context;
        this.listener = listener;
    }
    protected SearchCopyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }
    public SearchCopyDialog(Context context, int themeResId,String string) {
        super(context, themeResId);
        this.mContext = context;
    }
    /**
     * No listener is stored, so button presses only dismiss or start the login or request flow.
     */
    public SearchCopyDialog(Context context) {
        super(context,R.style.dialogWindowAnim);
        this.mContext = context;
    }

    public SearchCopyDialog setContent(String content) {
        return this;
    }

    /**
     * In both calls made here, confirm is true; info is "1" after a successful red-packet check
     * and "2" when the close button is pressed.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String info);
    }
    private Context mContext;
    private OnCloseListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_copy);
        // Touching outside the dialog does not close it; only the buttons do.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.hongbao).setOnClickListener(this);
        findViewById(R.id.hongvao_off).setOnClickListener(this);
        windowDeploy();
    }

    /**
     * Applies the same style that the constructors pass as the theme, as the window animation.
     */
    private void windowDeploy() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hongbao:
                // An empty stored UID is treated as not logged in.
                if (TextUtils.isEmpty(SPF.getData(mContext, "UID", ""))){
                    //登录
                    Intent intent=new Intent(mContext, LoginActivity.class);
                    // Passes the string "ShareHongBaoActivity" under the key "intent" to the login
                    // screen.
                    intent.putExtra("intent","ShareHongBaoActivity");
                    mContext.startActivity(intent);
                    dismiss();
                }else {
                    setHB(this);
                }
                break;
            case R.id.hongvao_off:
                if (listener != null) {
                    listener.onClick(this, true,"2");
                }
                dismiss();
                break;
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Sends the stored phone to isGetRed. The dialog is closed only from the success branch of the
     * reply.
     */
    private void setHB(SearchCopyDialog dialog){
        Map<String,String> parm=new HashMap<>();
        // Appending "" turns the stored value into a String for the parameter map.
        parm.put("phone",SPF.getData(mContext,"phone","")+"");
        OkHttp okHttp=new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/login/isGetRed", parm, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int tag_int) {

                ISHB isHb=new Gson().fromJson(response, ISHB.class);
                // Any code other than 0 leaves the dialog open and skips the listener.
                if (isHb.getCode()==0){
                    // Stores getIsGetRed as text under "isHB"; e.g. a value of 1 is saved as "1".
                    SPF.steData(mContext,"isHB",""+isHb.getData().getIsGetRed());
                    if (listener != null) {
                        listener.onClick(dialog, true,"1");
                    }
                    dialog.dismiss();
                }
            }

            // Failures are ignored, so the dialog stays open for another try.
            @Override
            public void onError(Call call, Exception e, int goodsdetails) {

            }
        });
    }
}
