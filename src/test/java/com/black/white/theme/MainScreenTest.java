/*
 * Exercises MainActivity under Robolectric: the launcher rows and wallpaper tiles bound on start,
 * tapping a launcher row with its launcher installed or not, the side drawer, and the share
 * button. Each test takes a fresh activity from launch() and reads outcomes from shadows, such as
 * the next started intent or the latest alert dialog. Drawer steps go through click(), which pumps
 * the main looper and draws frames so the slide finishes before the drawer state is read.
 */
package com.black.white.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.black.white.theme.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.Iterator;

import app.flow.EmptyIterable;

public class MainScreenTest extends AppTestBase {

    /**
     * The list is taken as the first child of theme_container, so any view placed ahead of it in
     * that container breaks every launcher test.
     */
    private static RecyclerView launcherList(MainActivity activity) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.theme_container)).getChildAt(0);
    }

    private static void tapLauncher(MainActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a row shown after launch or this throws NullPointerException.
        launcherList(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric draws no frames by itself, and the drawer slides only as frames are drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Ten rounds of 100 ms move the clock one second in all, with a draw after each so the
        // animation advances step by step.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void startBindsLauncherRowsAndWallpaperTiles() {
        MainActivity activity = launch();
        RecyclerView launchers = launcherList(activity);
        RecyclerView wallpapers = activity.findViewById(R.id.wallpaper_grid);
        // The first row's label pins the order that the tapLauncher positions 0 and 1 below depend
        // on.
        assertEquals(8, launchers.getAdapter().getItemCount());
        TextView firstLabel = launchers.getChildAt(0).findViewById(R.id.theme_name);
        assertEquals("ADW Launcher EX", firstLabel.getText().toString());
        assertEquals(4, wallpapers.getAdapter().getItemCount());
        // The adapter count says nothing of layout; a child count above zero shows tiles were
        // bound into views.
        assertTrue(wallpapers.getChildCount() > 0);
    }

    @Test
    public void emptyIterableSharesOneEmptyIterator() {
        Iterator iterator = EmptyIterable.INSTANCE.iterator();
        assertSame(iterator, EmptyIterable.INSTANCE.iterator());
        assertFalse(iterator.hasNext());
    }

    @Test
    public void installedLauncherIsStartedWithThisPack() {
        MainActivity activity = launch();
        // Registering the launcher's .Home activity with a MAIN/LAUNCHER filter makes it
        // resolvable, which turns the tap on row 0 into a start instead of a prompt.
        String launcher = activity.getString(R.string.pack_adw_full);
        ComponentName home = new ComponentName(launcher, launcher + ".Home");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(home, filter);
        tapLauncher(activity, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(home, started.getComponent());
        assertEquals(activity.getPackageName(), started.getStringExtra("apply_icon_pack"));
    }

    @Test
    public void missingLauncherIsNamedInPrompt() {
        MainActivity activity = launch();
        // Row 1's launcher is never registered here, so the tap ends in an alert whose message is
        // the pack_atl string.
        tapLauncher(activity, 1);
        assertEquals(activity.getString(R.string.pack_atl), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void drawerOpensClosesAndListsWallpapers() {
        MainActivity activity = launch();
        click(activity, R.id.menu_button);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        click(activity, R.id.close_button);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Two presses in a row end closed, so menu_button toggles the drawer rather than only
        // opening it.
        click(activity, R.id.menu_button);
        click(activity, R.id.menu_button);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        ListView list = activity.findViewById(R.id.drawer_list);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("w1", activity.drawerItems.get(0).drawableName);
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        MainActivity activity = launch();
        click(activity, R.id.share_button);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
        // The shared text must end with the store query naming this package, so renaming the
        // package breaks this check.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.black.white.theme"));
    }
}
