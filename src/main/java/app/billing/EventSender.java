/*
 * Sends billing log records through a data transport, writing a log message instead of throwing
 * when setup failed or a send fails.
 */
package app.billing;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;

public final class EventSender {

    public Transport<zzhe> transport;
    /**
     * Set by TransportBillingLogger's constructor when setup throws; transport may then be unset,
     * so send returns before using it.
     */
    public boolean initFailed;

    public EventSender() {
    }

    public final void send(zzhe record) {
        if (initFailed) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            transport.send(Event.ofData(record));
        } catch (Throwable e) {
            zzb.zzk("BillingLogger", "logging failed.");
        }
    }
}
