/*
 * Plays one whole host session and prints what the host hears. It installs Calls proxies for all
 * three callbacks and makes a host activity ready. It then loads and shows an interstitial and a
 * rewarded video, connects billing for two SKUs added to PlayStore and prints their packed data.
 * Finally it opens the preferences screen, flips the sound checkbox and closes the screen. Nothing
 * is asserted except inside Calls.await, which fails if the connection is never reported.
 */
package com.pritavan.android.unityplugin.alps;

import android.app.Activity;
import android.preference.CheckBoxPreference;

import com.android.billingclient.api.PlayStore;
import com.pritavan.android.unityplugin.alps.admob.AdMobInterstitial;
import com.pritavan.android.unityplugin.alps.admob.AdMobRewardedVideo;
import com.pritavan.android.unityplugin.alps.admob.AlpsAdMobInterface;
import com.pritavan.android.unityplugin.alps.billing.AlpsBillingInterface;
import com.pritavan.android.unityplugin.alps.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: plays the Unity host's part, under Robolectric, which stands in for Android.
 * Run it with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void hostSession() throws Exception {
		Calls calls = new Calls();
		// Callbacks are set before any other call, so no event reaches the silent default
		// callbacks.
		AlpsInterface.setAlpsCallback(calls.of(AlpsInterface.AlpsCallback.class));
		AlpsAdMobInterface.setAlpsAdMobCallback(calls.of(AlpsAdMobInterface.AlpsAdMobCallback.class));
		AlpsBillingInterface.setAlpsIAPCallback(calls.of(AlpsBillingInterface.AlpsIAPCallback.class));

		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AlpsInterface.setReady(host);

		AdMobInterstitial.load(host, "ca-app-pub-0000000000000000/2222222222");
		// AdsTest shows that load has already reported onAdMobLoaded by the time show runs, so
		// show finds a loaded ad.
		AdMobInterstitial.show();
		AdMobRewardedVideo.load(host, "ca-app-pub-0000000000000000/3333333333");
		AdMobRewardedVideo.show();

		// The SKUs must exist in PlayStore before iapConnect, which queries their details.
		PlayStore.addSku("coins", "100 coins", "A bag of coins", "0.99 EUR");
		PlayStore.addSku("no_ads", "No ads", "Removes the banner", "1.99 EUR");
		AlpsBillingInterface.iapConnect(StringUtil.encode("coins", "no_ads"));
		// The connection is reported through background work; await idles the main looper until
		// the call is heard.
		calls.await("onIAPConnected");
		System.out.println("coins: " + AlpsBillingInterface.iapGetSkuData("coins"));
		System.out.println("no_ads: " + AlpsBillingInterface.iapGetSkuData("no_ads"));

		ActivityController<AlpsPreferencesActivity> screen = Robolectric.buildActivity(AlpsPreferencesActivity.class).setup();
		CheckBoxPreference sound = (CheckBoxPreference) screen.get().findPreference("sound");
		// Flipping the current value guarantees a change, whatever value was stored.
		sound.setChecked(!sound.isChecked());
		// Prints "preferences" while the screen is started.
		System.out.println("state: " + AlpsInterface.getState());
		// Stopping reports onPreferencesClosed and clears the screen recorded in AlpsInterface.
		screen.pause().stop().destroy();
	}

}
