// Stand-in for Google Mobile Ads' AdError (the ads SDK is not served): its code and message.
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }
}
