/*
 * Checks the wallpaper side of the app: a tile tap in MainActivity that shows the loaded
 * interstitial and then opens FullScreenImageActivity, the offline prompt, and saving a wallpaper
 * through MediaStore on SDK 29 and up or as a plain file below it. openFirstWallpaper builds the
 * full-screen activity directly with the same extras a tap on tile 0 sends. save() clicks the save
 * button and idles until a new toast appears; each outcome tested here, success or failure, ends
 * in a toast. Content-resolver shadows supply the output streams, so a test chooses where the JPEG
 * bytes go or makes the write fail.
 */
package com.black.white.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.black.white.theme.activity.FullScreenImageActivity;
import com.black.white.theme.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import util.AccessUtils;

/**
 * Native graphics gives bitmaps real pixels and real JPEG encoding, which the check on the saved
 * stream's first two bytes needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest extends AppTestBase {

    private static void tapTile(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.wallpaper_grid);
        // Returns null for a tile not laid out, so only tiles shown after launch can be tapped.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static FullScreenImageActivity openFirstWallpaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putExtra("imageName", "w1.jpg")
                .putExtra("resourceId", R.drawable.w1);
        return Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
    }

    private static void save(FullScreenImageActivity activity) {
        // The count is taken before the click so the wait ends on this save's toast, not on one
        // left from an earlier save.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.save_button).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void tileTapShowsInterstitialThenOpensThatWallpaper() {
        MainActivity activity = launch();
        // The interstitial load is answered through a main-looper post, so the field is still null
        // right after launch.
        idleUntil(() -> activity.interstitialAd != null);
        tapTile(activity, 0);
        // FullScreenAd.show runs the shown and dismissed callbacks before it returns, so when the
        // tap returns the ad is already cleared, its container hidden and the next activity
        // started.
        assertNull(activity.interstitialAd);
        assertEquals(View.GONE, activity.interstitialContainer.getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("w1.jpg", started.getStringExtra("imageName"));
        assertEquals(R.drawable.w1, started.getIntExtra("resourceId", 0));
    }

    @Test
    public void offlineTapPromptsAndStays() {
        MainActivity activity = launch();
        // A null active network reads as offline to the app, so the tap shows a prompt and starts
        // nothing.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tapTile(activity, 0);
        assertEquals("wallpaper_detail_screen", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveInsertsJpegIntoPicturesAndRaisesStatus() {
        FullScreenImageActivity activity = openFirstWallpaper();
        ContentResolver resolver = activity.getContentResolver();
        // Inserts get row ids from 1 upward, as the savedUri check confirms: the first save writes
        // into row 1's stream and the second into row 2's, whose bytes are never read.
        Uri firstRow = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(firstRow, jpeg);
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), new ByteArrayOutputStream());
        // The status after a save depends on the one before it (0 stays 0, 1 ends at 3), so it is
        // set ahead of each save.
        AccessUtils.setStatus(activity, 0);
        save(activity);
        ContentValues row = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals("w1.jpg", row.getAsString("_display_name"));
        assertEquals("Pictures/BlackWhiteTheme", row.getAsString("relative_path"));
        assertEquals(firstRow, activity.savedUri);
        // 0xFF 0xD8 is the JPEG start-of-image marker, showing the stream received JPEG data.
        assertEquals(0xFF, jpeg.toByteArray()[0] & 0xFF);
        assertEquals(0xD8, jpeg.toByteArray()[1] & 0xFF);
        assertEquals("Wallpaper saved to gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AccessUtils.getStatus(activity));
        AccessUtils.setStatus(activity, 1);
        save(activity);
        assertEquals(3, AccessUtils.getStatus(activity));
    }

    @Test
    public void saveBelowSdk29WritesFileAndReturnsProviderUri() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static and shared by every test in the process, so the old value is put back
        // in finally even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // On a device the public folders lie in external storage, which the FileProvider's paths name.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        try {
            FullScreenImageActivity activity = openFirstWallpaper();
            save(activity);
            File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BlackWhiteTheme/w1.jpg");
            assertTrue(picture.length() > 0);
            // Below SDK 29 the saved URI comes from the app's FileProvider, not from MediaStore.
            assertEquals("com.black.white.theme.fileprovider", activity.savedUri.getAuthority());
            // A folder already standing under the file's name makes the write throw.
            assertTrue(new File(picture.getParentFile(), "w2.jpg").mkdir());
            // Pointing the next save at w2.jpg, where a folder now stands, makes the write throw;
            // the failure clears savedUri and toasts token_undefined.
            activity.fileName = "w2.jpg";
            save(activity);
            assertNull(activity.savedUri);
            assertEquals(activity.getString(R.string.token_undefined), ShadowToast.getTextOfLatestToast());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void failedSaveShowsTokenUndefined() {
        FullScreenImageActivity activity = openFirstWallpaper();
        // Full storage: every write fails.
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        // The insert still gets row 1, whose stream now throws on the first byte written.
        save(activity);
        assertNull(activity.savedUri);
        assertEquals(activity.getString(R.string.token_undefined), ShadowToast.getTextOfLatestToast());
        // A recycled bitmap cannot be compressed, so this second save fails another way and must
        // end the same: no URI and the token_undefined toast.
        activity.bitmap.recycle();
        save(activity);
        assertNull(activity.savedUri);
        assertEquals(activity.getString(R.string.token_undefined), ShadowToast.getTextOfLatestToast());
    }
}
