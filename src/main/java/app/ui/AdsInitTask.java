/*
 * Starts the Mobile Ads SDK for the activity and, once the SDK reports that initialization is
 * complete, queues a BannerAdTask on the UI thread.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.black.white.theme.activity.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitTask implements Runnable {
    public final MainActivity activity;

    public AdsInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MobileAds.initialize(this.activity.self, new OnInitializationCompleteListener() {
            @Override
            public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                MainActivity activity = AdsInitTask.this.activity;
                // BannerAdTask creates and attaches views, so it is queued through runOnUiThread
                // rather than run directly inside the completion listener.
                activity.runOnUiThread(new BannerAdTask(activity));
            }
        });
    }
}
