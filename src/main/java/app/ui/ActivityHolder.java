/*
 * A value that carries a MainActivity into objects built with it; MainActivity wraps itself in one
 * for the interstitial's InterstitialCallback.
 */
package app.ui;

import com.black.white.theme.activity.MainActivity;

/**
 * Hands the activity on to callbacks that outlive a single call, such as InterstitialCallback.
 */
public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
