package com.yl.wisdom.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

/**
 * Shows the web page of a banner (jumpType 1); the address comes in the "url" extra and the page
 * title becomes the screen title once it loads.
 */
public class WebProtocolActivity extends BaseActivity {

    @BindView(R.id.web_protocal)
    WebView webProtocal;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_protocol;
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
        getTitlebar().setTitle("详情");
        WebSettings settings = webProtocal.getSettings();
        // JavaScript and DOM storage are turned on for banner pages that rely on them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this view instead of handing off to a browser.
        webProtocal.setWebViewClient(new WebViewClient());
        webProtocal.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Every reported page title replaces the title shown so far, starting with the
                // fixed one set above.
                getTitlebar().setTitle(title);
            }
        });
        // The address comes only from the "url" extra; nothing else is loaded.
        webProtocal.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only from the first page.
        if (webProtocal.canGoBack()) {
            webProtocal.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
