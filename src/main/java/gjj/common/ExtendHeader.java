/*
 * Wraps a protobuf message that declares no fields of its own. All its content is Wire extensions
 * set through the Builder, and both equality and hashing work on those extensions alone.
 */
package gjj.common;

import com.squareup.wire.ExtendableMessage;
import com.squareup.wire.Extension;

public final class ExtendHeader extends ExtendableMessage<ExtendHeader> {

    private static final long serialVersionUID = 0L;

    ExtendHeader(Builder builder) {
        // With no declared fields, setBuilder is the only step that takes state from the builder.
        setBuilder(builder);
    }

    public ExtendHeader() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Compare the extensions, the same content that hashCode is computed from.
        return (obj instanceof ExtendHeader) && extensionsEqual((ExtendHeader) obj);
    }

    @Override
    public int hashCode() {
        // Cached like the other messages, with 0 meaning not computed, so an extension set that
        // hashes to 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = extensionsHashCode();
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends ExtendableMessage.ExtendableBuilder<ExtendHeader> {

        public Builder() {
        }

        public Builder(ExtendHeader message) {
            super(message);
        }

        @Override
        public <E> Builder setExtension(Extension<ExtendHeader, E> extension, E value) {
            super.setExtension(extension, value);
            return this;
        }

        @Override
        public ExtendHeader build() {
            return new ExtendHeader(this);
        }
    }
}
