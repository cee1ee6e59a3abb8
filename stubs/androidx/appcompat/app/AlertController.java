package androidx.appcompat.app;

import android.widget.TextView;

/**
 * Stand-in for appcompat's AlertController, as the app's alert dialog (b.a.a.n) uses it:
 * f is the message, F the message's TextView once the dialog shows.
 */
public class AlertController {

    public CharSequence f;

    public TextView F;

}
