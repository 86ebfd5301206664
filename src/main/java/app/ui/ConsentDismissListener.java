/*
 * Handles dismissal of the consent form that ConsentLoadListener showed. The activity's setup
 * continues only if consent is now obtained, and in every case a ConsentLoadTask is queued to load
 * a fresh form.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.black.white.theme.activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentLoadListener loadListener;

    public ConsentDismissListener(ConsentLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onConsentFormDismissed(@Nullable FormError formError) {
        ConsentLoadTask task = loadListener.task;

        // Only with consent obtained does the activity continue.
        if (task.activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            MainActivity.onConsentReady(task.activity);
        }

        // This runs whatever the status, so the form is loaded again; ConsentLoadListener shows it
        // again only while consent is still REQUIRED.
        task.activity.runOnUiThread(new ConsentLoadTask(task.activity));
    }
}
