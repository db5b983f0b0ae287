/*
 * Protobuf enum whose getValue returns the number fixed for each constant, not its ordinal.
 * E_UPLOAD_APP_CONSTRUCT_PHOTO has ordinal 0 but value 1.
 */
package gjj.upload.upload_api;

import com.squareup.wire.ProtoEnum;

/**
 * Upload purpose, carried as an int in PrepareReq.ui_app_id. The values are distinct and non-zero.
 */
public enum UploadAppId implements ProtoEnum {
    E_UPLOAD_APP_CONSTRUCT_PHOTO(1),
    E_UPLOAD_APP_JUST_UPLOAD_PHOTO(2),
    E_UPLOAD_APP_CONSTRUCT_PHOTO_SUPERVISOR(3),
    E_UPLOAD_APP_LOG(4);

    private final int value;

    UploadAppId(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
