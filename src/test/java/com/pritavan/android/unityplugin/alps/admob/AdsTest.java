/*
 * Tests the AdMob wrappers with a Calls proxy as the host's ad callback. It covers the banner size
 * taken from layout attributes, the need for an app id, and the event sequences of the
 * interstitial and the rewarded video, including show before load. Heard events are strings of the
 * form "method arg...". So a null ad unit id prints as "null", and an empty one leaves two spaces
 * before the error code.
 */
package com.pritavan.android.unityplugin.alps.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.pritavan.android.unityplugin.alps.AlpsInterface;
import com.pritavan.android.unityplugin.alps.AlpsPreferencesActivity;
import com.pritavan.android.unityplugin.alps.Calls;
import com.pritavan.android.unityplugin.alps.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * The banner in the free layout is expected to load with this id, since onAdMobLoaded carries
	 * it.
	 */
	private static final String BANNER_ID = "ca-app-pub-0000000000000000/1111111111";
	private static final String AD_ID = "ca-app-pub-0000000000000000/2222222222";

	private final Calls calls = new Calls();
	private Activity host;

	@Before
	public void hostListens() {
		AlpsAdMobInterface.setAlpsAdMobCallback(calls.of(AlpsAdMobInterface.AlpsAdMobCallback.class));
		host = Robolectric.buildActivity(Activity.class).setup().get();
		AlpsInterface.setReady(host);
	}

	@Test
	public void bannerOfTheFreeLayoutLoadsWithItsXmlAttributes() {
		AlpsPreferencesActivity screen = Robolectric.buildActivity(AlpsPreferencesActivity.class).setup().get();
		// The content frame's first child is the inflated layout. Its second child is the
		// AdMobView, which holds the AdView as child 0.
		ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		AdView banner = (AdView) ((AdMobView) content.getChildAt(1)).getChildAt(0);

		assertSame(AdSize.BANNER, banner.getAdSize());
		assertTrue(calls.heard.contains("onAdMobLoaded " + BANNER_ID));
		// Showing the banner is expected to hand the app id from resources to MobileAds.
		assertEquals(screen.getString(R.string.alps_admob_app_id), MobileAds.getAppId());

		AdMobView unknownSize = (AdMobView) LayoutInflater.from(host).inflate(host.getResources().getIdentifier("banner_of_unknown_size", "layout", host.getPackageName()), null);
		host.setContentView(unknownSize);
		// A banner with no size attribute, and one made in code, both get SMART_BANNER.
		assertSame(AdSize.SMART_BANNER, ((AdView) unknownSize.getChildAt(0)).getAdSize());

		AdMobView madeInCode = new AdMobView(host);
		host.setContentView(madeInCode);
		assertSame(AdSize.SMART_BANNER, ((AdView) madeInCode.getChildAt(0)).getAdSize());
	}

	@Test
	public void hostWithoutAnAdMobAppIdCannotShowBanners() {
		// Only the application context reports another package name; inflating the screen's layout
		// through otherHost must then fail.
		Context otherApp = new ContextWrapper(host) {
			@Override
			public String getPackageName() {
				return "com.example.other";
			}
		};
		Context otherHost = new ContextWrapper(host) {
			@Override
			public Context getApplicationContext() {
				return otherApp;
			}
		};

		RuntimeException thrown = assertThrows(RuntimeException.class, () -> LayoutInflater.from(host).cloneInContext(otherHost).inflate(R.layout.alps_preference_activity_layout, null));
		Throwable cause = thrown;
		// Inflation wraps the failure, so the loop walks to the innermost cause, which carries the
		// message.
		while (cause.getCause() != null) {
			cause = cause.getCause();
		}
		assertEquals("alps_admob_app_id hasn't been defined !", cause.getMessage());
	}

	@Test
	public void interstitialIsShownOnlyOnceLoaded() {
		AdMobInterstitial.show();
		AdMobInterstitial.load(host, "");
		AdMobInterstitial.show();
		// Trace: show before any load gives NotReady with a null id. Loading "" fails with code 1.
		// Showing then gives NotReady with the empty id, followed by a further failure with code
		// 1.
		assertEquals(Arrays.asList("onAdMobNotReady null", "onAdMobFailedToLoad  1", "onAdMobNotReady ", "onAdMobFailedToLoad  1"), calls.heard);
		calls.heard.clear();

		AdMobInterstitial.load(host, AD_ID);
		AdMobInterstitial.show();
		// After the interstitial closes it loads again, hence the final onAdMobLoaded.
		assertEquals(Arrays.asList("onAdMobLoaded " + AD_ID, "onAdMobOpened " + AD_ID, "onAdMobClosed " + AD_ID,
				"onAdMobLoaded " + AD_ID), calls.heard);
	}

	@Test
	public void rewardedVideoRewardsThenLoadsAgain() {
		AdMobRewardedVideo.show();
		assertEquals(Arrays.asList("onAdMobNotReady null"), calls.heard);
		calls.heard.clear();

		AdMobRewardedVideo.load(host, AD_ID);
		AdMobRewardedVideo.show();
		// The reward is reported between complete and closed, with the type "reward" and the
		// amount 1, and a new load follows the close.
		assertEquals(Arrays.asList("onAdMobLoaded " + AD_ID, "onAdMobOpened " + AD_ID, "onAdMobVideoStart " + AD_ID,
				"onAdMobVideoComplete " + AD_ID, "onAdMobVideoRewarded " + AD_ID + " reward 1", "onAdMobClosed " + AD_ID,
				"onAdMobLoaded " + AD_ID), calls.heard);
	}

}
