/*
 * Robolectric tests for RewardedVideo, a screen that counts down, then shows product buttons that
 * each play a rewarded ad, credit coins and then either open a page or just clear the chosen
 * product. The coin balance is read from the "appwebview" shared preferences under "coins". The ad
 * listener and the two bridge classes are also called directly, to check the toasts, the reloading
 * of an ad and the order of callbacks passed on to a mediation listener. One watched ad is
 * expected to add ten coins.
 */
package com.daemon.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.promo.RewardedAdListener;
import app.promo.SelectedProduct;
import app.velmetro.AdEventBridge;
import app.velmetro.AdOpenBridge;
import c.e.b.a.a.i;
import c.e.b.a.g.a.eg;
import c.e.b.a.g.a.mg;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.masterprediksitogelhongkong.orientalinsurance.R;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    private final RewardedVideo video = Robolectric.setupActivity(RewardedVideo.class);

    /**
     * Gives 0 when no balance has been saved yet.
     */
    private int coins() {
        return video.getSharedPreferences("appwebview", Context.MODE_PRIVATE).getInt("coins", 0);
    }

    @Test
    public void countdownBringsTheProductsBack() {
        View products = video.findViewById(R.id.menu_buttons);
        assertEquals(View.GONE, products.getVisibility());
        // After 1.5 seconds of main-looper time the label reads 9 and the buttons are still
        // hidden; ten more seconds run the countdown out and show them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("seconds remaining: 9", ((TextView) video.findViewById(R.id.countdown)).getText().toString());
        assertEquals(View.GONE, products.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, products.getVisibility());
    }

    @Test
    public void rewardForPrediksiAndBocoranPaysAndOpensThePage() {
        String[][] products = {{"Prediksi", "prediksismuapasaran1"}, {"Bocoran", "bocoransmuapasaran1"}};
        int[] buttons = {R.id.prediksi, R.id.bocoran};
        // Each product gets its own fresh activity, yet the expected balance goes 10 then 20,
        // because the saved coins persist between activities within one test.
        for (int n = 0; n < 2; n++) {
            RewardedVideo video = Robolectric.setupActivity(RewardedVideo.class);
            video.findViewById(buttons[n]).performClick();
            assertEquals(10 * (n + 1), video.getSharedPreferences("appwebview", Context.MODE_PRIVATE).getInt("coins", 0));
            // The expected URL is built from the product's second column, e.g.
            // "bocoransmuapasaran1", plus ".html?m=1".
            assertEquals("https://blog.example/2019/08/" + products[n][1] + ".html?m=1",
                    shadowOf(RewardedVideo.getWebView(video)).getLastLoadedUrl());
            assertNotNull(video.findViewById(R.id.banner));
            // selectedProduct is static, so the test checks that it is back to the empty string
            // after every reward.
            assertEquals("", SelectedProduct.selectedProduct);
            assertEquals("Thank you for watching full ad", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void rewardForAPremiumChoicePaysAndClearsTheChoice() {
        video.findViewById(R.id.prem_hk).performClick();
        assertEquals(10, coins());
        assertEquals("Coins: 10", ((TextView) video.findViewById(R.id.coins)).getText().toString());
        assertEquals("", SelectedProduct.selectedProduct);
        // A premium choice only credits coins and updates the label; no web view is made, so
        // getWebView gives null.
        assertNull(RewardedVideo.getWebView(video));
    }

    @Test
    public void closingBeforeTheRewardSaysTheAdWasNotWatched() {
        RewardedAdListener listener = new RewardedAdListener(video);
        // Calling e and then w, with no reward call between them, must end in the not-watched
        // toast.
        listener.e();
        listener.w();
        assertEquals("You are not watching full ad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnloadedAdIsRequestedAgain() {
        // The first c() leaves b() false; the click must then toast and start a new load, which
        // the true b() confirms.
        RewardedVideo.getRewardedAd(video).c();
        assertFalse(RewardedVideo.getRewardedAd(video).b());
        video.onPremSgpButtonClicked(null);
        assertTrue(ShadowToast.showedToast("The video is not loaded yet."));
        assertTrue(RewardedVideo.getRewardedAd(video).b());

        RewardedVideo.getRewardedAd(video).c();
        // A b call with error code 3 must both toast the failure and request a fresh ad.
        new RewardedAdListener(video).b(3);
        assertTrue(ShadowToast.showedToast("Ad failed to load."));
        assertTrue(RewardedVideo.getRewardedAd(video).b());
    }

    @Test
    public void subscribeOpensTheBillingScreen() {
        video.findViewById(R.id.subscribe).performClick();
        assertEquals(BillingActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bridgesRelayTheAdsEventsToTheMediationListener() {
        // Each recorded entry is the method name with its arguments; for a two-argument call the
        // adapter is dropped, so a reward or error code shows, e.g. a(adapter, 3) is recorded as
        // "a[3]".
        List<String> calls = new ArrayList<>();
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
        // A dynamic proxy implements mg, so every callback is recorded without writing out each
        // method.
        adapter.f_3 = (mg) Proxy.newProxyInstance(mg.class.getClassLoader(), new Class<?>[] {mg.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.asList(args).subList(args.length == 2 ? 1 : 0, args.length));
                    return null;
                });
        // AdOpenBridge forwards the metadata bundle of the adapter's ad object, so e must be set.
        adapter.e = new i(video);
        eg reward = new eg(5);
        AdEventBridge events = new AdEventBridge(adapter);
        events.A();
        events.x();
        events.e();
        events.f();
        events.a(reward);
        events.r();
        events.b(3);
        // The expected list fixes mapping and order: A to c, x to d, e to g, f to f, the reward to
        // a, r to b and b(3) to a with the code.
        assertEquals(Arrays.asList("c[" + adapter + "]", "d[" + adapter + "]", "g[" + adapter + "]", "f[" + adapter + "]",
                "a[" + reward + "]", "b[" + adapter + "]", "a[3]"), calls);

        calls.clear();
        Bundle metadata = adapter.e.a.a();
        // The metadata bundle is passed on as a single-argument a call.
        new AdOpenBridge(adapter).a();
        assertEquals(Arrays.asList("a[" + metadata + "]"), calls);

        calls.clear();
        // w is relayed as a(adapter) and then clears adapter.e; with e null, a later AdOpenBridge
        // call records nothing, so the list stays at one entry.
        events.w();
        assertEquals(Arrays.asList("a[" + adapter + "]"), calls);
        assertNull(adapter.e);
        new AdOpenBridge(adapter).a();
        assertEquals(1, calls.size());
    }

}
