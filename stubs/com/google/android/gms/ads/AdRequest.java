/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
 * serve. No network: a load with a non-empty ad unit id succeeds at once, an empty or missing one
 * fails with ERROR_CODE_INVALID_REQUEST.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    /** Serves any non-empty ad unit id at once and tells the listener; returns whether it loaded. */
    boolean load(String adUnitId, AdListener listener) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return false;
        }
        listener.onAdLoaded();
        return true;
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
