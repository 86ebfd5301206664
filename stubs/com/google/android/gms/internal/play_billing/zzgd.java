// Stand-in for the builder of Play Billing's internal zzge record (the billing library is not
// served here).
package com.google.android.gms.internal.play_billing;

public final class zzgd {
    private final zzge record = new zzge();

    public zzgd zzm(int code) {
        record.code = code;
        return this;
    }

    public zzge zzf() {
        return record;
    }
}
