/*
 * Passed to the media scanner; the uri it receives is null when the scan failed.
 */
package util;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Receives the media scanner's answer for a saved wallpaper and logs it.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ScanCompletedListener", "Scanned " + path + ": " + uri);
    }
}
