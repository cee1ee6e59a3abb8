package com.daemon.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.promo.FullscreenWebViewClient;

/** Shows the URL of its Intent full screen (the manifest gives it a full-screen theme). */
public class FullscreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new FullscreenWebViewClient(this));
        setContentView(webView);
        webView.loadUrl(getIntent().getDataString());
    }

}
