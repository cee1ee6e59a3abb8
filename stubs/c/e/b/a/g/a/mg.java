package c.e.b.a.g.a;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** Stand-in for AdMob's mediation rewarded-video listener, which the SDK hands to an adapter. */
public interface mg {

    void c(AbstractAdViewAdapter adapter);

    void a(AbstractAdViewAdapter adapter, eg reward);

    void a(AbstractAdViewAdapter adapter, int error);

    void g(AbstractAdViewAdapter adapter);

    void f(AbstractAdViewAdapter adapter);

    void b(AbstractAdViewAdapter adapter);

    void a(AbstractAdViewAdapter adapter);

    void d(AbstractAdViewAdapter adapter);

    void a(Bundle extras);

}
