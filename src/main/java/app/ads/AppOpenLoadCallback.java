/*
 * Completes an app-open ad load by writing into the shared AppOpenAdHolder. Either result clears
 * isLoading, and success also stores the ad with the time it arrived.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdHolder owner;

    public AppOpenLoadCallback(AppOpenAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError ignoredError) {
        owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        AppOpenAdHolder holder = owner;
        holder.ad = appOpenAd;
        holder.isLoading = false;
        // Wall-clock time in milliseconds since the epoch at the moment the ad was delivered.
        holder.loadedAt = new Date().getTime();
    }
}
