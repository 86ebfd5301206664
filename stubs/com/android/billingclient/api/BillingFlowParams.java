// Stand-in for Play Billing's BillingFlowParams (the billing library is not served here): the
// product to buy.
package com.android.billingclient.api;

public final class BillingFlowParams {
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductId(String productId) {
            params.productId = productId;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
