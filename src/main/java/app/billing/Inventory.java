package app.billing;

import java.util.HashMap;
import java.util.Map;

/** The owned purchases, by sku. */
public class Inventory {

    public final Map<String, Purchase> purchaseMap = new HashMap<>();

}
