// Stand-in for one of Play Billing's internal log records (the billing library is not served
// here): a billing result's response code and debug message, with a reason code.
package com.google.android.gms.internal.play_billing;

public final class zzgk {
    int responseCode;
    String debugMessage = "";
    int reason;

    public static zzgg zzy() {
        return new zzgg();
    }
}
