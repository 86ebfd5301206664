// Stand-in for Play Billing's internal log event (the billing library is not served here): the
// client record with a billing result or a code. toByteArray() encodes it as proto with the
// firebase proto encoder that the data transport runtime brings.
package com.google.android.gms.internal.play_billing;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class zzhe {
    private static final ProtobufEncoder ENCODER = ProtobufEncoder.builder()
            .registerEncoder(zzhe.class, (zzhe record, ObjectEncoderContext context) -> context
                    .add(field("client_info", 1), record.clientInfo)
                    .add(field("billing_result", 2), record.billingResult)
                    .add(field("code", 3), record.code))
            .registerEncoder(zzgu.class, (zzgu record, ObjectEncoderContext context) -> context
                    .add(field("package_name", 1), record.packageName))
            .registerEncoder(zzga.class, (zzga record, ObjectEncoderContext context) -> context
                    .add(field("result", 1), record.result)
                    .add(field("flags", 2), record.flags))
            .registerEncoder(zzgk.class, (zzgk record, ObjectEncoderContext context) -> context
                    .add(field("response_code", 1), record.responseCode)
                    .add(field("debug_message", 2), record.debugMessage)
                    .add(field("reason", 3), record.reason))
            .registerEncoder(zzge.class, (zzge record, ObjectEncoderContext context) -> context
                    .add(field("code", 1), record.code))
            .build();

    zzgu clientInfo;
    zzga billingResult;
    zzge code;

    public static zzhd zzy() {
        return new zzhd();
    }

    public byte[] toByteArray() {
        return ENCODER.encode(this);
    }

    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
