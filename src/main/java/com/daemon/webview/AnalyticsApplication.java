/*
 * Builds an event hit from category, action and label, and sends it to one tracker held for the
 * app's lifetime.
 */
package com.daemon.webview;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsApplication extends Application {

    private final Tracker tracker = new Tracker();

    /** Sends an event hit to the app's tracker. */
    public void trackEvent(String category, String action, String label) {
        // LinkedHashMap keeps put order, so the hit lists &t, &ec, &ea and &el in that order.
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        hit.put("&el", label);
        tracker.send(hit);
    }

}
