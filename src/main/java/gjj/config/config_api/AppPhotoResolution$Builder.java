package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for AppPhotoResolution. Each setter returns this, so calls can be chained.
 */
public final class AppPhotoResolution$Builder extends Message$Builder<AppPhotoResolution> {
    public Integer ui_width;
    public Integer ui_height;

    public AppPhotoResolution$Builder() {
        this.ui_width = AppPhotoResolution.DEFAULT_UI_WIDTH;
        this.ui_height = AppPhotoResolution.DEFAULT_UI_HEIGHT;
    }

    /**
     * Defaults are set first, so a null message leaves the builder as the no-argument constructor
     * would.
     */
    public AppPhotoResolution$Builder(AppPhotoResolution message) {
        super(message);
        this.ui_width = AppPhotoResolution.DEFAULT_UI_WIDTH;
        this.ui_height = AppPhotoResolution.DEFAULT_UI_HEIGHT;
        if (message != null) {
            this.ui_width = message.ui_width;
            this.ui_height = message.ui_height;
        }
    }

    public AppPhotoResolution$Builder ui_width(Integer uiWidth) {
        this.ui_width = uiWidth;
        return this;
    }

    public AppPhotoResolution$Builder ui_height(Integer uiHeight) {
        this.ui_height = uiHeight;
        return this;
    }

    @Override
    public AppPhotoResolution build() {
        return new AppPhotoResolution(this);
    }
}
