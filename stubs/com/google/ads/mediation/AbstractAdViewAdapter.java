package com.google.ads.mediation;

import c.e.b.a.a.i;
import c.e.b.a.g.a.mg;

/** Stand-in for AdMob's mediation adapter: e is its ad, f_3 the SDK's mediation listener. */
public abstract class AbstractAdViewAdapter {

    public i e;

    public mg f_3;

}
