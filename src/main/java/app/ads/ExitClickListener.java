/*
 * Click handler for the exit dialog's confirm button that closes the dialog and finishes the
 * activity passed to AdManager.showExitDialog; the manager argument is not kept.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ExitClickListener(AdManager manager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing before finish removes the dialog window before the activity goes away.
        dialog.dismiss();
        activity.finish();
    }

}
