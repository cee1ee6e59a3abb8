/*
 * Reacts to download-complete broadcasts with a short toast, but only when the broadcast's
 * download id equals the bridge's current downloadId.
 */
package app.ads;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Tells the user when the bridge's download is complete. */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    public final JsBridge bridge;

    public DownloadCompleteReceiver(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the id extra reads as -1, so it matches only when downloadId is also
        // -1.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == bridge.downloadId) {
            Toast.makeText(context, "Download complete", Toast.LENGTH_SHORT).show();
        }
    }

}
