/*
 * Robolectric tests that drive MainActivity through its web view's client callbacks, its options
 * menu and its back key, and read the results from Robolectric shadows. JUnit builds a new test
 * instance for each test method, so each test gets a fresh activity from the field below, already
 * carried through create, start and resume. Started screens are read from the shadow's queue of
 * next started intents, and dialogs from the latest alert dialog the shadow recorded.
 */
package com.daemon.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new activity per test instance means no web view history, started intent or dialog carries
     * from one test to the next.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void showsTheWelcomePageWithTheBridge() {
        assertEquals("http://blog.example/p/halamanreview.html", shadowOf(activity.webView).getLastLoadedUrl());
        // assertSame checks identity, so the test fails if a second bridge object, rather than the
        // activity's own, is registered under "Android".
        assertSame(activity.bridge, shadowOf(activity.webView).getJavascriptInterface("Android"));
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void loadingViewShowsWhileAPageLoads() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // The client callbacks are called directly, with a null favicon, because no real page load
        // happens under Robolectric.
        client.onPageStarted(activity.webView, "http://blog.example/", null);
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        client.onPageFinished(activity.webView, "http://blog.example/");
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void menuEntryOpensItsPageFullScreen() {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Eight entries are expected, and the rest of the test follows the one at index 2.
        assertEquals(8, menu.size());
        assertEquals("Tafsir Mimpi", menu.getItem(2).getTitle().toString());

        activity.onOptionsItemSelected(menu.getItem(2));
        // The intent that the selection started is fed into a new FullscreenActivity, so the test
        // checks what that screen loads from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FullscreenActivity fullscreen = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        // The page is taken as the first child of the content frame, so FullscreenActivity must
        // set its WebView as the content view itself.
        WebView page = (WebView) ((ViewGroup) fullscreen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://blog.example/2018/04/arti-mimpi.html", shadowOf(page).getLastLoadedUrl());
        // A true return means the client handled the link; the last loaded URL then shows it was
        // loaded in the same page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://blog.example/next"));
        assertEquals("http://blog.example/next", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void webLinksLoadInThePageAndOthersGoToTheSystem() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // A false return lets the WebView load an http or https link itself, and no intent is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://blog.example/x.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any other scheme returns true and goes out as an ACTION_VIEW intent that carries the URL
        // unchanged.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:someone@blog.example"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mailto:someone@blog.example", intent.getDataString());
    }

    @Test
    public void backGoesBackInTheHistory() {
        // With history to go back to, back steps one page back and shows no dialog.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitDialogNoStaysAndYesLeaves() {
        // Without history, back asks for confirmation rather than finishing at once.
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismiss that the click queued take effect before
        // isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The first dialog is gone, so a second back press opens a new one, which is fetched
        // again.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

}
