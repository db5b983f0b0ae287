/*
 * Protobuf enum giving request headers wire number 1 and response headers wire number 2, both
 * returned by getValue.
 */
package gjj.common;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of packet header, carried in Header.ui_header_type.
 */
public enum HeaderType implements ProtoEnum {
    HEADER_TYPE_REQ(1),
    HEADER_TYPE_RSP(2);

    private final int value;

    HeaderType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
