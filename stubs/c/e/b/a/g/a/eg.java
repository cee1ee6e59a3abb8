package c.e.b.a.g.a;

/** Stand-in for AdMob's reward item: a() is its amount. */
public class eg {

    private final int amount;

    public eg(int amount) {
        this.amount = amount;
    }

    public int a() {
        return amount;
    }

}
