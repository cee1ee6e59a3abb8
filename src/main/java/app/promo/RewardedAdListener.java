/*
 * Reacts to rewarded-ad events for the RewardedVideo screen, mostly with short toasts. It writes
 * watchProgress on the RewardedVideo so w() can report whether a() ran, and reads the shared
 * SelectedProduct value in a() to decide what the reward unlocks. After b() shows the failure
 * toast it requests another ad with the same unit id.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.widget.Toast;

import c.e.b.a.g.a.Caa;
import c.e.b.a.g.a.Daa;
import c.e.b.a.g.a.eg;

import com.daemon.webview.RewardedVideo;
import com.masterprediksitogelhongkong.orientalinsurance.R;

public class RewardedAdListener implements c.e.b.a.a.g.c_2 {
    // The reward video in which the listener was created
    public final RewardedVideo video;

    public RewardedAdListener(RewardedVideo video) { this.video = video; }

    @Override
    public void A() {
        Toast.makeText(video.getBaseContext(), "Ad loaded.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void x() { Toast.makeText(video.getBaseContext(), "Ad opened.", Toast.LENGTH_SHORT).show(); }

    @Override
    public void e() {
        // watchProgress is 1 here and 2 once a() runs; w() reads it to tell a full view from a
        // partial one.
        video.watchProgress = 1;
        Toast.makeText(video.getBaseContext(), "Ad started.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void f() { Toast.makeText(video.getApplicationContext(), "Ad finished", Toast.LENGTH_SHORT).show(); }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void a(eg reward) {
        // Set before the coins and page load, so w() sees 2 whenever a() has run.
        video.watchProgress = 2;
        Toast.makeText(video.getBaseContext(), "You get More coins.", Toast.LENGTH_SHORT).show();
        RewardedVideo.addCoins(video, reward.a());

        // A String switch throws NullPointerException on null, so selectedProduct must stay
        // non-null; its starting empty string matches no case.
        switch (SelectedProduct.selectedProduct) {
            // The five premium products only clear the selection; they get coins but no page
            // change.
            case "PremCambodia":
                SelectedProduct.selectedProduct = "";
                break;
            case "PremBullseye":
                SelectedProduct.selectedProduct = "";
                break;
            case "PremiumHK":
                SelectedProduct.selectedProduct = "";
                break;
            case "PremiumSidney":
                SelectedProduct.selectedProduct = "";
                break;
            case "PremiumSgp":
                SelectedProduct.selectedProduct = "";
                break;
            case "Prediksi":
                // Prediksi and Bocoran rebuild the screen the same way: webview layout, refreshed
                // WebView reference, JavaScript on, their own page, then the banner.
                video.setContentView(R.layout.webview);
                RewardedVideo.setWebView(video, video.findViewById(R.id.webview_component));
                RewardedVideo.getWebView(video).getSettings().setJavaScriptEnabled(true);
                RewardedVideo.getWebView(video).loadUrl("https://blog.example/2019/08/prediksismuapasaran1.html?m=1");
                video.adManager.showBanner(video.findViewById(R.id.banner));
                // Clearing the selection after use means a later reward without a new button click
                // changes nothing.
                SelectedProduct.selectedProduct = "";
                break;
            case "Bocoran":
                video.setContentView(R.layout.webview);
                RewardedVideo.setWebView(video, video.findViewById(R.id.webview_component));
                RewardedVideo.getWebView(video).getSettings().setJavaScriptEnabled(true);
                RewardedVideo.getWebView(video).loadUrl("https://blog.example/2019/08/bocoransmuapasaran1.html?m=1");
                video.adManager.showBanner(video.findViewById(R.id.banner));
                SelectedProduct.selectedProduct = "";
                break;
        }
    }

    @Override
    public void w() {
        // Any value other than 2, including the 1 set by e() alone, counts as a partial view.
        if (video.watchProgress != 2) {
            Toast.makeText(video.getBaseContext(), "You are not watching full ad", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(video.getBaseContext(), "Thank you for watching full ad", Toast.LENGTH_LONG).show();
         }
    }

    @Override
    public void r() { Toast.makeText(video.getBaseContext(), "Ad left application.", Toast.LENGTH_SHORT).show(); }

    @Override
    public void b(int errorCode) {
        Toast.makeText(video.getBaseContext(), "Ad failed to load.", Toast.LENGTH_SHORT).show();

        // Request a new ad after the failure
        c.e.b.a.a.g.b_2 rewardedVideoAd = RewardedVideo.getRewardedAd(video);
        String adUnitId = video.getString(R.string.ad_unit_id);
        Caa requestBuilder = new Caa();
        requestBuilder.a("B3EEABB8EE11C2BE770B684D95219ECB");
        Daa adRequest = new Daa(requestBuilder);
        // Each failed load triggers one new request through this path.
        rewardedVideoAd.a(adUnitId, adRequest);
    }
}
