/*
 * Click handler for the PremCambodia button that sets SelectedProduct to "PremCambodia" and
 * forwards the click to RewardedVideo.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.view.View;

import com.daemon.webview.RewardedVideo;

public class PremCambodiaClickListener implements View.OnClickListener{
    public final RewardedVideo video;
    public PremCambodiaClickListener(RewardedVideo video){ this.video = video; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onClick(View view){
        // RewardedAdListener.a only clears this value for this product.
        SelectedProduct.selectedProduct = "PremCambodia";
        video.onPremCambodiaButtonClicked(view);
    }
}
