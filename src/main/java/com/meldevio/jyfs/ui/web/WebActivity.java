/*
 * Shows a web page inside the app. initData turns on JavaScript and DOM storage, keeps navigation
 * in the WebView, copies each page title into the title bar and loads the URL from the "url"
 * intent extra.
 */
package com.meldevio.jyfs.ui.web;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityWebBinding;

/**
 * <p>描述：网页（协议、隐私政策、课程详情等）</p>
 * Loads the "url" extra inside the app; the title bar shows the page's title.
 */
public class WebActivity extends TitleBarActivity<ActivityWebBinding, WebViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links stay inside this WebView instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // onReceivedTitle fires for each loaded page, so the title bar follows navigation to later
        // pages too.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        });
        // Loading comes last, after both clients are set, so the first page already gets in-app
        // navigation and the title callback.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
