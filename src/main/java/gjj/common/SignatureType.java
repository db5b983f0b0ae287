/*
 * Protobuf enum with a single constant, SIGNATURE_SKEY, whose wire number 1 is returned by
 * getValue.
 */
package gjj.common;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of signature, carried in Signature.ui_type.
 */
public enum SignatureType implements ProtoEnum {
    SIGNATURE_SKEY(1);

    private final int value;

    SignatureType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
