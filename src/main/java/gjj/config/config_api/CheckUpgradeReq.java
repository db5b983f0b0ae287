/*
 * Defines a request message with no fields, so every instance carries the same content. Builder
 * only hands itself to the package-private constructor, which calls setBuilder.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;

public final class CheckUpgradeReq extends Message {

    private static final long serialVersionUID = 0L;

    public CheckUpgradeReq() {
    }

    CheckUpgradeReq(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Any CheckUpgradeReq equals any other, and hashCode returns a constant 0 to match.
        return obj instanceof CheckUpgradeReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Builder with no fields of its own. Both constructors only defer to the superclass.
     */
    public static final class Builder extends Message.Builder<CheckUpgradeReq> {
        public Builder() {
        }

        public Builder(CheckUpgradeReq message) {
            super(message);
        }

        @Override
        public CheckUpgradeReq build() {
            return new CheckUpgradeReq(this);
        }
    }
}
