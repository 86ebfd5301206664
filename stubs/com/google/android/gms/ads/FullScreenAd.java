// Part of the Google Mobile Ads stand-in (the ads SDK is not served): what the interstitial and
// the app-open ad share. show() reports shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing is drawn; both callbacks run before show() returns.
     */
    public void show(Activity activity) {
        if (callback == null) return;
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
