/*
 * Click handler for the PremBullseye button that sets SelectedProduct to "PremBullseye" and
 * forwards the click to RewardedVideo.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.view.View;

import com.daemon.webview.RewardedVideo;

public class PremBullseyeClickListener implements View.OnClickListener{
    public final RewardedVideo video;
    public PremBullseyeClickListener(RewardedVideo video){ this.video = video; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onClick(View view){
        // RewardedAdListener.a only clears this value for this product.
        SelectedProduct.selectedProduct = "PremBullseye";
        video.onPremBullseyeButtonClicked(view);
    }
}
