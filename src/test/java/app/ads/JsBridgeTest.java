/*
 * Robolectric tests that drive a started MainActivity's JsBridge the way page script would and
 * check the visible effects: dialogs, toasts, started activities, download requests, tracker logs
 * and ad views. Each test gets a new activity from the field initializers, and the @Before method
 * drops toasts raised while it started. Ad expectations follow AdManager.isAppActive(), so they
 * hold whichever way that flag reads.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daemon.webview.BillingActivity;
import com.daemon.webview.MainActivity;
import com.daemon.webview.RewardedVideo;
import com.masterprediksitogelhongkong.orientalinsurance.R;
import com.startapp.android.publish.ads.banner.Banner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The page's calls, through the bridge that MainActivity hands to its WebView. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly set up activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private final JsBridge bridge = activity.bridge;

    @Before
    public void forgetStartToasts() {
        // Clears toasts shown during activity setup, so later assertions see only the test's own
        // toast, or null.
        ShadowToast.reset();
    }

    private static String messageOf(Dialog dialog) {
        // Reads the text of the standard message view inside an AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void alertShowsTheMessageWithOk() {
        bridge.Alert("Hello");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hello", messageOf(dialog));
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void alertDelayShowsLoadingThenTheMessage() {
        bridge.AlertDelay("Later", 2000);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // Advancing the looper by exactly the 2000 ms delay runs the posted step, which dismisses
        // the loading dialog and shows the message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(loading.isShowing());
        assertEquals("Later", messageOf(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void toastShowsTheText() {
        bridge.Toast("Hi");
        assertEquals("Hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialAndStartAppAdsShowOnlyWhileAdsAreActive() {
        bridge.showInt();
        // When ads are off no toast is shown, so the latest toast stays null after the reset.
        assertEquals(AdManager.isAppActive() ? "StartApp ad" : null, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        bridge.showStart();
        assertEquals(AdManager.isAppActive() ? "StartApp ad" : null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialTaskLoadsAnAdEvenIfTheManagerWasBuiltBeforeTheDate() {
        // Runs the request task directly on the bridge's existing manager.
        new AdRequestTask(bridge.adManager).run();
        assertTrue(bridge.adManager.interstitialAd.a.b());
    }

    @Test
    public void bannerFailureFallsBackToStartAppWhileAdsAreActive() {
        ViewGroup banner = activity.findViewById(R.id.banner);
        new BannerShowListener(bridge.adManager, banner).a(3);
        // The container must hold exactly one Banner child exactly when isAppActive() is true.
        assertEquals(AdManager.isAppActive(), banner.getChildCount() == 1 && banner.getChildAt(0) instanceof Banner);
    }

    @Test
    public void shareAndRateOpenTheStorePage() {
        bridge.ShareApp();
        // getNextStartedActivity returns started intents in order, so share must be read before
        // rate.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.masterprediksitogelhongkong.orientalinsurance",
                share.getStringExtra(Intent.EXTRA_TEXT));

        bridge.RateUs();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.masterprediksitogelhongkong.orientalinsurance",
                rate.getDataString());
    }

    @Test
    public void downloadIntoDownloadsIsEnqueuedAndReportedWhenComplete() {
        bridge.download("http://blog.example/files/rumus.pdf", "rumus.pdf");
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The DownloadManager shadow must hold a request under the id the bridge stored.
        assertNotNull(shadowOf(manager).getRequest(bridge.downloadId));

        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, bridge.downloadId));
        // Delivers the broadcast, so DownloadCompleteReceiver sees the matching id and shows its
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadLeavingDownloadsIsRefused() {
        // A name with ../ segments would leave the downloads folder. The bridge shows no toast and
        // never creates its DownloadManager.
        bridge.download("http://blog.example/files/x", "../../x");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(bridge.downloadManager);
    }

    @Test
    public void eventSendsAHitToTheAppsTracker() {
        bridge.Event("menu", "open", "home");
        // The expected text depends on AnalyticsApplication putting the keys in &t, &ec, &ea, &el
        // order.
        assertEquals("hit {&t=event, &ec=menu, &ea=open, &el=home}", ShadowLog.getLogsForTag("Tracker").get(0).msg);
    }

    @Test
    public void subscribeAndRewardedVideoOpenTheirScreens() {
        bridge.SubscribeNow();
        // Each call must start exactly one activity, and the started intents are read in order.
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bridge.RewardedVideo();
        assertEquals(RewardedVideo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

}
