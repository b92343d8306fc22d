/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
 * serve. No network: a load with a non-empty ad unit id succeeds at once, an empty or missing one
 * fails with ERROR_CODE_INVALID_REQUEST.
 */
package com.google.android.gms.ads;

public class AdSize {

    /**
     * No width or height, unlike the SDK's BANNER of 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
