package c.e.b.a.a;

import android.content.Context;

import c.e.b.a.g.a.Eaa;

/** Stand-in for AdMob's interstitial ad: a is its ad object, a(id) sets the ad unit id. */
public class i {

    public final Eaa a = new Eaa();

    public i(Context context) {
    }

    public void a(String adUnitId) {
        a.a(adUnitId);
    }

}
