/*
 * The app's main activity. onCreate builds the views, connects to Play Billing and queries owned
 * in-app purchases. Purchase updates and query answers both pass through PurchaseUpdateHandler,
 * and an OK answer without a purchase leads to loadConsentAndAds. Once consent is ready,
 * onConsentReady starts the banner, interstitial and app-open ads. The static adRemoved flag is
 * shared by every instance. Each ad path checks it, and a purchase of REMOVE_ADS_PRODUCT_ID sets
 * it. AppOpenAdHolder carries the app-open ad's state between its load callback, onResume and its
 * dismiss callback.
 */
package com.black.white.theme.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.black.white.theme.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.ads.AppOpenAdHolder;
import app.ads.AppOpenDismissCallback;
import app.ads.AppOpenLoadCallback;
import app.billing.BillingLogger;
import app.billing.LoggingPayloads;
import app.billing.TransportBillingLogger;
import app.theme.picker.WallpaperAdapter;
import app.theme.picker.WallpaperRecyclerAdapter;
import app.ui.ActionClickListener;
import app.ui.ActivityHolder;
import app.ui.AdsInitTask;
import app.ui.ConsentDismissHandler;
import app.ui.ConsentLoadTask;
import app.ui.DrawerCloseListener;
import app.ui.DrawerToggleListener;
import app.ui.InterstitialCallback;
import app.ui.MainActivityTask;
import app.ui.PurchaseUpdateHandler;
import common.CallbackHandler;
import fragments.ThemeFragment;
import util.AppPrefs;

/**
 * The main screen: a top bar, the launcher list (ThemeFragment), the wallpaper grid and the drawer.
 * At start it connects billing and asks for owned purchases; none leads to consent, then ads.
 */
public class MainActivity extends FragmentActivity {

    /**
     * The only product handled here. The remove-ads button puts it in selectedProductId, and
     * handlePurchase acts on a purchase only when its products contain it.
     */
    public static final String REMOVE_ADS_PRODUCT_ID = "remove_ads";

    // Steps passed to LoggingPayloads.createLoggingPayload with each billing result.
    public static final int STEP_SETUP = 1;
    public static final int STEP_QUERY = 2;
    public static final int STEP_FLOW = 3;
    public static final int STEP_UPDATE = 4;
    public static final int STEP_ACKNOWLEDGE = 5;

    // An app-open ad older than this is not shown.
    public static final long APP_OPEN_AD_LIFETIME = 4 * 60 * 60 * 1000L;

    // Loaded from the app's prefs at start and set by handlePurchase.
    public static boolean adRemoved;

    /**
     * Set to this in onCreate.
     */
    public Activity self;

    public DrawerLayout drawerLayout;

    public View navigationView;

    /**
     * Removed and hidden by handlePurchase. The tests also expect it hidden and empty after a
     * banner load failure.
     */
    public ViewGroup bannerContainer;

    public AdView adView;

    public AdSize bannerSize;

    /**
     * Set true by onConsentReady before AdsInitTask's thread starts. The tests expect it false
     * again once the banner is visible.
     */
    public boolean bannerAdLoading;

    public boolean bannerAdVisible;

    /**
     * The tests expect this to be 1 after one banner load failure.
     */
    public int bannerLoadAttempts;

    /**
     * Set only from the interstitial load callback. Until then it stays null and showAdFlow goes
     * straight to restoreCurrentPage.
     */
    public InterstitialAd interstitialAd;

    /**
     * Made visible by showAdFlow before the interstitial task runs.
     */
    public View interstitialContainer;

    /**
     * Shared with AppOpenLoadCallback, which fills it in, and with AppOpenDismissCallback.
     * onResume reads its ad, isShowing, isShown and loadedAt fields to decide whether to show.
     */
    public final AppOpenAdHolder appOpenAd = new AppOpenAdHolder();

    public ConsentInformation consentInformation;

    /**
     * Stays null until the consent form has loaded. The privacy button does nothing while it is
     * null.
     */
    public ConsentForm consentForm;

    public BillingClient billingClient;

    public BillingLogger billingLogger;

    public PurchaseUpdateHandler purchaseUpdateHandler;

    /**
     * Starts empty and is set to REMOVE_ADS_PRODUCT_ID by the remove-ads button just before
     * MainActivityTask with code 1 runs.
     */
    public String selectedProductId = "";

    /**
     * One entry per wallpaper in the grid, in the grid's order, built in onCreate.
     */
    public List<DrawerItem> drawerItems;

    // The wallpaper that restoreCurrentPage opens when currentPage is "full_screen_image".
    public String imageName;

    /**
     * Passed as the "resourceId" extra along with imageName when the full-screen page is restored.
     */
    public int resourceId;

