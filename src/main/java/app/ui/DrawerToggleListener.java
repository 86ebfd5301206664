/*
 * Click listener that flips the activity's drawer on the start edge. It checks the drawer's state
 * on each click, closing it when it is open and opening it otherwise.
 */
package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.black.white.theme.activity.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
