/*
 * Creates the activity's banner AdView, loads one ad with a default request and reacts to the
 * result. Success puts the AdView alone into the banner container, shows it, resets the attempt
 * counter and shortens the navigation view. Failure empties and hides the container and adds one
 * to the attempt counter. Both paths clear bannerAdLoading.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.black.white.theme.R;
import com.black.white.theme.activity.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdTask implements Runnable {
    public final MainActivity activity;

    public BannerAdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adView = new AdView(this.activity.self);
        // The ad unit id and the ad size have to be set on the AdView before loadAd is called.
        this.activity.adView.setAdUnitId(this.activity.getString(R.string.banner_ad_unit_id));
        try {
            this.activity.adView.setAdSize(this.activity.bannerSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            this.activity.adView.loadAd(adRequest);
            this.activity.adView.setAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // The container is emptied and hidden. The attempt counter
                    // grows by one per failure.
                    super.onAdFailedToLoad(loadAdError);
                    MainActivity activity = BannerAdTask.this.activity;
                    activity.bannerContainer.removeAllViews();
                    activity.bannerContainer.setVisibility(View.GONE);
                    activity.bannerAdLoading = false;
                    activity.bannerAdVisible = false;
                    // For example, three failed loads in a row leave bannerLoadAttempts at 3; the
                    // next success sets it back to 0.
                    activity.bannerLoadAttempts++;
                }

                @Override
                public final void onAdLoaded() {
                    MainActivity activity = BannerAdTask.this.activity;
                    // The container holds only this AdView, and a successful load resets the
                    // attempt counter.
                    activity.bannerContainer.setVisibility(View.VISIBLE);
                    activity.bannerContainer.removeAllViews();
                    activity.bannerContainer.addView(activity.adView);
                    activity.bannerAdVisible = true;
                    activity.bannerAdLoading = false;
                    activity.bannerLoadAttempts = 0;
                    // Shrink the navigation view so the banner stays visible below it.
                    ViewGroup.LayoutParams layoutParams = activity.navigationView.getLayoutParams();
                    int height = activity.drawerLayout.getHeight();
                    // Worked example: a banner height of 50 dp, a density of 2.0 and a drawer
                    // height of 1800 px give 1800 - (int) ((50 + 15) * 2.0) = 1670 px, so the
                    // navigation view gives up the banner's height plus a 15 dp margin.
                    layoutParams.height = height - ((int) ((activity.bannerSize.getHeight() + 15) * activity.self.getResources().getDisplayMetrics().density));
                }
            });
        } catch (Exception exception) {
            // Any exception during setup is printed and otherwise ignored, and the banner
            // container is left untouched.
            exception.printStackTrace();
        }
    }
}
