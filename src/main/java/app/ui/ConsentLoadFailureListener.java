package app.ui;

import androidx.annotation.NonNull;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Failure listener for loading the consent form; it ignores the error, so nothing further happens
 * after a failed load.
 */
public final class ConsentLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    @Override
    public void onConsentFormLoadFailure(@NonNull FormError formError) {
    }
}
