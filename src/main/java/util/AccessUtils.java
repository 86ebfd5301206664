/*
 * Static checks used before loading or showing work. They cover whether an activity can still take
 * UI, whether a network is connected, and an int status. The status sits in the same preferences
 * file as AppPrefs, under the key "status".
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks on the activity and the network, and a status int kept in the app's preferences.
 */
public final class AccessUtils {

    /**
     * False once the activity is finishing or destroyed, when nothing may be loaded into it.
     */
    public static boolean isUsable(Activity activity) {
        // Both checks are needed: isFinishing is true from finish() on, while isDestroyed is true
        // only after onDestroy.
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * True when the device has an active, connected network.
     */
    public static boolean isAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which here counts as
        // unavailable.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * The stored status, 1 until one is set.
     */
    public static int getStatus(Context context) {
        // The status shares the file named by AppPrefs.NAME, so both classes read and write one
        // store.
        return context.getSharedPreferences(AppPrefs.NAME, Context.MODE_PRIVATE).getInt("status", 1);
    }

    public static void setStatus(Context context, int status) {
        // apply writes in the background; a getStatus right after still sees the new value.
        context.getSharedPreferences(AppPrefs.NAME, Context.MODE_PRIVATE).edit().putInt("status", status).apply();
    }
}
