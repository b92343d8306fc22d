/*
 * Tests AlpsBillingInterface against the in-memory PlayStore, with a Calls proxy as the IAP
 * callback. Each test starts from a store that sells two SKUs and a ready host, and disconnects
 * Billing afterwards. SKU data is decoded from its packed form into id, title, description and
 * price, followed by two fields: index 4 is "0" and index 5 is null while the SKU is not owned,
 * and both change once it is bought.
 */
package com.pritavan.android.unityplugin.alps.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.PlayStore;
import com.pritavan.android.unityplugin.alps.AlpsInterface;
import com.pritavan.android.unityplugin.alps.AlpsPreferencesActivity;
import com.pritavan.android.unityplugin.alps.Calls;
import com.pritavan.android.unityplugin.alps.util.StringUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	private final Calls calls = new Calls();

	@Before
	public void storeSellsTwoSkus() {
		// The store is cleared before the two SKUs are added, so each test starts from the same
		// store.
		PlayStore.clear();
		PlayStore.addSku("coins", "100 coins", "A bag of coins", "0.99 EUR");
		PlayStore.addSku("no_ads", "No ads", "Removes the banner", "1.99 EUR");
		AlpsBillingInterface.setAlpsIAPCallback(calls.of(AlpsBillingInterface.AlpsIAPCallback.class));
		AlpsInterface.setReady(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@After
	public void disconnect() {
		Billing.disconnect();
	}

	private void connect() throws InterruptedException {
		// Results arrive through background work, so the test waits for the connection. heard is
		// then cleared so that later checks see only new events.
		AlpsBillingInterface.iapConnect(StringUtil.encode("coins", "no_ads"));
		calls.await("onIAPConnected");
		calls.heard.clear();
	}

	private String[] skuData(String sku) {
		return StringUtil.decode(AlpsBillingInterface.iapGetSkuData(sku));
	}

	private void buyCoins() throws InterruptedException {
		// With paying on, launchBillingFlow records the purchase; without it the buyer cancels
		// with USER_CANCELED.
		PlayStore.setPays(true);
		AlpsBillingInterface.iapPurchase("coins");
		calls.await("onIAPPurchaseSuccess coins");
	}

	@Test
	public void connectCachesDetailsAndOwnedPurchases() throws InterruptedException {
		connect();
		buyCoins();
		String token = skuData("coins")[5];
		// After reconnecting, the token comes back from the owned purchases that connect queries,
		// and the unowned no_ads still has none.
		Billing.disconnect();

		connect();
		assertEquals(token, skuData("coins")[5]);
		assertNull(skuData("no_ads")[5]);
	}

	@Test
	public void skuDataOnlyOnceConnectedAndOnlyForListedSkus() throws InterruptedException {
		// There is no SKU data before any connection.
		assertNull(AlpsBillingInterface.iapGetSkuData("coins"));

		connect();
		assertArrayEquals(new String[] { "coins", "100 coins", "A bag of coins", "0.99 EUR", "0", null }, skuData("coins"));
		// A SKU that was not listed at connect throws rather than returning null.
		assertThrows(IllegalArgumentException.class, () -> AlpsBillingInterface.iapGetSkuData("gems"));
	}

	@Test
	public void purchaseOnThePreferencesScreen() throws InterruptedException {
		connect();
		ActivityController<AlpsPreferencesActivity> screen = Robolectric.buildActivity(AlpsPreferencesActivity.class).setup();

		// The store has not been set to pay yet, so this first attempt is cancelled.
		AlpsBillingInterface.iapPurchase("coins");
		assertEquals("onIAPPurchaseFailure coins " + BillingResponse.USER_CANCELED, calls.await("onIAPPurchaseFailure"));

		buyCoins();
		String[] data = skuData("coins");
		assertNotEquals("0", data[4]);
		// heard was not cleared after the cancelled attempt, so index 0 holds the failure and
		// index 1 the success.
		assertEquals("onIAPPurchaseSuccess coins 100 coins A bag of coins 0.99 EUR " + data[4] + " " + data[5] + " " + BillingResponse.OK, calls.heard.get(1));

		AlpsBillingInterface.iapPurchase("coins");
		// Buying an owned SKU reports success with the same data, but with ITEM_ALREADY_OWNED.
		calls.await("onIAPPurchaseSuccess coins 100 coins A bag of coins 0.99 EUR " + data[4] + " " + data[5] + " " + BillingResponse.ITEM_ALREADY_OWNED);
		screen.pause().stop().destroy();
	}

	@Test
	public void consumeEndsOwnership() throws InterruptedException {
		connect();
		AlpsBillingInterface.iapConsume("coins");
		// The prefix "onIAPConsume" matches both success and failure. Consuming before buying
		// gives ITEM_NOT_OWNED.
		assertEquals("onIAPConsumeFailure coins " + BillingResponse.ITEM_NOT_OWNED, calls.await("onIAPConsume"));

		buyCoins();
		AlpsBillingInterface.iapConsume("coins");
		assertEquals("onIAPConsumeSuccess coins " + BillingResponse.OK, calls.await("onIAPConsumeSuccess"));
		assertEquals("0", skuData("coins")[4]);
		assertNull(skuData("coins")[5]);

		Billing.disconnect();
		AlpsBillingInterface.iapConsume("coins");
		// Once disconnected, consume reports through onIAPPurchaseFailure with ERROR.
		assertEquals("onIAPPurchaseFailure coins " + BillingResponse.ERROR, calls.await("onIAPPurchaseFailure"));
	}

	@Test
	public void refreshRecordsThePurchaseHistory() throws InterruptedException {
		connect();
		buyCoins();
		String token = skuData("coins")[5];
		AlpsBillingInterface.iapConsume("coins");
		calls.await("onIAPConsumeSuccess");

		AlpsBillingInterface.iapRefresh();
		assertEquals("onIAPRefreshComplete " + BillingResponse.OK, calls.await("onIAPRefreshComplete"));
		// Consuming cleared the token; refreshing from the purchase history puts the same token
		// back.
		assertEquals(token, skuData("coins")[5]);
	}

	@Test
	public void disconnectForgetsTheSkus() throws InterruptedException {
		connect();
		AlpsBillingInterface.iapDisconnect();

		// Disconnection is reported asynchronously; after it the SKUs are forgotten and their data
		// is null.
		calls.await("onIAPDisconnected");
		assertNull(AlpsBillingInterface.iapGetSkuData("coins"));
	}

}
