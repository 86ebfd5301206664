/*
 * When a consent form is dismissed, with or without an error, queues a new ConsentLoadTask on the
 * activity's UI thread, which loads the form again.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.black.white.theme.activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentDismissHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(@Nullable FormError formError) {
        this.activity.runOnUiThread(new ConsentLoadTask(this.activity));
    }
}
