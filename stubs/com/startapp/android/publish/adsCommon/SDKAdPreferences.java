package com.startapp.android.publish.adsCommon;

/** Stand-in for StartApp's ad preferences, which the app leaves at their defaults. */
public class SDKAdPreferences {
}
