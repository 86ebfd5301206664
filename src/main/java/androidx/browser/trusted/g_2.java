package androidx.browser.trusted;

/**
 * String helper used by WallpaperClickListener.
 */
public final class g_2 {

    /**
     * Joins the two strings, first then second.
     */
    public static String a(String first, String second) {
        return first + second;
    }
}
