/*
 * Keeps one shared interstitial ad and the last requested ad unit id. load creates and requests a
 * new ad whose listener forwards each event, tagged with that id, to the AdMob callback. show
 * either displays a loaded ad or reports not-ready.
 */
package com.pritavan.android.unityplugin.alps.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial {

	private static InterstitialAd interstitialAd;
	private static String lastAdUnitId;

	public static void load(Context ctx, final String adUnitId) {
		lastAdUnitId = adUnitId;

		interstitialAd = new InterstitialAd(ctx);
		interstitialAd.setAdUnitId(adUnitId);

		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobClosed(adUnitId);

				// Requesting again on close keeps a fresh ad ready for the next show.
				interstitialAd.loadAd(new AdRequest.Builder().build());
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

		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public static void show() {
		if (interstitialAd == null) {
			AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobNotReady(lastAdUnitId);
		} else if (interstitialAd.isLoaded() == false) {
			AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobNotReady(lastAdUnitId);

			interstitialAd.loadAd(new AdRequest.Builder().build());
		} else {
			interstitialAd.show();
		}
	}

}
