/*
 * An interface that accepts billing log payloads of two kinds. MainActivity logs step results
 * through it and logs failed connection setups as code payloads.
 */
package app.billing;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;

/**
 * Receives billing log payloads. Null payloads are ignored.
 */
public interface BillingLogger {
    void logBillingResult(@Nullable zzga payload);

    void logErrorPayload(@Nullable zzge payload);
}
