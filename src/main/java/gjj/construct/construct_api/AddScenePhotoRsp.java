/*
 * An empty response message with no fields, so any two instances are equal and all share hash code
 * 0. Its Builder only passes a source message on to the superclass before build() wraps itself in
 * a new instance.
 */
package gjj.construct.construct_api;

import com.squareup.wire.Message;

public final class AddScenePhotoRsp extends Message {

    private static final long serialVersionUID = 0L;

    public AddScenePhotoRsp() {
    }

    AddScenePhotoRsp(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // With no fields to compare, a type check alone decides equality, which matches the
        // constant hash code below.
        return obj instanceof AddScenePhotoRsp;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Builder for a response that declares no fields of its own; copying only hands the message to the
     * superclass.
     */
    public static final class Builder extends Message.Builder<AddScenePhotoRsp> {

        public Builder() {
        }

        public Builder(AddScenePhotoRsp message) {
            super(message);
        }

        @Override
        public AddScenePhotoRsp build() {
            return new AddScenePhotoRsp(this);
        }
    }
}
