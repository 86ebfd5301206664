/*
 * Robolectric tests of MainActivity's billing paths and of TransportBillingLogger. They check that
 * the remove-ads flow is logged, that a purchased remove-ads product turns ads off and survives a
 * restart, and that consent starts only on an OK answer without purchases. They also read the
 * logged billing result back out of the transport's SQLite event store and check how the logger
 * behaves when it failed to start. Several tests reset TransportRuntime's static instance, since
 * it keeps the first context it saw.
 */
package com.black.white.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.black.white.theme.activity.MainActivity;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.common.primitives.Bytes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.BillingLogger;
import app.billing.LoggingPayloads;
import app.billing.TransportBillingLogger;

public class BillingTest extends AppTestBase {

    /**
     * Builds a BillingResult with a given response code and debug message, so handler inputs can
     * be made directly.
     */
    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static Purchase removeAds(int purchaseState) throws Exception {
        // Builds a remove_ads purchase from JSON with the given purchaseState and an empty
        // signature. The tests expect state 1 to remove ads and state 2 to leave them on.
        return new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":" + purchaseState + ",\"purchaseToken\":\"t\"}", "");
    }

    @Test
    public void removeAdsFlowThroughStandInLeavesAdsOn() {
        MainActivity activity = launch();
        List<zzga> logged = new ArrayList<>();
        // Swaps in a logger that only records billing results, so the test can count the entries
        // the flow produces.
        activity.billingLogger = new BillingLogger() {
            public void logBillingResult(zzga zzga) {
                logged.add(zzga);
            }

            public void logErrorPayload(zzge zzge) {
            }
        };
        // The click sets selectedProductId and launches the flow through MainActivityTask.
        activity.findViewById(R.id.remove_ads_button).performClick();
        // The flow's launch and its unpaid purchase update.
        idleUntil(() -> logged.size() == 2);
        assertEquals(MainActivity.REMOVE_ADS_PRODUCT_ID, activity.selectedProductId);
        assertFalse(MainActivity.adRemoved);
    }

    @Test
    public void purchasedRemoveAdsIsRememberedAcrossRestart() throws Exception {
        MainActivity activity = launch();
        // A remove_ads purchase in state 2 must leave ads on.
        activity.purchaseUpdateHandler.onPurchasesUpdated(result(0, ""), Collections.singletonList(removeAds(2)));
        assertFalse(MainActivity.adRemoved);
        activity.purchaseUpdateHandler.onPurchasesUpdated(result(0, ""), Collections.singletonList(removeAds(1)));
        assertTrue(MainActivity.adRemoved);
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        // Clearing the static flag means only the stored preference can turn it on again in the
        // new activity.
        MainActivity.adRemoved = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MainActivity.adRemoved);
    }

    @Test
    public void okWithoutPurchasesStartsConsentOtherCodesDoNothing() {
        MainActivity activity = launch();
        // Forget the form that start-up's own answer from billing loaded.
        activity.consentForm = null;
        // Code 6 is not OK, so no consent form may load.
        activity.purchaseUpdateHandler.onPurchasesUpdated(result(6, "Error"), new ArrayList<>());
        assertNull(activity.consentForm);
        // An OK answer with an empty purchase list must load the consent form.
        activity.purchaseUpdateHandler.onPurchasesUpdated(result(0, ""), new ArrayList<>());
        assertNotNull(activity.consentForm);
    }

    @Test
    public void loggedBillingResultIsPersistedAsProtoBytes() {
        Context context = RuntimeEnvironment.getApplication();
        // The runtime keeps the context of the first test that made it.
        ReflectionHelpers.setStaticField(TransportRuntime.class, "instance", null);
        TransportBillingLogger logger = new TransportBillingLogger(context, new zzgu(context.getPackageName()));
        logger.logBillingResult(LoggingPayloads.createLoggingPayload(MainActivity.STEP_QUERY, LoggingPayloads.DEFAULT_FLAGS, result(7, "Item already owned")));
        // The data transport's event database in the app's database directory.
        File events = context.getDatabasePath("com.google.android.datatransport.events");
        // A one-slot array lets the lambda store the payload it finds.
        byte[][] payload = new byte[1][];
        idleUntil(() -> (payload[0] = storedPayload(events)) != null);
        // The debug message appears as raw UTF-8 in the stored bytes.
        assertTrue(Bytes.indexOf(payload[0], "Item already owned".getBytes(StandardCharsets.UTF_8)) > 0);
        // Field 1 (response code) as a varint: tag 0x08, value 7.
        assertTrue(Bytes.indexOf(payload[0], new byte[]{0x08, 0x07}) > 0);
    }

    /**
     * Returns the first stored payload for the billing transport. It returns null while the file
     * is missing or the query fails because the schema is still being created, so idleUntil keeps
     * polling.
     */
    private static byte[] storedPayload(File events) {
        if (!events.exists()) return null;
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(events.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery("SELECT payload FROM events WHERE transport_name = ?", new String[]{"PLAY_BILLING_LIBRARY"})) {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } catch (SQLiteException stillBeingCreated) {
            return null;
        }
    }

    @Test
    public void loggerWithoutTransportSkipsSendsAndIgnoresNull() {
        ReflectionHelpers.setStaticField(TransportRuntime.class, "instance", null);
        // A null context and a null second argument leave the sender with initFailed set.
        TransportBillingLogger logger = new TransportBillingLogger(null, null);
        assertTrue(logger.sender.initFailed);
        // A null payload is dropped before the failed start is checked, so nothing is logged under
        // "BillingLogger".
        logger.logBillingResult(null);
        assertTrue(ShadowLog.getLogsForTag("BillingLogger").isEmpty());
        logger.logErrorPayload(LoggingPayloads.createCodePayload(3));
        // A real payload reaches the failed-start check and is skipped with this message.
        assertEquals("Skipping logging since initialization failed.", ShadowLog.getLogsForTag("BillingLogger").get(0).msg);
        // No payload is built from a null result.
        assertNull(LoggingPayloads.createLoggingPayload(1, 0, null));
    }
}
