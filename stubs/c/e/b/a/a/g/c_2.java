package c.e.b.a.a.g;

import c.e.b.a.g.a.eg;

/**
 * Stand-in for AdMob's rewarded video listener: A loaded, x opened, e started, f completed,
 * a rewarded, w closed, r left the app, b failed to load.
 */
public interface c_2 {

    void A();

    void x();

    void e();

    void f();

    void a(eg reward);

    void w();

    void r();

    void b(int errorCode);

}
