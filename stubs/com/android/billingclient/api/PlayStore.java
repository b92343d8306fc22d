/*
 * Stand-in for the Play Billing Library (com.android.billingclient.api), which Maven Central does
 * not serve. It answers from PlayStore, an in-memory store that stands in for Google Play.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The store's side, one per process: a catalogue that its user fills (as a developer would in the
 * store's console), the purchases made and the skus owned. It does not pay: buyers cancel unless
 * a test's own call to setPays(true) says otherwise.
 */
public final class PlayStore {

    private static final Map<String, SkuDetails> catalogue = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final List<Purchase> history = new ArrayList<>();
    private static boolean pays;

    private PlayStore() {
    }

    public static synchronized void addSku(String sku, String title, String description, String price) {
        catalogue.put(sku, new SkuDetails(sku, title, description, price));
    }

    public static synchronized void setPays(boolean pays) {
        PlayStore.pays = pays;
    }

    /** Empties the catalogue and the purchases, and stops paying. */
    public static synchronized void clear() {
        catalogue.clear();
        owned.clear();
        history.clear();
        pays = false;
    }

    static synchronized List<SkuDetails> details(List<String> skus) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            if (catalogue.containsKey(sku)) {
                details.add(catalogue.get(sku));
            }
        }
        return details;
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(owned.values());
    }

    static synchronized List<Purchase> history() {
        return new ArrayList<>(history);
    }

    static synchronized boolean owns(String sku) {
        return owned.containsKey(sku);
    }

    /** Records a purchase with the current time and a fresh token, or returns null when unpaid. */
    static synchronized Purchase buy(String sku) {
        if (!pays) {
            return null;
        }
        // The catalogue and ownership are not checked, so an owned sku is bought again and its
        // purchase replaced, where Google Play answers ITEM_ALREADY_OWNED.
        Purchase purchase = new Purchase(sku, System.currentTimeMillis(), UUID.randomUUID().toString());
        owned.put(sku, purchase);
        history.add(purchase);
        return purchase;
    }

    /** Ends the ownership that the token proves; false when no owned purchase has it. */
    static synchronized boolean consume(String purchaseToken) {
        for (Purchase purchase : owned.values()) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                owned.remove(purchase.getSku());
                return true;
            }
        }
        return false;
    }
}
