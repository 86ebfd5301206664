// Stand-in for the builder of Play Billing's internal zzhe record (the billing library is not
// served here).
package com.google.android.gms.internal.play_billing;

public final class zzhd {
    private final zzhe record = new zzhe();

    public zzhd zzn(zzgu clientInfo) {
        record.clientInfo = clientInfo;
        return this;
    }

    public zzhd zzl(zzga billingResult) {
        record.billingResult = billingResult;
        return this;
    }

    public zzhd zzm(zzge code) {
        record.code = code;
        return this;
    }

    public zzhe zzf() {
        return record;
    }
}
