/*
 * Preference row showing the rateit layout, whose rateit image, when present, opens this app's
 * store page on tap; the static opener is also used by RateItIconPreference.
 */
package com.bradavex.libpref;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RateItPreference extends Preference implements View.OnClickListener {

    public RateItPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.rateit);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        ImageView ivRateIt = view.findViewById(R.id.rateit);

            if (ivRateIt != null) {
                ivRateIt.setClickable(true);
                ivRateIt.setOnClickListener(this);
            }

    }

    @Override
    public void onClick(View v) {
        openStorePage(getContext());
    }

    /**
     * Opens this app's page in the store.
     */
    static void openStorePage(Context context) {
        // Builds a market: address from this app's package name; if no installed activity can
        // handle it, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }


}
