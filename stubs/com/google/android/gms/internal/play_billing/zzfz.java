// Stand-in for the builder of Play Billing's internal zzga record (the billing library is not
// served here).
package com.google.android.gms.internal.play_billing;

public final class zzfz {
    private final zzga record = new zzga();

    public zzfz zzl(zzgg result) {
        record.result = result.record;
        return this;
    }

    public zzfz zzn(int flags) {
        record.flags = flags;
        return this;
    }

    public zzga zzf() {
        return record;
    }
}
