/*
 * Full-screen callback for the activity's interstitial ad, which reaches the activity through an
 * ActivityHolder. When the ad shows, it drops the ad reference and hides the interstitial
 * container; on dismissal it restores the current page.
 */
package app.ui;

import android.view.View;

import com.black.white.theme.activity.MainActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final ActivityHolder holder;

    public InterstitialCallback(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.holder.activity.restoreCurrentPage();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        MainActivity activity = this.holder.activity;
        activity.interstitialAd = null;
        activity.interstitialContainer.setVisibility(View.GONE);
    }
}
