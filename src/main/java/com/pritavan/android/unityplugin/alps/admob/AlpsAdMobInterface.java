/*
 * Holds the single ad callback that the AdMob wrappers report to, behind a static getter and
 * setter. Every event passes the ad unit id it concerns.
 */
package com.pritavan.android.unityplugin.alps.admob;

/**
 * Holds the host's ad callback. Until the host sets its own, events go to a callback that does
 * nothing.
 */
public class AlpsAdMobInterface {

	/**
	 * Events that arrive before setAlpsAdMobCallback are dropped by this no-op callback.
	 */
	private static AlpsAdMobCallback callback = new AlpsAdMobCallback() {

		@Override
		public void onAdMobClosed(String adUnitId) {
		}

		@Override
		public void onAdMobFailedToLoad(String adUnitId, int errorCode) {
		}

		@Override
		public void onAdMobLeftApplication(String adUnitId) {
		}

		@Override
		public void onAdMobLoaded(String adUnitId) {
		}

		@Override
		public void onAdMobOpened(String adUnitId) {
		}

		@Override
		public void onAdMobNotReady(String adUnitId) {
		}

		@Override
		public void onAdMobVideoStart(String adUnitId) {
		}

		@Override
		public void onAdMobVideoComplete(String adUnitId) {
		}

		@Override
		public void onAdMobVideoRewarded(String adUnitId, String type, int amount) {
		}

	};

	public static AlpsAdMobCallback getAlpsAdMobCallback() {
		return callback;
	}

	public static void setAlpsAdMobCallback(AlpsAdMobCallback callback) {
		AlpsAdMobInterface.callback = callback;
	}

	/**
	 * Beyond the ad unit id, onAdMobFailedToLoad adds an error code, and onAdMobVideoRewarded adds
	 * the reward type and amount.
	 */
	public interface AlpsAdMobCallback {
		void onAdMobClosed(String adUnitId);
		void onAdMobFailedToLoad(String adUnitId, int errorCode);
		void onAdMobLeftApplication(String adUnitId);
		void onAdMobLoaded(String adUnitId);
		void onAdMobOpened(String adUnitId);
		void onAdMobNotReady(String adUnitId);
		void onAdMobVideoStart(String adUnitId);
		void onAdMobVideoComplete(String adUnitId);
		void onAdMobVideoRewarded(String adUnitId, String type, int amount);
	}

}
