package app.ui;

import androidx.annotation.NonNull;

import com.black.white.theme.activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Stores the loaded form, then decides whether it must be shown.
 */
public final class ConsentLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentLoadTask task;

    public ConsentLoadListener(ConsentLoadTask task) {
        this.task = task;
    }

    @Override
    public void onConsentFormLoadSuccess(@NonNull ConsentForm consentForm) {
        task.activity.consentForm = consentForm;
        // When consent is required, the form is shown and the dismiss listener takes over. With
        // any other status, onConsentReady runs at once.
        if (task.activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(task.activity.self, new ConsentDismissListener(this));
            return;
        }

        MainActivity.onConsentReady(task.activity);
    }
}
