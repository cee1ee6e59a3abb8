package c.e.b.a.a.g;

/** Stand-in for AdMob's rewarded ad metadata listener: a() when the metadata changes. */
public abstract class a_2 {

    public abstract void a();

}
