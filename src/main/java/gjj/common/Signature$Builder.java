package gjj.common;

import com.squareup.wire.Message$Builder;

import okio.ByteString;

/**
 * Every field starts at a non-null default, so a Signature built without setters has all four
 * fields present.
 */
public final class Signature$Builder extends Message$Builder<Signature> {

    public Integer ui_type = Signature.DEFAULT_UI_TYPE;
    public ByteString bt_sign = Signature.DEFAULT_BT_SIGN;
    public Integer ui_expire_time = Signature.DEFAULT_UI_EXPIRE_TIME;
    public String str_skey = "";

    public Signature$Builder() {
    }

    public Signature$Builder(Signature message) {
        super(message);
        if (message == null) return;
        ui_type = message.ui_type;
        // The ByteString is shared with the message, not copied.
        bt_sign = message.bt_sign;
        ui_expire_time = message.ui_expire_time;
        str_skey = message.str_skey;
    }

    public Signature$Builder ui_type(Integer ui_type) {
        this.ui_type = ui_type;
        return this;
    }

    public Signature$Builder bt_sign(ByteString bt_sign) {
        this.bt_sign = bt_sign;
        return this;
    }

    public Signature$Builder ui_expire_time(Integer ui_expire_time) {
        this.ui_expire_time = ui_expire_time;
        return this;
    }

    public Signature$Builder str_skey(String str_skey) {
        this.str_skey = str_skey;
        return this;
    }

    @Override
    public Signature build() {
        return new Signature(this);
    }
}
