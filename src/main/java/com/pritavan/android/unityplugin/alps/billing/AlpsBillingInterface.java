/*
 * Exposes static billing entry points for the Unity side and forwards them to Billing. iapConnect
 * must run first: it stores the application context and creates the main-looper handler that
 * consume, disconnect, refresh and purchase post their work through. Those calls therefore return
 * at once, and Billing runs on the main thread. Results come back through one static
 * AlpsIAPCallback, which is a do-nothing implementation until setAlpsIAPCallback replaces it.
 */
package com.pritavan.android.unityplugin.alps.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.pritavan.android.unityplugin.alps.AlpsInterface;
import com.pritavan.android.unityplugin.alps.util.StringUtil;

public class
AlpsBillingInterface
{
    /**
     * Created by iapConnect. Every other posting method dereferences it, so calling them first
     * fails with a NullPointerException.
     */
    private static
    Handler
    handler;

    private static
    Context
    context;

    /**
     * Default listener whose methods all do nothing, so Billing can report events before a real
     * callback is set. Events fired before then are dropped.
     */
    private static
    AlpsIAPCallback
    callback = new AlpsIAPCallback()
    {
        @Override
        public
        void
        onIAPConnected()
        {

        }

        @Override
        public
        void
        onIAPDisconnected()
        {

        }

        @Override
        public
        void
        onIAPPurchaseSuccess(String sku, final String title, final String description, String price, final long purchasetime, final String purchaseToken, int responseCode)
        {

        }

        @Override
        public
        void
        onIAPPurchaseFailure(String sku, int responseCode)
        {

        }

        @Override
        public
        void
        onIAPRefreshComplete(int responseCode)
        {

        }

        @Override
        public
        void
        onIAPConsumeSuccess(String sku, int responseCode)
        {

        }

        @Override
        public
        void
        onIAPConsumeFailure(String sku, int responseCode)
        {

        }
    };

    public static
    AlpsIAPCallback
    getAlpsIAPCallback()
    {
        return callback;
    }

    /**
     * Receives the SKU list as one encoded string. The posted task splits it with
     * StringUtil.decode and hands the array to Billing.connect on the main thread.
     */
    public static
    void
    iapConnect(final String encodedSkus)
    {
        context = AlpsInterface.getApplicationContext();
        handler = new Handler(context.getMainLooper());

        handler.post(new Runnable()
        {
            @Override
            public
            void
            run()
            {
                Billing.connect(context, StringUtil.decode(encodedSkus));
            }
        });
    }

    public static
    void
    iapConsume(final String sku)
    {
        handler.post(new Runnable()
        {
            @Override
            public
            void run()
            {
                Billing.consume(sku);
            }
        });
    }

    public static
    void
    iapDisconnect()
    {
        handler.post(new Runnable()
        {
            @Override
            public
            void run()
            {
                Billing.disconnect();
            }
        });
    }

    /**
     * Runs on the caller's thread without posting. Returns null until Billing has finished
     * connecting, and otherwise returns the six encoded fields built by Billing.getSkuData.
     */
    public static
    String
    iapGetSkuData(final String sku)
    {
        return Billing.getSkuData(sku);
    }

    public static
    void
    iapPurchase(final String sku)
    {
        String contextState = AlpsInterface.getState();

        // Only these two states are accepted because the billing flow needs an Activity. The
        // context is read and cast later, inside the posted task, so it reflects whatever
        // AlpsInterface holds when the task runs.
        if ("activity".equals(contextState) || "preferences".equals(contextState))
        {
            handler.post(new Runnable()
            {
                @Override
                public
                void run()
                {
                    Activity activity = (Activity) AlpsInterface.getContext();
                    Billing.purchase(activity, sku);
                }
            });
        }
        else
        {
            throw new RuntimeException("Purchase can be triggered only while inside an Activity.");
        }
    }

    public static
    void
    iapRefresh()
    {
        handler.post(new Runnable()
        {
            @Override
            public
            void run()
            {
                Billing.refresh();
            }
        });
    }

    /**
     * Replaces the shared listener for every later event, including events from tasks that were
     * already posted.
     */
    public static
    void
    setAlpsIAPCallback(AlpsIAPCallback callback)
    {
        AlpsBillingInterface.callback = callback;
    }

    /**
     * Each method receives the Play Billing response code of its operation. purchasetime is 0 when
     * no purchase has been recorded for the SKU.
     */
    public
    interface AlpsIAPCallback
    {
        void onIAPConnected();
        void onIAPDisconnected();

        void onIAPPurchaseSuccess(String sku, String title, String description, String price, long purchasetime, String purchaseToken, int responseCode);

        void onIAPPurchaseFailure(String sku, int responseCode);
        void onIAPRefreshComplete(int responseCode);
        void onIAPConsumeSuccess(String sku, int responseCode);
        void onIAPConsumeFailure(String sku, int responseCode);
    }
}
