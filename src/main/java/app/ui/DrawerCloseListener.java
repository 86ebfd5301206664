/*
 * Click listener that closes the activity's navigation drawer on the start edge, the same drawer
 * that DrawerToggleListener opens and closes.
 */
package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.black.white.theme.activity.MainActivity;

public final class DrawerCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
