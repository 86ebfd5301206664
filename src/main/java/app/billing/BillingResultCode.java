/*
 * Immutable pair of a billing result and a separate response code, carried together as one value.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

public final class BillingResultCode {
    public final BillingResult billingResult;
    public final int responseCode;

    public BillingResultCode(BillingResult billingResult, int responseCode) {
        this.billingResult = billingResult;
        this.responseCode = responseCode;
    }
}
