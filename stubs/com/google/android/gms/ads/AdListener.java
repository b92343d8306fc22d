/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
 * serve. No network: a load with a non-empty ad unit id succeeds at once, an empty or missing one
 * fails with ERROR_CODE_INVALID_REQUEST.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
