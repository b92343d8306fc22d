/*
 * Stand-in for the Play Billing Library (com.android.billingclient.api), which Maven Central does
 * not serve. It answers from PlayStore, an in-memory store that stands in for Google Play.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

/** Answers every call at once, on the caller's thread. */
public class BillingClient {

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;
    private BillingClientStateListener stateListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        listener.onBillingSetupFinished(BillingResponse.OK);
    }

    /** Tells the connection's listener that the service is gone. */
    public void endConnection() {
        if (stateListener != null) {
            // In this stub, endConnection calls onBillingServiceDisconnected. The Play Billing
            // Library calls it only when the service connection is lost.
            stateListener.onBillingServiceDisconnected();
        }
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(BillingResponse.OK, PlayStore.details(params.getSkusList()));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(PlayStore.owned());
    }

    /**
     * An owned sku answers ITEM_ALREADY_OWNED. Otherwise the buyer cancels (USER_CANCELED) unless
     * the store has been set to pay: then the purchase is recorded and reported to the listener.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        if (PlayStore.owns(sku)) {
            return BillingResponse.ITEM_ALREADY_OWNED;
        }
        Purchase purchase = PlayStore.buy(sku);
        if (purchase == null) {
            return BillingResponse.USER_CANCELED;
        }
        listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
        return BillingResponse.OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener listener) {
        int responseCode = PlayStore.consume(purchaseToken) ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        listener.onConsumeResponse(responseCode, purchaseToken);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(BillingResponse.OK, PlayStore.history());
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
