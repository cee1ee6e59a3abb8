package c.e.b.a.g.a;

import android.os.Bundle;

/**
 * Stand-in for AdMob's ad object behind the interstitial (i.a) and the banner view (g_2.a):
 * a load always succeeds, a show uses the loaded ad up.
 */
public class Eaa {

    public String adUnitId;

    private boolean loaded;

    private final Bundle metadata = new Bundle();

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(Daa request) {
        loaded = true;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
    }

    public Bundle a() {
        return metadata;
    }

}
