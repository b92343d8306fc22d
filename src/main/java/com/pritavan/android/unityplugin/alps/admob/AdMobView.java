/*
 * A FrameLayout that hosts one AdMob banner. Construction initializes MobileAds with the host's
 * app id and reads the ad unit id and size from XML attributes. Each attach to a window discards
 * any previous child, builds a fresh AdView with those settings, forwards its events to the AdMob
 * callback and requests an ad, while detach removes and destroys it. Size and unit id are set only
 * during construction, so changing them needs a new view.
 */
package com.pritavan.android.unityplugin.alps.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;

public class AdMobView extends FrameLayout {

	private AdSize adSize;
	private String adUnitId;
	private AdView adView;

	public AdMobView(Context context) {
		super(context);

		initAttributes(context, null);
	}

	public AdMobView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAttributes(context, attrs);
	}

	public AdMobView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initAttributes(context, attrs);
	}

	/**
	 * Throws if the host app defines no alps_admob_app_id string resource. attrs is null for a view
	 * made in code, which then has no adUnitId and a SMART_BANNER size.
	 */
	private void initAttributes(Context context, AttributeSet attrs) {
		int adMobAppId = context.getResources().getIdentifier("alps_admob_app_id", "string", context.getApplicationContext().getPackageName());
		if (adMobAppId == 0) {
			throw new RuntimeException("alps_admob_app_id hasn't been defined !");
		}

		MobileAds.initialize(context, context.getResources().getString(adMobAppId));

		// Attributes are read by a raw namespace string rather than styleable arrays; a missing
		// attribute gives null.
		adUnitId = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/com.pritavan.android.unityplugin.alps.admob", "adUnitId");

		adSize = AdSize.SMART_BANNER;
		String adSizeString = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/com.pritavan.android.unityplugin.alps.admob", "adSize");
		// The adSize string is matched by reflection against the names of AdSize's fields of type
		// AdSize, so adSize="BANNER" selects AdSize.BANNER; an unknown or missing name keeps
		// SMART_BANNER, and a failed read is only printed.
		for (Field fd : AdSize.class.getDeclaredFields()) {
			if (fd.getType() != AdSize.class) {
				continue;
			}

			if (adSizeString != null && adSizeString.equals(fd.getName())) {
				try {
					adSize = (AdSize) fd.get(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

		// Clearing children first stops a re-attach from stacking a second banner.
		removeAllViews();

		adView = new AdView(getContext());
		adView.setAdSize(adSize);
		adView.setAdUnitId(adUnitId);

        adView.setAdListener(new AdListener() {

			@Override
            public void onAdClosed() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobClosed(adUnitId);
            }

			@Override
            public void onAdFailedToLoad(int errorCode) {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobFailedToLoad(adUnitId, errorCode);
            }

			@Override
            public void onAdLeftApplication() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLeftApplication(adUnitId);
            }

			@Override
            public void onAdLoaded() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLoaded(adUnitId);
            }

			@Override
            public void onAdOpened() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobOpened(adUnitId);
            }

        });

		addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
    }

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		removeAllViews();

		// The AdView is destroyed on detach, and the next attach builds a new one.
		if (adView != null) {
			adView.destroy();
		}
	}

}
