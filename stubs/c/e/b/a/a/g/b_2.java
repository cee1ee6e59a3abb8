package c.e.b.a.a.g;

/** Stand-in for AdMob's rewarded video ad: a(listener), b() loaded, c() show. */
public interface b_2 {

    void a(c_2 listener);

    boolean b();

    void c();

}
