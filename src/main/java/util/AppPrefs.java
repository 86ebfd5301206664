/*
 * Wraps one private SharedPreferences file. Each instance caches "ad_removed" in settings at
 * construction, so two instances can hold different cached values.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences. settings holds the values read when this object was made;
 * setAdRemoved updates both.
 */
public final class AppPrefs {
    public static final String NAME = "app_prefs";

    public final SharedPreferences preferences;

    public final Settings settings = new Settings();

    public AppPrefs(Context context) {
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Defaults to false when the key has never been written.
        this.settings.adRemoved = this.preferences.getBoolean("ad_removed", false);
    }

    public void setAdRemoved(boolean adRemoved) {
        this.settings.adRemoved = adRemoved;
        // The cache changes at once. apply writes to disk in the background, and a new AppPrefs
        // made later still reads the new value.
        this.preferences.edit().putBoolean("ad_removed", adRemoved).apply();
    }

    public static final class Settings {
        // Set once the remove-ads purchase is known.
        public boolean adRemoved;
    }
}
