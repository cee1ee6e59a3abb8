/*
 * WebViewClient that keeps link navigation inside the WebView.
 */
package app.promo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daemon.webview.FullscreenActivity;

public class FullscreenWebViewClient extends WebViewClient {
    public FullscreenWebViewClient(FullscreenActivity activity) {
        super();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading here and returning true keeps the system from opening the link elsewhere.
        view.loadUrl(url);
        return true;
    }
}
