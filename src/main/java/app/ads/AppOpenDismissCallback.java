/*
 * Reacts to full-screen events of an app-open ad by updating the shared AppOpenAdHolder. Dismissal
 * or a failed show drops the ad and clears isShowing, while a successful show sets isShown.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.CallbackHandler;

public final class AppOpenDismissCallback extends FullScreenContentCallback {
    public final AppOpenAdHolder owner;
    public final CallbackHandler callback;

    public AppOpenDismissCallback(AppOpenAdHolder owner, CallbackHandler callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdHolder holder = owner;
        // With the ad reference cleared, the holder has no ad to show until a new load fills it
        // again.
        holder.ad = null;
        holder.isShowing = false;
        callback.getClass();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError ignoredError) {
        AppOpenAdHolder holder = owner;
        // A failed show is handled exactly like a dismissal, so the holder ends in the same state
        // either way.
        holder.ad = null;
        holder.isShowing = false;
        callback.getClass();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        owner.isShown = true;
    }
}
