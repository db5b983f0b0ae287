package gjj.construct.construct_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for a response that declares no fields of its own; copying only hands the message to the
 * superclass.
 */
public final class AddScenePhotoRsp$Builder extends Message$Builder<AddScenePhotoRsp> {

    public AddScenePhotoRsp$Builder() {
    }

    public AddScenePhotoRsp$Builder(AddScenePhotoRsp message) {
        super(message);
    }

    @Override
    public AddScenePhotoRsp build() {
        return new AddScenePhotoRsp(this);
    }
}
