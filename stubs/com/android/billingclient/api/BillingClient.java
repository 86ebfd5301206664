// Stand-in for Play Billing's BillingClient (the billing library is not served here). It answers
// unpaid, on the main looper: the connection succeeds, owned purchases are none, a purchase flow
// ends in USER_CANCELED (1) with no purchase, and acknowledging answers ITEM_NOT_OWNED (8).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class BillingClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is dropped here, and build() accepts a null listener, where Play Billing's
     * builder throws IllegalArgumentException.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(result(0, "")));
    }

    /**
     * productType is ignored; the list is always empty.
     */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(0, ""), new ArrayList<>()));
    }

    /**
     * No purchase screen is shown here; activity and params are ignored.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        handler.post(() -> listener.onPurchasesUpdated(result(1, "The purchase was not made."), null));
        return result(0, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(8, "The item is not owned.")));
    }

    public static final class Builder {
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
