/*
 * Click handler that opens BillingActivity from the RewardedVideo screen it was built with.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.daemon.webview.BillingActivity;
import com.daemon.webview.RewardedVideo;

public class BillingOpenClickListener implements View.OnClickListener {
    public final RewardedVideo video;

    public BillingOpenClickListener(RewardedVideo video) { this.video = video; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onClick(View view){
        // The RewardedVideo doubles as the Context for this explicit Intent, so BillingActivity
        // opens above it.
        Intent i = new Intent( video, BillingActivity.class );
        video.startActivity( i );
    }
}
