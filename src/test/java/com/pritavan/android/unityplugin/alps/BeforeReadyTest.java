package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pritavan.android.unityplugin.alps.billing.AlpsBillingInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Before the host has called setReady. Runs in a JVM of its own (the pom forks one per test
 * class), since nothing makes the plug-in not ready again.
 */
@RunWith(RobolectricTestRunner.class)
public class BeforeReadyTest {

	@Test
	public void screenOpenedBeforeTheHostIsReadyToastsAndFinishes() {
		// No test here may call setReady, because the activity it sets stays for the rest of the
		// JVM.
		AlpsPreferencesActivity screen = Robolectric.buildActivity(AlpsPreferencesActivity.class).setup().get();

		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_ready), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void outsideAnyActivityThereIsNoContextAndNoPurchase() {
		assertEquals("invisible", AlpsInterface.getState());
		assertNull(AlpsInterface.getContext());
		// Without a ready host, a purchase throws instead of reporting through the callback.
		assertThrows(RuntimeException.class, () -> AlpsBillingInterface.iapPurchase("coins"));
	}

}
