// Stand-in for Google's User Messaging Platform request parameters (UMP is not served): empty.
package com.google.android.ump;

public final class ConsentRequestParameters {

    public static final class Builder {
        /**
         * Unlike the real Builder, offers no setTagForUnderAgeOfConsent or debug settings.
         */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
