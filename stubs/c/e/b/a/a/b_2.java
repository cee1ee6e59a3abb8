package c.e.b.a.a;

/** Stand-in for AdMob's ad listener: a(errorCode) when an ad fails to load. */
public abstract class b_2 {

    public void a(int errorCode) {
    }

}
