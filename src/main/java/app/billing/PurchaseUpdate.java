/*
 * Immutable pair of a billing result and the purchases reported with it. The purchase list may be
 * null.
 */
package app.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseUpdate {
    public final BillingResult billingResult;
    @Nullable
    public final List purchases;

    public PurchaseUpdate(BillingResult billingResult, @Nullable ArrayList purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }
}
