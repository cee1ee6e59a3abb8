/*
 * Click handler for the Bocoran button that records the choice in SelectedProduct before passing
 * the click to RewardedVideo.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.view.View;

import com.daemon.webview.RewardedVideo;

public class BocoranClickListener implements View.OnClickListener{
    public final RewardedVideo video;
    public BocoranClickListener(RewardedVideo video){ this.video = video; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onClick(View view){
        // RewardedAdListener.a reads this to choose a page.
        SelectedProduct.selectedProduct = "Bocoran";
        video.onBocoranButtonClicked(view);
    }
}
