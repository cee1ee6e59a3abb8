package c.e.b.a.g.a;

import c.e.b.a.a.g.b_2;
import c.e.b.a.a.g.c_2;

/**
 * Stand-in for AdMob's rewarded video ad: a load always succeeds and says so to the listener;
 * showing the loaded ad plays it whole, rewards rewardAmount and uses the ad up.
 */
public class hg implements b_2 {

    /** The amount that each ad watched to its end rewards. */
    public static int rewardAmount = 10;

    private c_2 listener;

    private boolean loaded;

    @Override
    public void a(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a(String adUnitId, Daa request) {
        loaded = true;
        listener.A();
    }

    @Override
    public boolean b() {
        return loaded;
    }

    @Override
    public void c() {
        loaded = false;
        listener.x();
        listener.e();
        listener.f();
        listener.a(new eg(rewardAmount));
        listener.w();
    }

}
