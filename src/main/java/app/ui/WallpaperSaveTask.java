/*
 * Saves the activity's bitmap as a JPEG in a Pictures subfolder named after the app, then reports
 * the result on the UI thread. On Android 10 and later it inserts a MediaStore row and writes
 * through the content resolver. On earlier versions it writes a file directly, has the media
 * scanner index it and builds a FileProvider URI. The resulting URI, or null on any failure, is
 * stored in the activity's savedUri before the UI runnable reads it back.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.black.white.theme.R;
import com.black.white.theme.activity.FullScreenImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import util.AccessUtils;
import util.ScanCompletedListener;

public final class WallpaperSaveTask implements Runnable {
    public final FullScreenImageActivity activity;

    public WallpaperSaveTask(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FullScreenImageActivity target = this.activity;
        // With no bitmap or no file name the task returns without a toast, and savedUri keeps its
        // earlier value.
        if (target.bitmap == null) return;

        String name = target.fileName;
        if (name == null || name.isEmpty()) return;

        Context context = target.context;
        Bitmap bitmap = target.bitmap;
        String folderName = target.getString(R.string.app_name_at);
        String fileName = target.fileName;

        Uri savedUri;
        // Android 10+ saves through MediaStore; older versions write into the public Pictures folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For example, an app folder named Foo gives the relative path Pictures/Foo.
            String relativePath = Environment.DIRECTORY_PICTURES + "/" + folderName;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            ContentResolver contentResolver = context.getContentResolver();
            Uri itemUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null result from insert means MediaStore created no row, so the save counts as
            // failed.
            if (itemUri == null || bitmap == null) {
                savedUri = null;
            } else {
                try {
                    // A recycled bitmap can no longer be compressed, so it is treated as a failed
                    // save.
                    if (bitmap.isRecycled()) {
                        savedUri = null;
                    } else {
                        OutputStream outputStream = contentResolver.openOutputStream(itemUri);
                        if (outputStream != null) {
                            // A failed write, e.g. on full storage, makes compress return false.
                            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.close();
                            if (!written) throw new IOException("JPEG not written");
                        }
                        savedUri = itemUri;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including the IOException for a JPEG that wasn't written,
                    // leaves savedUri null.
                    savedUri = null;
                }
            }
        } else {
            if (bitmap == null) {
                savedUri = null;
            } else {
                String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + folderName;
                File file = new File(directoryPath);
                if (!file.exists()) {
                    // The folder is created only when it is missing, and the scan broadcast is
                    // sent for it only at that moment.
                    file.mkdirs();
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The authority is the package name plus .fileprovider, which has to match a
                    // FileProvider declared for the app.
                    intent.setData(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
                    context.sendBroadcast(intent);
                }
                // A file that already has this name is overwritten, because FileOutputStream
                // truncates it.
                File imageFile = new File(file, fileName);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    if (!written) throw new IOException("JPEG not written");
                    // The scan lets gallery apps index the new image; ScanCompletedListener
                    // receives the completion.
                    MediaScannerConnection.scanFile(context, new String[]{imageFile.toString()}, null, new ScanCompletedListener());
                    savedUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    savedUri = null;
                }
            }
        }

        // Setting this before the runnable is queued means the UI code below sees this task's
        // result.
        target.savedUri = savedUri;

        // A toast needs a thread with a Looper, and runOnUiThread provides the main one.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                WallpaperSaveTask task = WallpaperSaveTask.this;
                FullScreenImageActivity activity = task.activity;

                if (activity.savedUri != null) {
                    Toast.makeText(activity.context, "Wallpaper saved to gallery", Toast.LENGTH_LONG).show();

                    FullScreenImageActivity fullScreenImageActivity = task.activity;
                    // Only when ads are not removed can the access status change: a nonzero value
                    // becomes 3, and 0 stays as it is.
                    if (!fullScreenImageActivity.prefs.settings.adRemoved) {
                        if (AccessUtils.getStatus(fullScreenImageActivity.context) != 0) {
                            AccessUtils.setStatus(fullScreenImageActivity.context, 3);
                            return;
                        }
                        return;
                    }
                    return;
                }

                // A null savedUri shows the failure message taken from the token_undefined string
                // resource.
                Toast.makeText(activity.context, activity.getString(R.string.token_undefined), Toast.LENGTH_LONG).show();
            }
        });
    }
}
