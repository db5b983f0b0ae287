/*
 * Immutable Wire protobuf header with fifteen tagged fields. These are unsigned integers for
 * header type, seq, mid, compression and body type; uid, cmd, aid, tid, msg and prompt strings; a
 * signed i_code; and nested Signature, ClientInfo and ExtendHeader messages. Callers fill a
 * Builder whose defaults are zeros, empty strings and built default sub-messages. build() passes
 * every field through the package constructor in tag order and then calls setBuilder. equals
 * compares all fifteen fields null-safely, and hashCode folds them in the same order with factor
 * 37, caching the result.
 */
package gjj.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Header extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The numeric defaults seed the Integer fields of Builder. The public constructor applies none
     * of them, so null arguments stay null.
     */
    public static final Integer DEFAULT_UI_HEADER_TYPE = 0;
    public static final Integer DEFAULT_UI_SEQ = 0;
    public static final Integer DEFAULT_UI_MID = 0;
    public static final String DEFAULT_STR_UID = "";
    public static final String DEFAULT_STR_CMD = "";
    public static final Integer DEFAULT_UI_COMPRESS_TYPE = 0;
    public static final Integer DEFAULT_UI_BODY_TYPE = 0;
    public static final String DEFAULT_STR_AID = "";
    public static final String DEFAULT_STR_TID = "";
    public static final Integer DEFAULT_I_CODE = 0;
    public static final String DEFAULT_STR_MSG = "";
    public static final String DEFAULT_STR_PROMPT = "";

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_header_type;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_seq;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_mid;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_uid;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String str_cmd;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer ui_compress_type;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer ui_body_type;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String str_aid;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String str_tid;

    @ProtoField(tag = 10)
    public final Signature msg_signature;

    @ProtoField(tag = 11)
    public final ClientInfo msg_client_info;

    /**
     * i_code is the only signed INT32 among the numeric fields. The others are UINT32, whose wire
     * values above Integer.MAX_VALUE show up here as negative Integers.
     */
    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer i_code;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String str_msg;

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public final String str_prompt;

    @ProtoField(tag = 15)
    public final ExtendHeader msg_ext_header;

    /**
     * Arguments must follow tag order 1 to 15. Several neighbours share a type (str_uid and
     * str_cmd, str_aid and str_tid, ui_compress_type and ui_body_type), so a swapped pair still
     * compiles.
     */
    public Header(Integer ui_header_type, Integer ui_seq, Integer ui_mid, String str_uid, String str_cmd, Integer ui_compress_type, Integer ui_body_type, String str_aid, String str_tid, Signature msg_signature, ClientInfo msg_client_info, Integer i_code, String str_msg, String str_prompt, ExtendHeader msg_ext_header) {
        this.ui_header_type = ui_header_type;
        this.ui_seq = ui_seq;
        this.ui_mid = ui_mid;
        this.str_uid = str_uid;
        this.str_cmd = str_cmd;
        this.ui_compress_type = ui_compress_type;
        this.ui_body_type = ui_body_type;
        this.str_aid = str_aid;
        this.str_tid = str_tid;
        this.msg_signature = msg_signature;
        this.msg_client_info = msg_client_info;
        this.i_code = i_code;
        this.str_msg = str_msg;
        this.str_prompt = str_prompt;
        this.msg_ext_header = msg_ext_header;
    }

    Header(Builder builder) {
        // Each builder field lands in the same-named final field. setBuilder runs afterwards so
        // the base Message takes the builder's remaining state.
        this(builder.ui_header_type, builder.ui_seq, builder.ui_mid, builder.str_uid, builder.str_cmd, builder.ui_compress_type, builder.ui_body_type, builder.str_aid, builder.str_tid, builder.msg_signature, builder.msg_client_info, builder.i_code, builder.str_msg, builder.str_prompt, builder.msg_ext_header);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Header)) return false;
        Header o = (Header) obj;
        // Fields are compared in tag order, and evaluation stops at the first mismatch. The nested
        // messages are compared through their own equals.
        return equals(ui_header_type, o.ui_header_type)
                && equals(ui_seq, o.ui_seq)
                && equals(ui_mid, o.ui_mid)
                && equals(str_uid, o.str_uid)
                && equals(str_cmd, o.str_cmd)
                && equals(ui_compress_type, o.ui_compress_type)
                && equals(ui_body_type, o.ui_body_type)
                && equals(str_aid, o.str_aid)
                && equals(str_tid, o.str_tid)
                && equals(msg_signature, o.msg_signature)
                && equals(msg_client_info, o.msg_client_info)
                && equals(i_code, o.i_code)
                && equals(str_msg, o.str_msg)
                && equals(str_prompt, o.str_prompt)
                && equals(msg_ext_header, o.msg_ext_header);
    }

    @Override
    public int hashCode() {
        // The cached 0 doubles as "not yet computed". Example: with only ui_seq = 1 and every
        // other field null, the first term is 0 and the second makes result 1. The thirteen later
        // terms each multiply by 37, wrapping in int arithmetic.
        int result = hashCode;
        if (result == 0) {
            result = ui_header_type != null ? ui_header_type.hashCode() : 0;
            result = result * 37 + (ui_seq != null ? ui_seq.hashCode() : 0);
            result = result * 37 + (ui_mid != null ? ui_mid.hashCode() : 0);
            result = result * 37 + (str_uid != null ? str_uid.hashCode() : 0);
            result = result * 37 + (str_cmd != null ? str_cmd.hashCode() : 0);
            result = result * 37 + (ui_compress_type != null ? ui_compress_type.hashCode() : 0);
            result = result * 37 + (ui_body_type != null ? ui_body_type.hashCode() : 0);
            result = result * 37 + (str_aid != null ? str_aid.hashCode() : 0);
            result = result * 37 + (str_tid != null ? str_tid.hashCode() : 0);
            result = result * 37 + (msg_signature != null ? msg_signature.hashCode() : 0);
            result = result * 37 + (msg_client_info != null ? msg_client_info.hashCode() : 0);
            result = result * 37 + (i_code != null ? i_code.hashCode() : 0);
            result = result * 37 + (str_msg != null ? str_msg.hashCode() : 0);
            result = result * 37 + (str_prompt != null ? str_prompt.hashCode() : 0);
            // The terms must stay in this order; reordering them would change every header's hash
            // even though equals would still agree.
            result = result * 37 + (msg_ext_header != null ? msg_ext_header.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Strings default to "" and nested messages to built default instances, so a header built without
     * setters has these fields non-null.
     */
    public static final class Builder extends Message.Builder<Header> {

        public Integer ui_header_type = Header.DEFAULT_UI_HEADER_TYPE;
        public Integer ui_seq = Header.DEFAULT_UI_SEQ;
        public Integer ui_mid = Header.DEFAULT_UI_MID;
        public String str_uid = "";
        public String str_cmd = "";
        public Integer ui_compress_type = Header.DEFAULT_UI_COMPRESS_TYPE;
        public Integer ui_body_type = Header.DEFAULT_UI_BODY_TYPE;
        public String str_aid = "";
        public String str_tid = "";
        public Signature msg_signature = new Signature.Builder().build();
        /**
         * Building the default ClientInfo also builds a default Version and IpInfo, so every new
         * Header.Builder allocates that whole chain.
         */
        public ClientInfo msg_client_info = new ClientInfo.Builder().build();
        public Integer i_code = Header.DEFAULT_I_CODE;
        public String str_msg = "";
        public String str_prompt = "";
        public ExtendHeader msg_ext_header = new ExtendHeader.Builder().build();

        public Builder() {
        }

        /**
         * Nested messages are shared by reference, not copied. Replace them through the setters rather
         * than editing them in place.
         */
        public Builder(Header message) {
            // The base builder takes the message's base state before the null check below.
            super(message);
            // A null message leaves every field at its default.
            if (message == null) return;
            // Every field is copied as is, so a null in the source header stays null here rather
            // than falling back to the builder default.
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

        public Builder ui_header_type(Integer ui_header_type) {
            // Setters accept null, which leaves the field unset in the built header instead of at its
            // default.
            this.ui_header_type = ui_header_type;
            return this;
        }

        public Builder ui_seq(Integer ui_seq) {
            this.ui_seq = ui_seq;
            return this;
        }

        public Builder ui_mid(Integer ui_mid) {
            this.ui_mid = ui_mid;
            return this;
        }

        public Builder str_uid(String str_uid) {
            this.str_uid = str_uid;
            return this;
        }

        public Builder str_cmd(String str_cmd) {
            this.str_cmd = str_cmd;
            return this;
        }

        public Builder ui_compress_type(Integer ui_compress_type) {
            this.ui_compress_type = ui_compress_type;
            return this;
        }

        public Builder ui_body_type(Integer ui_body_type) {
            this.ui_body_type = ui_body_type;
            return this;
        }

        public Builder str_aid(String str_aid) {
            this.str_aid = str_aid;
            return this;
        }

        public Builder str_tid(String str_tid) {
            this.str_tid = str_tid;
            return this;
        }

        /**
         * A null here leaves tag 10 unset in the built header; it does not restore the default
         * Signature.
         */
        public Builder msg_signature(Signature msg_signature) {
            this.msg_signature = msg_signature;
            return this;
        }

        /**
         * Like the other nested-message setters, this keeps the given reference rather than a copy
         * of it.
         */
        public Builder msg_client_info(ClientInfo msg_client_info) {
            this.msg_client_info = msg_client_info;
            return this;
        }

        public Builder i_code(Integer i_code) {
            this.i_code = i_code;
            return this;
        }

        public Builder str_msg(String str_msg) {
            this.str_msg = str_msg;
            return this;
        }

        public Builder str_prompt(String str_prompt) {
            this.str_prompt = str_prompt;
            return this;
        }

        public Builder msg_ext_header(ExtendHeader msg_ext_header) {
            this.msg_ext_header = msg_ext_header;
            return this;
        }

        /**
         * Each call creates a new Header from the builder's current fields. One builder can
         * therefore produce several headers, for example with successive ui_seq values set between
         * calls.
         */
        @Override
        public Header build() {
            return new Header(this);
        }
    }
}
