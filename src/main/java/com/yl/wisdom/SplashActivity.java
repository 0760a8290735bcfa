/*
 * Gates entry on privacy-policy consent stored in the "first" preferences file. If "policy" is
 * already true, it forwards at once to WelcomeActivity on first launch or HomeActivity afterwards.
 * Otherwise it downloads the PolicyTip and PrivacyPolicy articles, and the arrival of PolicyTip
 * opens a dialog showing that text. Links in the tip swap in the full agreement, disagreeing opens
 * a second dialog offering to look again or exit, and agreeing saves "policy" and forwards as
 * above.
 */
package com.yl.wisdom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yl.wisdom.bean.AgreementBean;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PopUtil2;
import com.yl.wisdom.utils.StatusBarUtil;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import okhttp3.Call;

public class SplashActivity extends AppCompatActivity {
    private ImageView ivBack;
    private View parent;
    private String policyTip;
    private String prlicyAgreement;
    private TextView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why both calls come
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        this.parent = findViewById(R.id.parent);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        super.onCreate(savedInstanceState);
        // The "first" file also holds the "policy" acceptance flag.
        SharedPreferences sharedPreferences = getSharedPreferences("first", Context.MODE_MULTI_PROCESS);
        // Defaults to true until WelcomeActivity writes false, so a missing key counts as first
        // launch.
        boolean first = sharedPreferences.getBoolean("first", true);
        if (sharedPreferences.getBoolean("policy", false)) {
            toInner(first);
            finish();
            return;
        }
        // Both requests run independently; only the PolicyTip reply opens the dialog, while the
        // agreement text is just kept for link clicks.
        getAgree("PrivacyPolicy");
        getAgree("PolicyTip");
    }

    private void toInner(boolean isFirst) {
        if (isFirst) {
            startActivity(new Intent(this, WelcomeActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    private void getAgree(final String type) {
        NetWork.getAgreement(type, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int code) {
                // A parsed response missing any level is ignored.
                AgreementBean bean = (AgreementBean) GsonUtil.convertData(response, AgreementBean.class);
                if (bean == null || bean.getData() == null || bean.getData().getSktArticles() == null) {
                    Log.d(">>>>", "onResponse: incomplete agreement data");
                    return;
                }
                String content = bean.getData().getSktArticles().getArticleContent();
                if (TextUtils.equals("PolicyTip", type)) {
                    SplashActivity.this.policyTip = content;
                    SplashActivity.this.showPrivacyPolicy();
                    return;
                }
                // Any type other than PolicyTip is stored as the agreement text.
                SplashActivity.this.prlicyAgreement = content;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(">>>>", "onError: ");
                // No answer (such as no network on the first launch): asked again a little later,
                // so that the dialog still comes while the screen is open.
                new Handler().postDelayed(() -> {
                    if (!isFinishing()) {
                        getAgree(type);
                    }
                }, 3000);
            }
        });
    }

    private void showPrivacyPolicy() {
        final PopUtil2 pop = PopUtil2.getInstance(this);
        pop.setDismissListner(() -> SplashActivity.this.finish());
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_privacy_policy, null);
        this.webView = (TextView) contentView.findViewById(R.id.webView);
        this.ivBack = (ImageView) contentView.findViewById(R.id.iv_back);
        // The back arrow is shown only while the agreement is displayed; tapping it hides the
        // arrow and renders the tip again.
        this.ivBack.setOnClickListener(view -> {
            SplashActivity.this.ivBack.setVisibility(View.GONE);
            SplashActivity.this.showTip();
        });
        contentView.findViewById(R.id.tv_disagree).setOnClickListener(view -> {
            // Disagree dismisses this pop and moves on to the dialog from showPolicy instead of
            // closing at once.
            if (pop != null) {
                pop.setAgree(true);
                pop.dismiss();
            }
            SplashActivity.this.showPolicy();
        });
        contentView.findViewById(R.id.tv_agree).setOnClickListener(view -> {
            if (pop != null) {
                pop.setAgree(true);
                pop.dismiss();
                // "first" is read again here rather than taken from onCreate; then "policy" is
                // saved, and apply updates the in-memory preferences at once while writing to disk
                // in the background.
                SharedPreferences sharedPreferences = SplashActivity.this.getSharedPreferences("first", Context.MODE_MULTI_PROCESS);
                SplashActivity.this.toInner(sharedPreferences.getBoolean("first", true));
                SplashActivity.this.finish();
                sharedPreferences.edit().putBoolean("policy", true).apply();
            }
        });
        // The tip is bound before the pop appears, so the dialog opens with its text.
        showTip();
        pop.showPop(getWindow().getDecorView(), contentView, Gravity.CENTER);
    }

    private void showTip() {
        // Nothing is rendered while the tip hasn't arrived.
        if (this.policyTip != null) {
            RichText.from(this.policyTip).scaleType(0).size(Integer.MAX_VALUE, Integer.MIN_VALUE).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    // The same TextView is refilled with the agreement text; returning true tells
                    // RichText the click was handled.
                    RichText.from(SplashActivity.this.prlicyAgreement).scaleType(0).size(Integer.MAX_VALUE, Integer.MIN_VALUE).autoFix(false).resetSize(true).clickable(true).imageGetter(new DefaultImageGetter()).bind(this).into(SplashActivity.this.webView);
                    SplashActivity.this.ivBack.setVisibility(View.VISIBLE);
                    return true;
                }
            }).autoFix(false).resetSize(true).clickable(true).imageGetter(new DefaultImageGetter()).bind(this).into(this.webView);
        }
    }

    private void showPolicy() {
        final PopUtil2 pop = PopUtil2.getInstance(this);
        pop.setDismissListner(() -> SplashActivity.this.finish());
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_operation_tip, null);
        // Look again reopens the privacy dialog; exit marks the pop as not agreed and finishes,
        // leaving "policy" unset so the dialog comes back next launch.
        contentView.findViewById(R.id.tv_look).setOnClickListener(view -> {
            if (pop != null) {
                pop.setAgree(true);
                pop.dismiss();
            }
            SplashActivity.this.showPrivacyPolicy();
        });
        contentView.findViewById(R.id.tv_exit).setOnClickListener(view -> {
            if (pop != null) {
                pop.setAgree(false);
                pop.dismiss();
            }
            SplashActivity.this.finish();
        });
        // Any exception from showing the pop is printed and otherwise ignored.
        try {
            pop.showPop(getWindow().getDecorView(), contentView, Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
