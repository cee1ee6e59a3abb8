package c.e.b.a.a.g;

import c.e.b.a.g.a.Daa;

/** Stand-in for AdMob's rewarded video ad: a(listener), a(adUnitId, request) load, b() loaded, c() show. */
public interface b_2 {

    void a(c_2 listener);

    void a(String adUnitId, Daa request);

    boolean b();

    void c();

}
