/*
 * Protobuf enum whose single constant, COMPRESS_NONE, maps to wire number 0 through getValue.
 */
package gjj.common;

import com.squareup.wire.ProtoEnum;

/**
 * Body compression, carried in Header.ui_compress_type.
 */
public enum CompressType implements ProtoEnum {
    COMPRESS_NONE(0);

    private final int value;

    CompressType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
