/*
 * Wraps the Play Billing client for in-app products and keeps a per-SKU cache of product details
 * and the last known purchase. connect builds the client, then runs a chain of background tasks:
 * it starts the connection, loads details for the requested SKUs, fills in owned purchases, and
 * only then sets connected and announces onIAPConnected on the main thread. consume, purchase and
 * getSkuData read that cache and report failure or return null while not connected. disconnect
 * ends the client and empties the cache. Every outcome goes through AlpsBillingInterface's current
 * callback, with product data passed as the six-field string built by getSkuData.
 */
package com.pritavan.android.unityplugin.alps.billing;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.pritavan.android.unityplugin.alps.util.StringUtil;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public
class Billing
{
    /**
     * Main-thread handler used to deliver onIAPConnected from the background task that finishes
     * connecting.
     */
    private static
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set only after SKU details and owned purchases are cached, so true means items is populated
     * for this connection. disconnect clears it.
     */
    private static
    boolean connected;

    private static
    BillingClient billingClient;

    /**
     * Keyed by SKU and holds only SKUs returned by the details query. Any other SKU makes consume,
     * getSkuData and purchase throw IllegalArgumentException.
     */
    private static
    Map<String, ItemData> items = new HashMap<>();

    /**
     * Replaces any previous client without ending it. skus are the in-app product IDs whose
     * details will be cached.
     */
    public static
    void
    connect(final Context context, final String[] skus)
    {
        billingClient = BillingClient.newBuilder(context)
                .setListener(new PurchasesUpdatedListener()
                {
                    // Receives the final result of a billing flow started by purchase and reports
                    // one success or failure for each returned purchase. When the list is null, no
                    // callback fires.
                    @Override
                    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases)
                    {
                        System.out.println("iap onPurchasesUpdated "+responseCode+" , "+purchases);

                        if (purchases != null)
                        {
                            for (Purchase purchase : purchases)
                            {
                                ItemData itemData = items.get(purchase.getSku());

                                // On OK, the new time and token are stored before encoding, so the
                                // success callback carries the fresh purchase.
                                if (responseCode == BillingClient.BillingResponse.OK)
                                {
                                    itemData.purchaseTime = purchase.getPurchaseTime();
                                    itemData.purchaseToken = purchase.getPurchaseToken();
                                }

                                // ITEM_ALREADY_OWNED is also treated as success, but it reuses
                                // whatever time and token were cached at connect or refresh.
                                if (responseCode == BillingClient.BillingResponse.OK || responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED)
                                {
                                    // Round-trips through getSkuData so the fields arrive in the
                                    // order sku, title, description, price, purchase time, token.
                                    // An item with no recorded purchase yields time 0.
                                    final String[] decoded = StringUtil.decode(Billing.getSkuData(itemData.details.getSku()));

                                    AlpsBillingInterface.getAlpsIAPCallback().onIAPPurchaseSuccess(decoded[0],                     //sku
                                                                                                                                    decoded[1],                     //title
                                                                                                                                    decoded[2],                     //description
                                                                                                                                    decoded[3],                     //price
                                                                                                                                    Long.parseLong(decoded[4]),     //puchasetime
                                                                                                                                    decoded[5],                     //purchasetoken
                                                                                                                                    responseCode);
                                }
                                else
                                {
                                    AlpsBillingInterface.getAlpsIAPCallback().onIAPPurchaseFailure(itemData.details.getSku(), responseCode);
                                }
                            }
                        }
                    }
                })
                .build();

