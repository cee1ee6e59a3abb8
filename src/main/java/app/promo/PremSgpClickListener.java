/*
 * Click handler for the Sgp premium button that sets SelectedProduct, then forwards the click to
 * RewardedVideo.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.view.View;

import com.daemon.webview.RewardedVideo;

public class PremSgpClickListener implements View.OnClickListener {
    public final RewardedVideo video;
    public PremSgpClickListener(RewardedVideo video){ this.video = video; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onClick(View view){
        // The stored value is "PremiumSgp", the label RewardedAdListener.a matches.
        SelectedProduct.selectedProduct = "PremiumSgp";
        video .onPremSgpButtonClicked(view);
    }
}
