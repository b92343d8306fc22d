/*
 * Stand-in for the third-party ad host com.mobbanana.host.MobAssist, which no registry serves:
 * showing its interstitial only logs one line (tag "MobAssist").
 */
package com.mobbanana.host;

import android.util.Log;

public class MobAssist {

    private MobAssist() {
    }

    public static void showOtherInsert() {
        Log.i("MobAssist", "showOtherInsert: interstitial shown");
    }
}
