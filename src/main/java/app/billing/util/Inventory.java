package app.billing.util;

import java.util.HashMap;
import java.util.Map;

/** The purchases the billing service reports as owned, by SKU (only those whose signature verified). */
public class Inventory {
    /**
     * Holds one entry per SKU; a later purchase of the same SKU replaces the earlier one.
     */
    public Map<String, Purchase> purchaseMap = new HashMap<>();

    @Override
    public String toString() {
        return "Inventory" + purchaseMap.keySet();
    }
}
