/*
 * Stand-in for the Play Billing Library (com.android.billingclient.api), which Maven Central does
 * not serve. It answers from PlayStore, an in-memory store that stands in for Google Play.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
