/*
 * Runnable that asks the User Messaging Platform to load the consent form for the activity.
 * Success goes to ConsentLoadListener and failure goes to ConsentLoadFailureListener.
 */
package app.ui;

import com.black.white.theme.activity.MainActivity;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadTask implements Runnable {

    public final MainActivity activity;

    public ConsentLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserMessagingPlatform.loadConsentForm(
                this.activity.self,
                new ConsentLoadListener(this),
                new ConsentLoadFailureListener()
        );
    }
}
