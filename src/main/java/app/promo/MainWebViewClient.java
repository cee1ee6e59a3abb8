/*
 * WebViewClient for MainActivity that shows its loadingView while a page loads and leaves link
 * handling to MainActivity.handleUrl.
 */
package app.promo;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daemon.webview.MainActivity;

public class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public MainWebViewClient(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Hidden after each finished page; onPageStarted makes it visible again for the next one.
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Passing on handleUrl's result means true keeps the WebView from loading the URL itself,
        // while false lets it load.
        return activity.handleUrl(activity, url);
    }
}
