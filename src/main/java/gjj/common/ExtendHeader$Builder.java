package gjj.common;

import com.squareup.wire.ExtendableMessage$ExtendableBuilder;
import com.squareup.wire.Extension;

public final class ExtendHeader$Builder extends ExtendableMessage$ExtendableBuilder<ExtendHeader> {

    public ExtendHeader$Builder() {
    }

    public ExtendHeader$Builder(ExtendHeader message) {
        super(message);
    }

    @Override
    public <E> ExtendHeader$Builder setExtension(Extension<ExtendHeader, E> extension, E value) {
        super.setExtension(extension, value);
        return this;
    }

    @Override
    public ExtendHeader build() {
        return new ExtendHeader(this);
    }
}
