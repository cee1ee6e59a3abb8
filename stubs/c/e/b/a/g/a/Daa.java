package c.e.b.a.g.a;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for AdMob's ad request, as its builder (Caa) made it. */
public class Daa {

    public final Set<String> testDevices;

    public Daa(Caa builder) {
        testDevices = new HashSet<>(builder.d);
    }

}
