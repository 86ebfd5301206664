/*
 * Reacts to purchase updates from billing. Only a response code of 0, which is OK in the billing
 * library, is acted on. Each reported purchase is passed to handlePurchase, while an empty list
 * starts consent and ad loading instead.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.black.white.theme.activity.MainActivity;

import java.util.List;

public final class PurchaseUpdateHandler {
    public final MainActivity activity;

    public PurchaseUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // Any other response code falls through with no action at all.
        if (billingResult.getResponseCode() == 0) {
            if (purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    boolean adRemovedFlag = MainActivity.adRemoved;
                    this.activity.handlePurchase(purchase);
                }
                return;
            }

            MainActivity mainActivity = this.activity;
            // Reached only with OK and no purchases; purchases that were handled return above
            // without loading ads.
            mainActivity.loadConsentAndAds();
        }
    }
}
