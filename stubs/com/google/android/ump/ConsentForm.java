// Stand-in for Google's User Messaging Platform consent form (UMP is not served): showing it
// records consent as obtained (3) and reports the dismissal at once.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {

    /**
     * No form is drawn; the listener runs before show() returns.
     */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new ConsentInformation(activity).setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
