/*
 * Click handler for the HK premium button that sets SelectedProduct, then forwards the click to
 * RewardedVideo.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.view.View;

import com.daemon.webview.RewardedVideo;

public class PremHKClickListener implements View.OnClickListener {
    public final RewardedVideo video;
    public PremHKClickListener(RewardedVideo video){ this.video = video; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onClick(View view){
        // The stored value is "PremiumHK", the label RewardedAdListener.a matches.
        SelectedProduct.selectedProduct = "PremiumHK";
        video.onPremHKButtonClicked(view);
    }
}
