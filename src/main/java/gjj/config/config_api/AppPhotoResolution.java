/*
 * Wraps a width and height pair as a Wire message with unsigned fields. Each Builder constructor
 * seeds both fields with the DEFAULT_ values, and one of them can copy a source message over them.
 * On build(), Builder passes itself to the package-private constructor, which assigns the pair and
 * calls setBuilder. Equality and hashing depend on the two fields only.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppPhotoResolution extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_WIDTH = 0;
    public static final Integer DEFAULT_UI_HEIGHT = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_width;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_height;

    /**
     * No check ties width and height together, and either one can be null or zero.
     */
    public AppPhotoResolution(Integer ui_width, Integer ui_height) {
        this.ui_width = ui_width;
        this.ui_height = ui_height;
    }

    AppPhotoResolution(Builder builder) {
        this(builder.ui_width, builder.ui_height);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AppPhotoResolution)) return false;
        AppPhotoResolution o = (AppPhotoResolution) obj;
        // Both sides must agree on both fields, with null matching only null.
        return equals(ui_width, o.ui_width)
                && equals(ui_height, o.ui_height);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Width goes first and is multiplied by 37, so order matters. 640 by 480 hashes to
            // 640*37+480 = 24160, while 480 by 640 gives 18400.
            result = ui_width != null ? ui_width.hashCode() : 0;
            result = result * 37 + (ui_height != null ? ui_height.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder for AppPhotoResolution. Each setter returns this, so calls can be chained.
     */
    public static final class Builder extends Message.Builder<AppPhotoResolution> {
        public Integer ui_width;
        public Integer ui_height;

        public Builder() {
            this.ui_width = AppPhotoResolution.DEFAULT_UI_WIDTH;
            this.ui_height = AppPhotoResolution.DEFAULT_UI_HEIGHT;
        }

        /**
         * Defaults are set first, so a null message leaves the builder as the no-argument constructor
         * would.
         */
        public Builder(AppPhotoResolution message) {
            super(message);
            this.ui_width = AppPhotoResolution.DEFAULT_UI_WIDTH;
            this.ui_height = AppPhotoResolution.DEFAULT_UI_HEIGHT;
            if (message != null) {
                this.ui_width = message.ui_width;
                this.ui_height = message.ui_height;
            }
        }

        /**
         * Null is accepted and kept, replacing the default 0.
         */
        public Builder ui_width(Integer uiWidth) {
            this.ui_width = uiWidth;
            return this;
        }

        public Builder ui_height(Integer uiHeight) {
            this.ui_height = uiHeight;
            return this;
        }

        @Override
        public AppPhotoResolution build() {
            return new AppPhotoResolution(this);
        }
    }
}
