/*
 * Extends a_2 and, when a() fires, passes the Bundle from e.a.a() to the adapter's f_3 object, but
 * only when both e and f_3 are set.
 */
package app.velmetro;

import android.os.Bundle;

import c.e.b.a.a.g.a_2;
import c.e.b.a.a.i;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdOpenBridge extends a_2 {

    public final AbstractAdViewAdapter adapter;

    public AdOpenBridge(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        i ad = adapter.e;
        if (ad != null) {
            // If either is null the callback does nothing, for example after AdEventBridge.w() has
            // cleared e.
            if (adapter.f_3 != null) {
                Bundle extras = ad.a.a();
                adapter.f_3.a(extras);
            }
        }
    }

}
