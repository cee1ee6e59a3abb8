/*
 * Click handler for the Sidney premium button that sets SelectedProduct, then forwards the click
 * to RewardedVideo.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.view.View;

import com.daemon.webview.RewardedVideo;

public class PremSidneyClickListener implements View.OnClickListener{
    public final RewardedVideo video;
    public PremSidneyClickListener(RewardedVideo video){ this.video = video; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onClick(View view){
        // The stored value is "PremiumSidney", the label RewardedAdListener.a matches.
        SelectedProduct.selectedProduct = "PremiumSidney";
        video.onPremSidneyButtonClicked(view);
    }
}
