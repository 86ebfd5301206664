/*
 * Passed to AppOpenDismissCallback by MainActivity.onResume. Each record is serialized whole, with
 * no filtering.
 */
package common;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzhe;

/**
 * Turns a billing log record into the proto bytes that the data transport sends.
 */
public class CallbackHandler implements Transformer<zzhe, byte[]> {

    @Override
    public byte[] apply(zzhe record) {
        return record.toByteArray();
    }
}