    /**
     * restoreCurrentPage acts only on "full_screen_image"; any other value, including null, opens
     * nothing.
     */
    public String currentPage;

    // onConsentReady starts ads once per activity.
    private boolean adsStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.self = this;
        // Read before any ad code runs, so a purchase remembered from an earlier run keeps every
        // ad path off from the start.
        adRemoved = new AppPrefs(this).settings.adRemoved;
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.navigationView = findViewById(R.id.navigation_view);
        this.bannerContainer = findViewById(R.id.banner_container);
        this.interstitialContainer = findViewById(R.id.interstitial_container);
        this.bannerSize = AdSize.BANNER;
        // The fragment is added only on a fresh start. After a recreation the fragment manager
        // restores it, and adding it again would stack a second launcher list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.theme_container, new ThemeFragment()).commit();
        }

        RecyclerView wallpaperGrid = findViewById(R.id.wallpaper_grid);
        // The grid has two columns.
        wallpaperGrid.setLayoutManager(new GridLayoutManager(this, 2));
        WallpaperRecyclerAdapter wallpapers = new WallpaperRecyclerAdapter(this);
        wallpaperGrid.setAdapter(wallpapers);
        // The drawer shows the same wallpapers, each found by its drawable name.
        this.drawerItems = new ArrayList<>();
        for (int i = 0; i < wallpapers.getItemCount(); i++) {
            // Each entry takes the drawable's resource entry name from the adapter's typed array
            // at index i, with 0 as the fallback id.
            this.drawerItems.add(new DrawerItem(getResources().getResourceEntryName(wallpapers.resourceIds.getResourceId(i, 0))));
        }
        ((ListView) findViewById(R.id.drawer_list)).setAdapter(new WallpaperAdapter(this));

        findViewById(R.id.menu_button).setOnClickListener(new DrawerToggleListener(this));
        findViewById(R.id.close_button).setOnClickListener(new DrawerCloseListener(this));
        findViewById(R.id.share_button).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.privacy_button).setOnClickListener(view -> {
            if (this.consentForm != null) {
                this.consentForm.show(this, new ConsentDismissHandler(this));
            }
        });
        findViewById(R.id.remove_ads_button).setOnClickListener(view -> {
            // The product id is stored first, so that the task posted next can read it from this
            // activity.
            this.selectedProductId = REMOVE_ADS_PRODUCT_ID;
            runOnUiThread(new MainActivityTask(this, 1));
        });

        this.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        this.billingLogger = new TransportBillingLogger(this, new zzgu(getPackageName()));
        this.purchaseUpdateHandler = new PurchaseUpdateHandler(this);
        // A null purchase list is swapped for an empty list, so the handler never receives null
        // from updates.
        this.billingClient = BillingClient.newBuilder(this).setListener((result, purchases) -> {
            logBillingResult(STEP_UPDATE, result);
            this.purchaseUpdateHandler.onPurchasesUpdated(result, purchases != null ? purchases : Collections.emptyList());
        }).build();
        this.billingClient.startConnection(result -> {
            // Any code other than 0 (OK) is logged as an error payload and returns. No purchase
            // query runs, so neither consent nor ads start from this path.
            if (result.getResponseCode() != 0) {
                this.billingLogger.logErrorPayload(LoggingPayloads.createCodePayload(result.getResponseCode()));
                return;
            }
            logBillingResult(STEP_SETUP, result);
            // Owned one-time products are queried once the connection is set up. Their answer
            // reaches the same handler as live purchase updates.
            this.billingClient.queryPurchasesAsync("inapp", (queryResult, purchases) -> {
                logBillingResult(STEP_QUERY, queryResult);
                this.purchaseUpdateHandler.onPurchasesUpdated(queryResult, purchases);
            });
        });
    }

    /**
     * Shows the app-open ad once it is held, less than four hours old, and neither showing nor
     * shown before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppOpenAdHolder holder = this.appOpenAd;
        // For example, an ad loaded 3 hours ago gives 10,800,000 ms, which is under 14,400,000, so
        // it shows. At 5 hours it is skipped. The isShown check lets one holder show only once.
        if (!adRemoved && holder.ad != null && !holder.isShowing && !holder.isShown
                && new Date().getTime() - holder.loadedAt < APP_OPEN_AD_LIFETIME) {
            // The flag is set before show, so a second onResume during the ad cannot show it
            // again.
            holder.isShowing = true;
            holder.ad.setFullScreenContentCallback(new AppOpenDismissCallback(holder, new CallbackHandler()));
            holder.ad.show(this);
        }
    }

    /**
     * Returns the wallpaper grid's array to the resource pool, as nothing binds or taps it after this.
     */
    @Override
    protected void onDestroy() {
        ((WallpaperRecyclerAdapter) ((RecyclerView) findViewById(R.id.wallpaper_grid)).getAdapter()).resourceIds.recycle();
        // The typed array is recycled before super.onDestroy, while the view tree can still find
        // the grid.
        super.onDestroy();
    }

    public void logBillingResult(int step, BillingResult result) {
        // Every step is logged with LoggingPayloads.DEFAULT_FLAGS; only the step number and the
        // result differ.
        this.billingLogger.logBillingResult(LoggingPayloads.createLoggingPayload(step, LoggingPayloads.DEFAULT_FLAGS, result));
    }

    /**
     * Updates consent information, then loads the consent form on the UI thread.
     */
    public void loadConsentAndAds() {
        // The success callback can arrive off the UI thread, so loading the form is posted to it.
        // A form error is dropped with no further step.
        this.consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> runOnUiThread(new ConsentLoadTask(this)),
                formError -> {
                });
    }

    /**
     * Starts the banner, the interstitial and the app-open ad, once per activity and only while
     * ads are not removed.
     */
    public static void onConsentReady(MainActivity activity) {
        // Returns early when ads are removed or were already started on this instance, so repeated
        // consent answers load nothing twice.
        if (adRemoved || activity.adsStarted) return;
        activity.adsStarted = true;
        // The flag is set before the thread starts, so a check on the UI thread never sees the
        // banner as idle while it is starting.
        activity.bannerAdLoading = true;
        new Thread(new AdsInitTask(activity)).start();
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        activity.interstitialAd = interstitialAd;
                        // The full-screen callback is attached as soon as the ad loads, before any
                        // show, so its dismissal can reach the activity.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(new ActivityHolder(activity)));
                    }
                });
        // isLoading is raised before the load call, which AppOpenLoadCallback answers by filling
        // in the holder.
        activity.appOpenAd.isLoading = true;
        AppOpenAd.load(activity, activity.getString(R.string.app_open_ad_unit_id), new AdRequest.Builder().build(),
                new AppOpenLoadCallback(activity.appOpenAd));
    }

    /**
     * With an interstitial loaded and ads not removed, shows it first; its dismissal restores the
     * page. Otherwise restores the page at once.
     */
    public void showAdFlow() {
        // The adRemoved check matters because the ad object outlives a later remove-ads purchase.
        if (this.interstitialAd != null && !adRemoved) {
            this.interstitialContainer.setVisibility(View.VISIBLE);
            // Shows the interstitial through MainActivityTask with code 0; its dismissal restores
            // the page.
            runOnUiThread(new MainActivityTask(this, 0));
        } else {
            restoreCurrentPage();
        }
    }

    public void restoreCurrentPage() {
        // The constant is first, so a null currentPage is false rather than an exception.
        if ("full_screen_image".equals(this.currentPage)) {
            startActivity(new Intent(this, FullScreenImageActivity.class)
                    .putExtra("imageName", this.imageName)
                    .putExtra("resourceId", this.resourceId));
        }
    }

    public void purchaseProduct(String productId) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductId(productId).build();
        // The launch result is logged as STEP_FLOW. The purchase itself arrives later through the
        // listener and is logged as STEP_UPDATE.
        logBillingResult(STEP_FLOW, this.billingClient.launchBillingFlow(this, params));
    }

    /**
     * A purchased remove-ads product removes ads, is remembered in the app's prefs and is
     * acknowledged when it is not yet.
     */
    public void handlePurchase(Purchase purchase) {
        // Both conditions must hold. A purchase that is not PURCHASED, or one for another product,
        // changes nothing.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                || !purchase.getProducts().contains(REMOVE_ADS_PRODUCT_ID)) {
            return;
        }
        adRemoved = true;
        // Persisting the flag makes the next onCreate start with ads off, even after the static
        // flag is reset.
        new AppPrefs(this).setAdRemoved(true);
        this.bannerContainer.removeAllViews();
        this.bannerContainer.setVisibility(View.GONE);
        // Acknowledging happens only once per purchase. Its result is logged as STEP_ACKNOWLEDGE.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            this.billingClient.acknowledgePurchase(params, result -> logBillingResult(STEP_ACKNOWLEDGE, result));
        }
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // A chooser opens over every app that accepts plain text, with the package's store page as
        // the text.
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * A drawer row, holding the drawable's resource entry name for one wallpaper.
     */
    public static final class DrawerItem {
        public final String drawableName;

        public DrawerItem(String drawableName) {
            this.drawableName = drawableName;
        }
    }
}
