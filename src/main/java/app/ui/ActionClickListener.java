/*
 * Click listener that asks its MainActivity to share the app each time the bound view is tapped.
 */
package app.ui;

import android.view.View;

import com.black.white.theme.activity.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.shareApp();
    }
}
