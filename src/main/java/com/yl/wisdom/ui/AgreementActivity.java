/*
 * Fetches one agreement article by the intent's "type" extra and renders its HTML body into one
 * TextView. BaseActivity takes the layout, toolbar and status-bar colour from the set* overrides.
 * initView sends the request, the response callback parses it with GsonUtil and binds RichText to
 * this activity, and onDestroy clears that binding.
 */
package com.yl.wisdom.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AgreementBean;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import okhttp3.Call;

/**
 * Shows one agreement article. The "type" extra is the article key (Registration, site, Bank,
 * Share) and the article body is HTML rendered as rich text.
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("协议");
        // The answer comes back in a callback, so rendering happens only after this method has
        // returned.
        NetWork.getAgreement(getIntent().getStringExtra("type"), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                // A missing data or article field throws into the catch, and the text view stays
                // empty.
                try {
                    AgreementBean agreementBean = GsonUtil.convertData(response, AgreementBean.class);
                    // bind(AgreementActivity.this) ties this rendering to the activity, which is
                    // what RichText.clear in onDestroy releases.
                    RichText.from(agreementBean.getData().getSktArticles().getArticleContent())
                            .scaleType(0)
                            .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                            .autoFix(false)
                            .resetSize(true)
                            .clickable(true)
                            .imageGetter(new DefaultImageGetter())
                            .bind(AgreementActivity.this)
                            .into(tvAgreement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored, so the screen keeps its title with an empty body.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the rich-text work bound to this screen.
        RichText.clear(this);
    }
}
