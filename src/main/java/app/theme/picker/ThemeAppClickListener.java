/*
 * Reacts to a tap on a theme card by asking one of eight launchers to apply this app's theme,
 * chosen by the card's adapter position. The position is read when the tap happens, not when the
 * listener is built, so it follows the card even after the list shifts. Cases 0, 1 and 5 start the
 * target's launch activity with this package name as an extra, cases 2, 3 and 7 start a theme
 * action intent, and cases 4 and 6 pair a broadcast with a launch. When the target is missing, a
 * PromptDialog is shown with a string resource chosen for that case.
 */
package app.theme.picker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.black.white.theme.R;

import dialog.PromptDialog;

import fragments.ThemeFragment;

public final class ThemeAppClickListener implements View.OnClickListener {

    public final ThemeAppAdapter themeAdapter;

    public final ThemeAppAdapter.ThemeAppViewHolder holder;

    public ThemeAppClickListener(ThemeAppAdapter themeAdapter, ThemeAppAdapter.ThemeAppViewHolder holder) {
        this.themeAdapter = themeAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ThemeFragment fragment = this.themeAdapter.fragment;
        // getAdapterPosition gives -1 (NO_POSITION) while the holder is not bound to a position;
        // -1 matches no case, so the tap then does nothing.
        int position = this.holder.getAdapterPosition();
        // Each position applies the theme through a different launcher
        switch (position) {
            case 0: {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and null selects the dialog branch.
                Intent launchIntent = fragment.activity.getPackageManager().getLaunchIntentForPackage(fragment.getString(R.string.pack_adw_full));
                if (launchIntent != null) {
                    launchIntent.putExtra("apply_icon_pack", fragment.activity.getPackageName());
                    // setFlags replaces any flags the launch intent already carried with NEW_TASK
                    // alone.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(launchIntent);
                } else {
                    new PromptDialog(fragment.activity, fragment.getString(R.string.pack_adw_full)).show();
                }
                break;
            }

            case 1: {
                Intent launchIntent = fragment.activity.getPackageManager().getLaunchIntentForPackage(fragment.getString(R.string.pack_atl));
                if (launchIntent != null) {
                    launchIntent.putExtra("apply_icon_pack", fragment.activity.getPackageName());
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(launchIntent);
                } else {
                    new PromptDialog(fragment.activity, fragment.getString(R.string.pack_atl)).show();
                }
                break;
            }

            case 2:
                try {
                    Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                    // Setting the package makes the intent explicit, so only that app may receive
                    // it; if the app is absent, startActivity throws ActivityNotFoundException and
                    // the catch shows the dialog.
                    intent.setPackage("com.teslacoilsw.launcher");
                    intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                    intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", fragment.activity.getPackageName());
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    new PromptDialog(fragment.activity, fragment.getString(R.string.pack_damn)).show();
                }
                break;

            case 3:
                try {
                    // No package is set, so any activity declaring this action can handle it; if
                    // none does, the catch shows the dialog.
                    Intent intent = new Intent("org.adw.launcher.SET_THEME");
                    intent.putExtra("org.adw.launcher.theme.NAME", fragment.activity.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.activity.startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException ce) {
                    new PromptDialog(fragment.activity, fragment.getString(R.string.pack_acdisplay)).show();
                }
                break;

            case 4:
                try {
                    PackageManager manager = fragment.activity.getPackageManager();
                    Intent launchIntent = manager.getLaunchIntentForPackage(fragment.getString(R.string.solo_locker));
                    // The broadcast carries the theme's display name and this package name.
                    Intent i = new Intent("home.solo.launcher.free.APPLY_THEME");
                    i.putExtra("EXTRA_THEMENAME", fragment.activity.getResources().getString(R.string.theme_name));
                    i.putExtra("EXTRA_PACKAGENAME", fragment.activity.getPackageName());
                    if (launchIntent != null) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.activity.startActivity(launchIntent);
                    } else {
                        new PromptDialog(fragment.activity, fragment.getString(R.string.solo_locker)).show();
                    }
                    // The broadcast is sent after either branch, so it goes out even when the
                    // launch intent was null and the dialog was shown.
                    fragment.activity.sendBroadcast(i);
                } catch (ActivityNotFoundException | NullPointerException e) {
                    new PromptDialog(fragment.activity, fragment.getString(R.string.solo_locker)).show();
                }
                break;

            case 5:
                // Unlike cases 0 and 1, no NEW_TASK flag is set here, and the launch is started
                // through the fragment.
                Intent intent = fragment.activity.getPackageManager().getLaunchIntentForPackage(fragment.getString(R.string.pack_lp));
                if (intent != null) {
                    intent.putExtra("apply_icon_pack", fragment.activity.getPackageName());
                    fragment.startActivity(intent);
                } else {
                    new PromptDialog(fragment.activity, fragment.getString(R.string.pack_lp)).show();
                }
                break;

            case 6:
                try {
                    PackageManager manager = fragment.activity.getPackageManager();
                    Intent launchIntent = manager.getLaunchIntentForPackage(fragment.getString(R.string.pack_apex));
                    Intent themeIntent = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
                    themeIntent.putExtra("type", 1);
                    themeIntent.putExtra("pkgname", fragment.activity.getPackageName());
                    if (launchIntent != null) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The broadcast is sent before the launch activity is started, so the theme
                    // data goes out even if starting that activity then fails.
                    fragment.activity.sendBroadcast(themeIntent);
                    fragment.activity.startActivity(launchIntent);

                } catch (ActivityNotFoundException | NullPointerException ce) {
                    new PromptDialog(fragment.activity, fragment.getString(R.string.pack_apex)).show();
                }
                break;


            case 7:
                try {
                    Intent i = new Intent(fragment.getString(R.string.pack_nova));
                    // setAction replaces the action given to the constructor, so the string
                    // resource only matters for the dialog shown on failure.
                    i.setAction("me.craftsapp.nlauncher.SET_THEME");
                    i.putExtra("me.craftsapp.nlauncher.theme.NAME", fragment.activity.getPackageName());
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.activity.startActivity(i);
                } catch (ActivityNotFoundException | NullPointerException ce) {
                    new PromptDialog(fragment.activity, fragment.getString(R.string.pack_nova)).show();
                }
                break;
        }
    }

}
