package app.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;

/**
 * Static helpers that build billing log payloads. Both return null instead of throwing when
 * building fails, and log the error.
 */
public final class LoggingPayloads {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Stores the result's response code, debug message and step in one record, then adds flags
     * beside it. A null return is skipped by TransportBillingLogger.logBillingResult.
     */
    @Nullable
    public static zzga createLoggingPayload(int step, int flags, BillingResult billingResult) {
        try {
            zzfz builder = zzga.zzy();
            zzgg resultBuilder = zzgk.zzy();
            resultBuilder.zzn(billingResult.getResponseCode());
            resultBuilder.zzm(billingResult.getDebugMessage());
            resultBuilder.zzo(step);
            builder.zzl(resultBuilder);
            builder.zzn(flags);
            return (zzga) builder.zzf();
        } catch (Exception e) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Wraps a single response code. It returns null on failure, like createLoggingPayload.
     */
    @Nullable
    public static zzge createCodePayload(int responseCode) {
        try {
            zzgd builder = zzge.zzy();
            builder.zzm(responseCode);
            return (zzge) builder.zzf();
        } catch (Exception e) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
