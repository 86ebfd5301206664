// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the ads SDK is not served).
package com.google.android.gms.ads.interstitial;

/**
 * Lacks onAdFailedToLoad.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
