// Stand-in for the builder of Play Billing's internal zzgk record (the billing library is not
// served here).
package com.google.android.gms.internal.play_billing;

public final class zzgg {
    final zzgk record = new zzgk();

    public zzgg zzn(int responseCode) {
        record.responseCode = responseCode;
        return this;
    }

    public zzgg zzm(String debugMessage) {
        record.debugMessage = debugMessage;
        return this;
    }

    public zzgg zzo(int reason) {
        record.reason = reason;
        return this;
    }
}
