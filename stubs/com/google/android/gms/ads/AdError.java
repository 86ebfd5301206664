// Stand-in for Google Mobile Ads' AdError (the ads SDK is not served): carries nothing the app reads.
package com.google.android.gms.ads;

public class AdError {

    /**
     * Drops code, message and domain, which the SDK's AdError returns.
     */
    public AdError(int code, String message, String domain) {
    }
}
