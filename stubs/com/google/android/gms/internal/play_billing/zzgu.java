// Stand-in for Play Billing's internal client record (the billing library is not served here):
// the package that logs.
package com.google.android.gms.internal.play_billing;

public final class zzgu {
    final String packageName;

    public zzgu(String packageName) {
        this.packageName = packageName;
    }
}
