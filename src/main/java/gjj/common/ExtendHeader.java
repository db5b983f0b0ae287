package gjj.common;

import com.squareup.wire.ExtendableMessage;

/**
 * Message with no declared fields; all of its content lives in extensions.
 */
public final class ExtendHeader extends ExtendableMessage<ExtendHeader> {

    private static final long serialVersionUID = 0L;

    ExtendHeader(ExtendHeader$Builder builder) {
        setBuilder(builder);
    }

    public ExtendHeader() {
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ExtendHeader);
    }

    @Override
    public int hashCode() {
        // The hash comes only from the extensions and is cached after the first nonzero result.
        int result = hashCode;
        if (result == 0) {
            result = extensionsHashCode();
            hashCode = result;
        }
        return result;
    }
}
