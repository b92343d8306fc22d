/*
 * Wraps the rewarded-video instance from MobileAds with a load and show flow. load records the ad
 * unit id, attaches a listener that forwards each video event, including rewards with their type
 * and amount, to the AdMob callback, and then requests an ad. show plays a loaded video, or
 * reports not-ready and requests again.
 */
package com.pritavan.android.unityplugin.alps.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdMobRewardedVideo {

	private static RewardedVideoAd rewardedVideoAd;
	private static String lastAdUnitId;

	public static void load(Context ctx, final String adUnitId) {
		lastAdUnitId = adUnitId;

		// The earlier instance is destroyed before a new one is fetched and given a listener.
		if (rewardedVideoAd != null) {
			rewardedVideoAd.destroy(ctx);
		}

		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(ctx);
		rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

			@Override
			public void onRewarded(RewardItem item) {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobVideoRewarded(adUnitId, item.getType(), item.getAmount());
			}

			@Override
			public void onRewardedVideoAdClosed() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobClosed(adUnitId);

				// The video is reloaded with the captured adUnitId once it closes, so another can
				// be shown without calling load again.
				rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int errorCode) {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobFailedToLoad(adUnitId, errorCode);
			}

			@Override
			public void onRewardedVideoAdLeftApplication() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLeftApplication(adUnitId);
			}

			@Override
			public void onRewardedVideoAdLoaded() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobLoaded(adUnitId);
			}

			@Override
			public void onRewardedVideoAdOpened() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobOpened(adUnitId);
			}

			@Override
			public void onRewardedVideoCompleted() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobVideoComplete(adUnitId);
			}

			@Override
			public void onRewardedVideoStarted() {
				AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobVideoStart(adUnitId);
			}

		});

		rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
	}

	public static void show() {
		if (rewardedVideoAd == null) {
			AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobNotReady(lastAdUnitId);
		} else if (rewardedVideoAd.isLoaded() == false) {
			AlpsAdMobInterface.getAlpsAdMobCallback().onAdMobNotReady(lastAdUnitId);

			// This retry uses lastAdUnitId, which holds the id from the most recent load.
			rewardedVideoAd.loadAd(lastAdUnitId, new AdRequest.Builder().build());
		} else {
			rewardedVideoAd.show();
		}
	}

}
