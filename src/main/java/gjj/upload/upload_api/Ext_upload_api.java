/*
 * Holds the single extension that attaches an ExtHeaderUpload to ExtendHeader as an optional field
 * at tag 100. The private constructor keeps the class from being instantiated.
 */
package gjj.upload.upload_api;

import com.squareup.wire.Extension;

import gjj.common.ExtendHeader;

/**
 * Extensions of the upload API. Pass this class to new Wire(...) to parse them.
 */
public final class Ext_upload_api {

    public static final Extension<ExtendHeader, ExtHeaderUpload> msg_ext_header_upload = Extension
            .messageExtending(ExtHeaderUpload.class, ExtendHeader.class)
            .setName("gjj.upload.msg_ext_header_upload")
            .setTag(100)
            .buildOptional();

    private Ext_upload_api() {
    }
}