        // startConnection is issued from a background thread. Each later step also hops to
        // AsyncTask, so the synchronous queryPurchases call runs off the thread that delivered the
        // previous listener.
        AsyncTask.execute(new Runnable()
        {
            @Override
            public void run()
            {
                billingClient.startConnection(new BillingClientStateListener()
                {
                    @Override
                    public void onBillingSetupFinished(int responseCode)
                    {
                        // Any other setup code leaves connected false and reports nothing, so
                        // callers get neither onIAPConnected nor a failure.
                        if (responseCode == BillingClient.BillingResponse.OK)
                        {
                            AsyncTask.execute(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Only in-app product details are requested, matching the
                                    // INAPP purchase queries used elsewhere in this class.
                                    SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                            .setSkusList(Arrays.asList(skus))
                                            .setType(BillingClient.SkuType.INAPP)
                                            .build();

                                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener()
                                    {
                                        @Override
                                        public void onSkuDetailsResponse(int responseCode,final List<SkuDetails> details)
                                        {
                                            // A null list ends the chain here: connected stays
                                            // false and onIAPConnected never fires.
                                            if (details == null)
                                            {
                                                return;
                                            }

                                            AsyncTask.execute(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    // Adds or overwrites one entry per SKU the store
                                                    // returned. Requested SKUs that the store did not
                                                    // return get no entry.
                                                    for (SkuDetails d : details)
                                                    {
                                                        items.put(d.getSku(), new ItemData(d));
                                                    }

                                                    // Synchronous query of currently owned in-app
                                                    // purchases. Each purchase for a cached SKU stores
                                                    // its time and token; purchases for other SKUs are
                                                    // ignored.
                                                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

                                                    for (Purchase purchase : purchasesResult.getPurchasesList())
                                                    {
                                                        ItemData itemData = items.get(purchase.getSku());

                                                        if (itemData != null)
                                                        {
                                                            itemData.purchaseTime = purchase.getPurchaseTime();
                                                            itemData.purchaseToken = purchase.getPurchaseToken();
                                                        }
                                                    }

                                                    // Set before the callback is posted, so a listener
                                                    // that immediately calls getSkuData or purchase sees
                                                    // the connection as ready.
                                                    connected = true;

                                                    mainHandler.post(new Runnable()
                                                    {
                                                        @Override
                                                        public void run()
                                                        {
                                                            AlpsBillingInterface.getAlpsIAPCallback().onIAPConnected();
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected()
                    {
                        // Called directly on the listener's thread rather than posted, and
                        // connected is not changed here.
                        AlpsBillingInterface.getAlpsIAPCallback().onIAPDisconnected();
                    }
                });
            }
        });

    }

    /**
     * While not connected, this reports onIAPPurchaseFailure with ERROR and does not contact the
     * client.
     */
    public static
    void
    consume(final String sku)
    {
        if (!connected)
        {
            AlpsBillingInterface.getAlpsIAPCallback().onIAPPurchaseFailure(sku, BillingClient.BillingResponse.ERROR);
        }
        else
        {
            final ItemData item = items.get(sku);

            if (item == null)
            {
                throw new IllegalArgumentException("sku not found !:" + sku);
            }

            // Consumes using the token cached for the SKU, which connect, refresh or an OK
            // purchase update sets.
            billingClient.consumeAsync(item.purchaseToken, new ConsumeResponseListener()
            {
                @Override
                public void onConsumeResponse(int responseCode, String purchaseToken)
                {
                    if (responseCode == BillingClient.BillingResponse.OK)
                    {
                        AlpsBillingInterface.getAlpsIAPCallback().onIAPConsumeSuccess(sku, responseCode);

                        // Cleared after the success callback runs, so that callback still sees the
                        // old token through getSkuData. Afterwards the item reads as unpurchased,
                        // with time 0.
                        item.purchaseToken = null;
                        item.purchaseTime = 0;
                    }
                    else
                    {
                        AlpsBillingInterface.getAlpsIAPCallback().onIAPConsumeFailure(sku, responseCode);
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no client exists. Otherwise it ends the client and resets connected and
     * the cache, so a later connect starts fresh.
     */
    public static
    void
    disconnect()
    {
        if (billingClient != null)
        {
            billingClient.endConnection();

            connected = false;
            billingClient = null;
            items.clear();
        }
    }

    /**
     * Returns null while not connected and throws for an SKU missing from the cache. Otherwise it
     * packs six fields with StringUtil.encode, which callers split with StringUtil.decode.
     */
    public static
    String
    getSkuData(String sku)
    {
        if (!connected)
        {
            return null;
        }
        else
        {
            ItemData item = items.get(sku);

            if (item == null)
            {
                throw new IllegalArgumentException("sku not found !: " + sku);
            }

            // Order matters: callers read the decoded array at 0 to 5 as sku, title, description,
            // price, purchase time, token. Index 4 must parse as a long, for example 0 when
            // nothing is recorded.
            return StringUtil.encode(item.details.getSku(),
                                     item.details.getTitle(),
                                     item.details.getDescription(),
                                     item.details.getPrice(),
                                     String.valueOf(item.purchaseTime),
                                     item.purchaseToken);
        }
    }

    /**
     * A null activity or a missing connection is reported as a failure with ERROR before the cache
     * is read.
     */
    public static
    void
    purchase(Activity activity, String sku)
    {
        if (activity == null || !connected)
        {
            AlpsBillingInterface.getAlpsIAPCallback().onIAPPurchaseFailure(sku, BillingClient.BillingResponse.ERROR);
        }
        else
        {
            ItemData item = items.get(sku);

            if (item == null)
            {
                throw new IllegalArgumentException("sku not found: " + sku);
            }

            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(item.details).build();

            // OK means only that the flow was launched. The actual outcome arrives later in the
            // purchases listener set in connect, so nothing is reported here.
            int responseCode = billingClient.launchBillingFlow(activity, flowParams);

            System.out.println("iap <purchase> "+responseCode );

            if (responseCode != BillingClient.BillingResponse.OK)
            {
                // An already-owned item is reported as a success using the cached time and token,
                // and the ITEM_ALREADY_OWNED code is passed through.
                if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED)
                {
                    String[] decoded = StringUtil.decode(getSkuData(sku));

                    AlpsBillingInterface.getAlpsIAPCallback().onIAPPurchaseSuccess(         decoded[0],                     //sku
                                                                                                                    decoded[1],                     //title
                                                                                                                    decoded[2],                     //description
                                                                                                                    decoded[3],                     //price
                                                                                                                    Long.parseLong(decoded[4]),     //puchasetime
                                                                                                                    decoded[5],                     //purchasetoken
                                                                                                                    responseCode);
                }
                else
                {
                    AlpsBillingInterface.getAlpsIAPCallback().onIAPPurchaseFailure(sku, responseCode);
                }
            }
        }
    }

    /**
     * Requires a client created by connect. Updates the cached time and token from purchase
     * history for known SKUs. onIAPRefreshComplete fires only when the response is OK with a
     * non-null list, so other outcomes produce no callback.
     */
    public static
    void
    refresh()
    {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener()
        {
            @Override
            public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchaseHistoryRecordList)
            {
                if (responseCode == BillingClient.BillingResponse.OK && purchaseHistoryRecordList != null)
                {
                    for (Purchase purchase : purchaseHistoryRecordList)
                    {
                        ItemData itemData = Billing.items.get(purchase.getSku());

                        if (itemData != null)
                        {
                            itemData.purchaseTime = purchase.getPurchaseTime();
                            itemData.purchaseToken = purchase.getPurchaseToken();
                        }
                    }

                    AlpsBillingInterface.getAlpsIAPCallback().onIAPRefreshComplete(responseCode);
                }
            }
        });
    }

    /**
     * Cache entry for one SKU: the product details from the query plus the last purchase time and
     * token. A purchaseTime of 0 with a null token means no purchase is recorded, or it was
     * consumed.
     */
    private static
    class ItemData
    {
        ItemData(SkuDetails details)
        {
            this.details = details;
        }

        SkuDetails details;

        long                purchaseTime;
        String              purchaseToken;

    }
}
