/*
 * Shows the stored coin balance, gives each product button its own click listener, then hides the
 * buttons and starts a countdown; only showMenuButtons makes them visible again. It creates one
 * rewarded ad object, attaches a RewardedAdListener and requests an ad at once. Each product
 * handler asks to show that ad and requests a new one when it is not ready. Coins live in the
 * private "appwebview" preferences under "coins". The static accessors let the helper classes read
 * and change the balance, the ad, the WebView and the remaining time.
 */
package com.daemon.webview;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.promo.BillingOpenClickListener;
import app.promo.BocoranClickListener;
import app.promo.PrediksiClickListener;
import app.promo.PremBullseyeClickListener;
import app.promo.PremCambodiaClickListener;
import app.promo.PremHKClickListener;
import app.promo.PremSgpClickListener;
import app.promo.PremSidneyClickListener;
import app.promo.RewardTimer;
import app.promo.RewardedAdListener;
import c.e.b.a.a.g.b_2;
import c.e.b.a.g.a.Caa;
import c.e.b.a.g.a.Daa;
import c.e.b.a.g.a.hg;
import com.masterprediksitogelhongkong.orientalinsurance.R;

/**
 * After a countdown, offers the products; each one plays a rewarded video, and the reward pays
 * coins and opens the chosen page.
 */
public class RewardedVideo extends Activity {

    // 1 once an ad starts, 2 once it has rewarded
    public int watchProgress;

    /**
     * Created in onCreate and null before it.
     */
    public AdManager adManager;

    private WebView webView;

    private hg rewardedAd;

    /**
     * Read and written only through the static accessors below.
     */
    private long timeRemaining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewarded_video);
        adManager = new AdManager(this);
        // The balance defaults to 0 when nothing is stored.
        showCoins(coins().getInt("coins", 0));
        findViewById(R.id.prediksi).setOnClickListener(new PrediksiClickListener(this));
        findViewById(R.id.bocoran).setOnClickListener(new BocoranClickListener(this));
        findViewById(R.id.prem_cambodia).setOnClickListener(new PremCambodiaClickListener(this));
        findViewById(R.id.prem_bullseye).setOnClickListener(new PremBullseyeClickListener(this));
        findViewById(R.id.prem_hk).setOnClickListener(new PremHKClickListener(this));
        findViewById(R.id.prem_sidney).setOnClickListener(new PremSidneyClickListener(this));
        findViewById(R.id.prem_sgp).setOnClickListener(new PremSgpClickListener(this));
        findViewById(R.id.subscribe).setOnClickListener(new BillingOpenClickListener(this));
        // Stays hidden until showMenuButtons is called.
        findViewById(R.id.menu_buttons).setVisibility(View.GONE);
        new RewardTimer(this, 10000, 1000, findViewById(R.id.countdown)).start();
        rewardedAd = new hg();
        rewardedAd.a(new RewardedAdListener(this));
        loadRewardedAd();
    }

    private void loadRewardedAd() {
        Caa requestBuilder = new Caa();
        requestBuilder.a("B3EEABB8EE11C2BE770B684D95219ECB");
        // Builds the request from a fixed string and the ad unit id in string resources. Each call
        // makes a fresh request object.
        rewardedAd.a(getString(R.string.ad_unit_id), new Daa(requestBuilder));
    }

    private void showRewardedAd() {
        // When rewardedAd.b() is false, the user sees a toast and a new load starts, so a later
        // tap can succeed.
        if (rewardedAd.b()) {
            rewardedAd.c();
        } else {
            Toast.makeText(this, "The video is not loaded yet.", Toast.LENGTH_SHORT).show();
            loadRewardedAd();
        }
    }

    /**
     * All seven product handlers behave alike, and each only calls showRewardedAd.
     */
    public void onPrediksiButtonClicked(View view) { showRewardedAd(); }

    public void onBocoranButtonClicked(View view) { showRewardedAd(); }

    public void onPremCambodiaButtonClicked(View view) { showRewardedAd(); }

    public void onPremBullseyeButtonClicked(View view) { showRewardedAd(); }

    public void onPremHKButtonClicked(View view) { showRewardedAd(); }

    public void onPremSidneyButtonClicked(View view) { showRewardedAd(); }

    public void onPremSgpButtonClicked(View view) { showRewardedAd(); }

    private SharedPreferences coins() {
        // Reading and addCoins use the same file and the same "coins" key, so they always see one
        // balance.
        return getSharedPreferences("appwebview", MODE_PRIVATE);
    }

    private void showCoins(int coins) {
        ((TextView) findViewById(R.id.coins)).setText("Coins: " + coins);
    }

    /**
     * Adds amount to the stored balance and shows the sum: 5 stored plus 10 writes and shows 15.
     * apply writes to disk in the background, but the new value can be read at once. A negative
     * amount subtracts, and int overflow wraps.
     */
    public static void addCoins(RewardedVideo video, int amount) {
        SharedPreferences settings = video.coins();
        int coins = settings.getInt("coins", 0) + amount;
        settings.edit().putInt("coins", coins).apply();
        video.showCoins(coins);
    }

    public static WebView getWebView(RewardedVideo video) { return video.webView; }

    public static void setWebView(RewardedVideo video, WebView webView) { video.webView = webView; }

    /**
     * Returns the same ad object under the b_2 type.
     */
    public static b_2 getRewardedAd(RewardedVideo video) { return video.rewardedAd; }

    /**
     * The only place where the hidden buttons are shown again.
     */
    public static void showMenuButtons(RewardedVideo video) {
        video.findViewById(R.id.menu_buttons).setVisibility(View.VISIBLE);
    }

    public static long getTimeRemaining(RewardedVideo video) { return video.timeRemaining; }

    public static void setTimeRemaining(RewardedVideo video, long timeRemaining) { video.timeRemaining = timeRemaining; }

}
