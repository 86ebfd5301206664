/*
 * A launch run under Robolectric, with native graphics and a 411 by 891 dp screen. It builds
 * MainActivity and runs the main looper for about two seconds while asynchronous answers arrive.
 * It then prints the launcher labels, the wallpaper tile count and whether the banner is shown,
 * and draws the decor view into a PNG.
 */
package com.black.white.theme;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.black.white.theme.activity.MainActivity;

import app.theme.picker.ThemeAppAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone would: MainActivity through Robolectric. Prints what the main screen
 * shows and writes a picture of it to target/screen.png. Run with `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Billing, consent, ads and Glide answer on the main looper, some from their own threads.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of idling plus a 100 ms sleep, about 2 s in total, give threads time
            // to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        ViewGroup themeContainer = activity.findViewById(R.id.theme_container);
        // ThemeFragment returns its RecyclerView as its root, so it is the container's first
        // child.
        RecyclerView launchers = (RecyclerView) themeContainer.getChildAt(0);
        System.out.println("Launchers:");
        for (String label : ((ThemeAppAdapter) launchers.getAdapter()).labels) {
            System.out.println("  " + label);
        }
        RecyclerView grid = activity.findViewById(R.id.wallpaper_grid);
        System.out.println("Wallpaper tiles: " + grid.getAdapter().getItemCount());
        System.out.println("Banner shown: " + activity.bannerAdVisible);
        // The bitmap takes the decor view's laid-out size, which the qualifiers in Config fix.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist, so the run must start
        // from the project root.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
