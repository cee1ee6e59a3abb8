/*
 * Exposes methods to page JavaScript through @JavascriptInterface, all acting on the context given
 * at construction. Constructing the bridge also creates an AdManager, which runs that manager's
 * preference read and date check, and registers a DownloadCompleteReceiver for download-complete
 * broadcasts. The ad methods share AdManager's date gate, and download only enqueues a file whose
 * name resolves inside the public Downloads folder.
 */
package app.ads;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import java.io.File;
import java.io.IOException;

import b.a.a.n;

import com.daemon.webview.AnalyticsApplication;
import com.daemon.webview.BillingActivity;
import com.daemon.webview.RewardedVideo;
import com.startapp.android.publish.adsCommon.StartAppAd;

/* JavaScript interface exposed to the WebView page */

public class JsBridge {

    public DownloadManager downloadManager;

    /**
     * Holds only the id of the most recent enqueue; each download call overwrites it.
     */
    public long downloadId;

    /**
     * The application object cast to AnalyticsApplication; Event skips tracking when it is null.
     */
    public AnalyticsApplication analytics;

    public Context context;

    public AdManager adManager;


    public JsBridge(Context context) {
        this.context = context;

        adManager = new AdManager(context);
        analytics = (AnalyticsApplication) context.getApplicationContext();

        /** Register download receiver **/
        DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(this);
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Builds the same OK alert as DelayedAlert but shows it at once.
     */
    @JavascriptInterface
    public void Alert(String message) {
        n.Builder builder = new n.Builder(context);
        builder.a.o = "OK";
        builder.a.q = null;
        n alert = builder.a();
        AlertController controller = alert.c;
        controller.f = message;
        if (controller.F != null) {
            controller.F.setText(message);
        }
        alert.show();

    }

    /**
     * The interval is in milliseconds, so 1500 shows the alert about 1.5 s later; the
     * non-cancelable spinner stays up until then.
     */
    @JavascriptInterface
    public void AlertDelay(String message, int interval) {
        Handler myHandler = new Handler();
        ProgressDialog mDialog = new ProgressDialog(context);
        mDialog.setMessage("loading...");
        mDialog.setCancelable(false);
        mDialog.show();
        myHandler.postDelayed(new DelayedAlert(this, mDialog, message), interval);
    }

    @JavascriptInterface
    public void Toast(String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a StartApp ad directly, without the reload that showInt triggers through AdManager.
     */
    @JavascriptInterface
    public void showStart() {
        if (!AdManager.isAppActive()) {
            return;
        }

        StartAppAd.showAd(context);
    }

    @JavascriptInterface
    public void showInt() {
        adManager.showInterstitial();
    }

    @JavascriptInterface
    public void ShareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text is a store link built from this app's package name.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    @JavascriptInterface
    public void RateUs() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    @JavascriptInterface
    public void download(String link, String filename) {
        // A name that leaves Downloads returns silently, with no toast and no download.
        if (!isInsideDownloads(filename)) {
            return;
        }
        Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
        request.setShowRunningNotification(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * Canonical paths resolve ".." and symlinks, so "a/../b.txt" passes as "b.txt" and "../x"
     * fails. The separator suffix also rejects a sibling such as "../Downloads2/x" and an empty
     * name, because an empty name resolves to the base folder itself.
     */
    private static boolean isInsideDownloads(String filename) {
        if (filename == null) {
            return false;
        }
        try {
            File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getCanonicalFile();
            File target = new File(base, filename).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            // Any IOException during canonicalisation rejects the name.
            return false;
        }
    }

    @JavascriptInterface
    public void Event(String category, String action, String label) {
        if (analytics == null) return;
        analytics.trackEvent(category, action, label);
    }

    @JavascriptInterface
    public void SubscribeNow() {
        Intent intent = new Intent(context, BillingActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void RewardedVideo() {

        Intent intent = new Intent(context, RewardedVideo.class);
        context.startActivity(intent);

    }

}
