package gjj.common;

import com.squareup.wire.Message$Builder;

/**
 * Strings default to "" and nested messages to built default instances, so a header built without
 * setters has these fields non-null.
 */
public final class Header$Builder extends Message$Builder<Header> {

    public Integer ui_header_type = Header.DEFAULT_UI_HEADER_TYPE;
    public Integer ui_seq = Header.DEFAULT_UI_SEQ;
    public Integer ui_mid = Header.DEFAULT_UI_MID;
    public String str_uid = "";
    public String str_cmd = "";
    public Integer ui_compress_type = Header.DEFAULT_UI_COMPRESS_TYPE;
    public Integer ui_body_type = Header.DEFAULT_UI_BODY_TYPE;
    public String str_aid = "";
    public String str_tid = "";
    public Signature msg_signature = new Signature$Builder().build();
    /**
     * Building the default ClientInfo also builds a default Version and IpInfo, so every new
     * Header$Builder allocates that whole chain.
     */
    public ClientInfo msg_client_info = new ClientInfo$Builder().build();
    public Integer i_code = Header.DEFAULT_I_CODE;
    public String str_msg = "";
    public String str_prompt = "";
    public ExtendHeader msg_ext_header = new ExtendHeader$Builder().build();

    public Header$Builder() {
    }

    /**
     * Nested messages are shared by reference, not copied. Replace them through the setters rather
     * than editing them in place.
     */
    public Header$Builder(Header message) {
        super(message);
        // A null message leaves every field at its default.
        if (message == null) return;
        ui_header_type = message.ui_header_type;
        ui_seq = message.ui_seq;
        ui_mid = message.ui_mid;
        str_uid = message.str_uid;
        str_cmd = message.str_cmd;
        ui_compress_type = message.ui_compress_type;
        ui_body_type = message.ui_body_type;
        str_aid = message.str_aid;
        str_tid = message.str_tid;
        msg_signature = message.msg_signature;
        msg_client_info = message.msg_client_info;
        i_code = message.i_code;
        str_msg = message.str_msg;
        str_prompt = message.str_prompt;
        msg_ext_header = message.msg_ext_header;
    }

    public Header$Builder ui_header_type(Integer ui_header_type) {
        // Setters accept null, which leaves the field unset in the built header instead of at its
        // default.
        this.ui_header_type = ui_header_type;
        return this;
    }

    public Header$Builder ui_seq(Integer ui_seq) {
        this.ui_seq = ui_seq;
        return this;
    }

    public Header$Builder ui_mid(Integer ui_mid) {
        this.ui_mid = ui_mid;
        return this;
    }

    public Header$Builder str_uid(String str_uid) {
        this.str_uid = str_uid;
        return this;
    }

    public Header$Builder str_cmd(String str_cmd) {
        this.str_cmd = str_cmd;
        return this;
    }

    public Header$Builder ui_compress_type(Integer ui_compress_type) {
        this.ui_compress_type = ui_compress_type;
        return this;
    }

    public Header$Builder ui_body_type(Integer ui_body_type) {
        this.ui_body_type = ui_body_type;
        return this;
    }

    public Header$Builder str_aid(String str_aid) {
        this.str_aid = str_aid;
        return this;
    }

    public Header$Builder str_tid(String str_tid) {
        this.str_tid = str_tid;
        return this;
    }

    public Header$Builder msg_signature(Signature msg_signature) {
        this.msg_signature = msg_signature;
        return this;
    }

    public Header$Builder msg_client_info(ClientInfo msg_client_info) {
        this.msg_client_info = msg_client_info;
        return this;
    }

    public Header$Builder i_code(Integer i_code) {
        this.i_code = i_code;
        return this;
    }

    public Header$Builder str_msg(String str_msg) {
        this.str_msg = str_msg;
        return this;
    }

    public Header$Builder str_prompt(String str_prompt) {
        this.str_prompt = str_prompt;
        return this;
    }

    public Header$Builder msg_ext_header(ExtendHeader msg_ext_header) {
        this.msg_ext_header = msg_ext_header;
        return this;
    }

    @Override
    public Header build() {
        return new Header(this);
    }
}
