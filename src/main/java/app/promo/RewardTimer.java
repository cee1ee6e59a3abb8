/*
 * Countdown that shows the seconds left on a label at each tick and reveals RewardedVideo's menu
 * buttons when time runs out.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.daemon.webview.RewardedVideo;

public class RewardTimer extends CountDownTimer {
    public final RewardedVideo video;
    public final TextView timerLabel;

    public RewardTimer(RewardedVideo video, long millisInFuture, long countDownInterval, TextView timerLabel) {
        super(millisInFuture, countDownInterval);

        this.video = video;
        this.timerLabel = timerLabel;
    }

    @Override
    public void onFinish() {
        RewardedVideo.showMenuButtons(video);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction and +1 counts the partial second: 4300 ms gives 4 +
        // 1 = 5.
        RewardedVideo.setTimeRemaining(video, millisUntilFinished / 1000 + 1);
        timerLabel.setText("seconds remaining: " + RewardedVideo.getTimeRemaining(video));
    }
}
