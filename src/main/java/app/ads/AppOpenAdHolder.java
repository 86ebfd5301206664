/*
 * Shared mutable state of one app-open ad, written by its load and show callbacks.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdHolder {
    public AppOpenAd ad;
    public boolean isLoading;
    public boolean isShowing;
    public boolean isShown;
    public long loadedAt;
}
