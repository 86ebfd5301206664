// Stand-in for Google Mobile Ads' AdListener (the ads SDK is not served): a banner's load outcome.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked, onAdClosed, onAdOpened and onAdImpression.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
