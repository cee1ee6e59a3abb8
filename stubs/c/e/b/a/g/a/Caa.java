package c.e.b.a.g.a;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for AdMob's ad request builder: d holds the test devices. */
public class Caa {

    public final Set<String> d = new HashSet<>();

    public Caa a(String testDevice) {
        d.add(testDevice);
        return this;
    }

}
