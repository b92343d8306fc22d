/*
 * Preference row that opens this app's store page through RateItPreference when tapped, returning
 * false so the click is not reported as handled.
 */
package com.bradavex.libpref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

public class RateItIconPreference extends Preference implements Preference.OnPreferenceClickListener {

    public RateItIconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        RateItPreference.openStorePage(getContext());
        return false;
    }


}
