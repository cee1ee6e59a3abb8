/*
 * Runnable that JsBridge.AlertDelay posts with a delay; when it runs, it closes the loading
 * spinner and shows an OK alert carrying the stored message.
 */
package app.ads;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertController;

import b.a.a.n;

public class DelayedAlert implements Runnable {

    public final JsBridge owner;

    public final ProgressDialog dialog;

    public final String message;

    public DelayedAlert(JsBridge owner, ProgressDialog dialog, String message) {
        this.owner = owner;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        // Dismissing first keeps the spinner from sitting under the alert.
        dialog.dismiss();
        n.Builder builder = new n.Builder(owner.context);
        builder.a.o = "OK";
        builder.a.q = null;
        n alert = builder.a();
        AlertController controller = alert.c;
        // The message is stored on the controller and, when F already exists, is also written to
        // it directly.
        controller.f = message;
        if (controller.F != null) {
            controller.F.setText(message);
        }
        alert.show();
    }

}
