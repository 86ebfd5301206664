// Stand-in for one of Play Billing's internal log records (the billing library is not served
// here): a zzgk billing result with a flags int beside it.
package com.google.android.gms.internal.play_billing;

public final class zzga {
    zzgk result;
    int flags;

    public static zzfz zzy() {
        return new zzfz();
    }
}
