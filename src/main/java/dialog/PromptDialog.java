/*
 * Wraps an activity and a message and builds an AlertDialog on each call to show. A null listener
 * on the OK button makes that button simply dismiss.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A plain dialog that shows the text it is given, with a button that closes it.
 */
public final class PromptDialog {
    public final Activity activity;
    public final String text;

    public PromptDialog(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void show() {
        // A new dialog is built on every call, so showing twice opens two dialogs.
        new AlertDialog.Builder(this.activity)
                .setMessage(this.text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
