/*
 * Sets up the launcher screen: a JavaScript-enabled WebView with a JsBridge, a splash and banner
 * from the bridge's ad manager, and the first welcome page. Menu and welcome entries are
 * "label>url" strings; the menu shows the labels and opens the chosen url in FullscreenActivity.
 * Back walks the page history first, and asks before exiting once there is none.
 */
package com.daemon.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import app.ads.JsBridge;
import app.promo.MainWebViewClient;
import app.promo.MenuItems;
import com.masterprediksitogelhongkong.orientalinsurance.R;

/** The launcher: the welcome page in a WebView, with the JavaScript bridge, ads and the menu. */
public class MainActivity extends Activity {

    public View loadingView;

    public WebView webView;

    public JsBridge bridge;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        loadingView = findViewById(R.id.loading);
        webView = findViewById(R.id.webview_component);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        bridge = new JsBridge(this);
        // Page scripts reach the bridge under the name "Android".
        webView.addJavascriptInterface(bridge, "Android");
        bridge.adManager.showSplash(this, savedInstanceState);
        bridge.adManager.loadBanner(findViewById(R.id.banner));
        // Splitting entry 0 on ">" and taking index 1 gives its url, so "Home>page.html" loads
        // "page.html". A url that itself contains ">" would be cut at that point.
        webView.loadUrl(MenuItems.welcomeEntries[0].split(">")[1]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MenuItems.menuEntries.length; i++) {
            // Each item's id and order equal its array index, which onOptionsItemSelected uses to
            // find the url again.
            menu.add(Menu.NONE, i, i, MenuItems.menuEntries[i].split(">")[0]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(this, FullscreenActivity.class);
        intent.setData(Uri.parse(MenuItems.menuEntries[item.getItemId()].split(">")[1]));
        startActivity(intent);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            bridge.adManager.showExitDialog("Do you want to exit?", this);
        }
    }

    /** Lets http and https links load in the page; hands any other link to the system. */
    public boolean handleUrl(Context context, String url) {
        // Returning false lets the WebView load web links itself. Any other scheme, such as
        // mailto:, goes to the system, and true tells the WebView to skip it.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }

}
