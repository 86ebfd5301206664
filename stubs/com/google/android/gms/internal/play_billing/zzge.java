// Stand-in for one of Play Billing's internal log records (the billing library is not served
// here): a single code.
package com.google.android.gms.internal.play_billing;

public final class zzge {
    int code;

    public static zzgd zzy() {
        return new zzgd();
    }
}
