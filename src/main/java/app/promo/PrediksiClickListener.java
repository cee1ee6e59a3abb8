/*
 * Click handler for the Prediksi button that stores "Prediksi" in SelectedProduct, then passes the
 * click to RewardedVideo.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.view.View;

import com.daemon.webview.RewardedVideo;

public class PrediksiClickListener implements View.OnClickListener{
    public final RewardedVideo video;
    public PrediksiClickListener(RewardedVideo video){ this.video = video; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onClick(View view){
        // RewardedAdListener.a matches this exact string to load its page.
        SelectedProduct.selectedProduct = "Prediksi";
        video.onPrediksiButtonClicked(view);
    }
}
