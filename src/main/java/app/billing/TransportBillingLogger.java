/*
 * Builds billing log records and hands them to an EventSender. The constructor sets up a transport
 * to the CCT destination under the PLAY_BILLING_LIBRARY name with proto encoding. If that setup
 * throws, the sender is marked failed and later sends only log a message. Each log method wraps
 * one payload together with the stored client info into a record, skips null payloads and swallows
 * any error.
 */
package app.billing;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

import common.CallbackHandler;

public final class TransportBillingLogger implements BillingLogger {

    public final EventSender sender;
    public zzgu clientInfo;

    public TransportBillingLogger(Context context, zzgu clientInfo) {
        this.sender = new EventSender();
        try {
            TransportRuntime.initialize(context);
            this.sender.transport = TransportRuntime.getInstance()
                    .newFactory(CCTDestination.INSTANCE)
                    .getTransport(
                            "PLAY_BILLING_LIBRARY",
                            zzhe.class,
                            Encoding.of("proto"),
                            new CallbackHandler()
                    );
        } catch (Throwable e) {
            // Marking failure instead of rethrowing lets the logger be constructed even when the
            // transport runtime can't start.
            this.sender.initFailed = true;
        }
        this.clientInfo = clientInfo;
    }

    public final void logBillingResult(@Nullable zzga payload) {
        // LoggingPayloads returns null when building fails, so a null here means there is nothing
        // to log.
        if (payload == null) return;
        try {
            zzhd builder = zzhe.zzy();
            builder.zzn(clientInfo);
            builder.zzl(payload);
            sender.send((zzhe) builder.zzf());
        } catch (Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    public final void logErrorPayload(@Nullable zzge payload) {
        if (payload == null) return;
        try {
            zzhd builder = zzhe.zzy();
            builder.zzn(clientInfo);
            // Same record layout as logBillingResult, except the payload is set through zzm
            // instead of zzl.
            builder.zzm(payload);
            sender.send((zzhe) builder.zzf());
        } catch (Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }
}
