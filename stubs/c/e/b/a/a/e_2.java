package c.e.b.a.a;

/** Stand-in for AdMob's ad size: g is the standard banner, 50 dp high. */
public class e_2 {

    public static final e_2 g = new e_2(50);

    public final int height;

    e_2(int height) {
        this.height = height;
    }

}
