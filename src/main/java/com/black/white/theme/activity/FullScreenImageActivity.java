/*
 * Decodes a drawable chosen by the caller's extras into a bitmap and shows it full screen. Tapping
 * the save button starts WallpaperSaveTask on a new thread, and the task is given the activity
 * itself. The public fields are all set in onCreate before any tap can start a save.
 */
package com.black.white.theme.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.black.white.theme.R;

import app.ui.WallpaperSaveTask;
import util.AppPrefs;

/**
 * Shows one wallpaper, named by the "imageName" extra and drawn from the "resourceId" extra, with
 * a control that saves it to the gallery through WallpaperSaveTask on a background thread.
 */
public class FullScreenImageActivity extends Activity {

    public Bitmap bitmap;

    public String fileName;

    public Context context;

    // Set by WallpaperSaveTask; null when the last save failed.
    public Uri savedUri;

    public AppPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        this.context = this;
        this.prefs = new AppPrefs(this);
        this.fileName = getIntent().getStringExtra("imageName");
        // The "resourceId" extra falls back to 0 when the intent lacks it.
        // MainActivity.restoreCurrentPage always puts it.
        this.bitmap = BitmapFactory.decodeResource(getResources(), getIntent().getIntExtra("resourceId", 0));
        ((ImageView) findViewById(R.id.full_image)).setImageBitmap(this.bitmap);
        // Every tap starts its own thread, so the save stays off the UI thread, and two quick taps
        // run two saves.
        findViewById(R.id.save_button).setOnClickListener(view -> new Thread(new WallpaperSaveTask(this)).start());
    }
}
