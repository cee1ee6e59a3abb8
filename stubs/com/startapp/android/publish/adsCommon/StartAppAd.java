package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

/** Stand-in for StartApp's full-screen ads: each one shown is a toast that says which. */
public class StartAppAd {

    public static void showAd(Context context) {
        Toast.makeText(context, "StartApp ad", Toast.LENGTH_SHORT).show();
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
        Toast.makeText(activity, "StartApp splash", Toast.LENGTH_SHORT).show();
    }

}
