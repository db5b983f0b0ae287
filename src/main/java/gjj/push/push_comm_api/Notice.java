/*
 * Defines an immutable Wire protobuf notice message with a title, a body, three unsigned numeric
 * fields and a repeated list of UiStrPair extras. Instances are built either by the public
 * constructor or through Builder, which starts from defaults or from an existing Notice. equals
 * and hashCode compare every field, and the hash is cached in the base class's hashCode field.
 */
package gjj.push.push_comm_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import gjj.common.UiStrPair;

import java.util.Collections;
import java.util.List;

public final class Notice extends Message {
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_STR_TITLE = "";
    public static final String DEFAULT_STR_BODY = "";
    public static final Integer DEFAULT_UI_BADGE = Integer.valueOf(0);
    public static final Integer DEFAULT_UI_CTIME = Integer.valueOf(0);
    public static final Integer DEFAULT_UI_HANDLER = Integer.valueOf(0);
    public static final List<UiStrPair> DEFAULT_MSG_EXTRA = Collections.emptyList();
    /**
     * Tag numbers fix each field's place in the encoded bytes, so changing one stops previously
     * encoded notices from decoding into the same field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String str_title;
    @ProtoField(tag = 2, type = Message.Datatype.STRING) public final String str_body;
    /**
     * UINT32 values are held in a signed Integer, so a wire value at or above 2^31 shows up here
     * as negative.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32) public final Integer ui_badge;
    @ProtoField(tag = 10, type = Message.Datatype.UINT32) public final Integer ui_ctime;
    @ProtoField(tag = 11, type = Message.Datatype.UINT32) public final Integer ui_handler;
    @ProtoField(tag = 12, label = Message.Label.REPEATED, messageType = UiStrPair.class) public final List<UiStrPair> msg_extra;

    public Notice(String str_title, String str_body, Integer ui_badge, Integer ui_ctime, Integer ui_handler, List<UiStrPair> msg_extra) {
        super();
        this.str_title = str_title;
        this.str_body = str_body;
        this.ui_badge = ui_badge;
        this.ui_ctime = ui_ctime;
        this.ui_handler = ui_handler;
        // The list is stored as an immutable copy, so later changes to the caller's list do not
        // alter this message.
        this.msg_extra = immutableCopyOf(msg_extra);
    }

    Notice(Builder builder) {
        this(builder.str_title, builder.str_body, builder.ui_badge, builder.ui_ctime, builder.ui_handler, builder.msg_extra);
        // Passes the builder to the Message base after the fields are set, so any state the base
        // class keeps in the builder carries over to the message.
        this.setBuilder(builder);
    }

    /**
     * Two notices are equal only when all six fields match under the base class's null-tolerant
     * equals helper, the list included.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if(other == this) {
        }
        else if(!(other instanceof Notice)) {
            result = false;
        }
        else if((equals(this.str_title, ((Notice)other).str_title)) && (equals(this.str_body, ((Notice)other).str_body)) && (equals(this.ui_badge, ((Notice)other).ui_badge)) && (equals(this.ui_ctime, ((Notice)other).ui_ctime)) && (equals(this.ui_handler, ((Notice)other).ui_handler)) && (equals(this.msg_extra, ((Notice)other).msg_extra))) {
        }
        else {
            result = false;
        }

        return result;
    }

    public int hashCode() {
        int extraHash = 1;
        // Zero marks the hash as not yet computed, so a hash that happens to come out as zero is
        // recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            int titlePart = 37 * ((this.str_title == null ? 0 : this.str_title.hashCode()));
            int bodyPart = (titlePart + (this.str_body == null ? 0 : this.str_body.hashCode())) * 37;
            // Each field's hash is folded in with a multiply-by-37 step, and a null field counts
            // as 0.
            int handlerPart = ((((bodyPart + (this.ui_badge == null ? 0 : this.ui_badge.hashCode())) * 37 + (this.ui_ctime == null ? 0 : this.ui_ctime.hashCode())) * 37) + (this.ui_handler == null ? 0 : this.ui_handler.hashCode())) * 37;
            if(this.msg_extra != null) {
                extraHash = this.msg_extra.hashCode();
            }

            // A null msg_extra adds 1 rather than 0, so a notice with every field null hashes to
            // 0*37 chain + 1 = 1.
            result = handlerPart + extraHash;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<Notice> {
        public String str_title = "";
        public String str_body = "";
        public Integer ui_badge = Notice.DEFAULT_UI_BADGE;
        public Integer ui_ctime = Notice.DEFAULT_UI_CTIME;
        public Integer ui_handler = Notice.DEFAULT_UI_HANDLER;
        /**
         * Left null by default, unlike the other fields, which start at their empty or zero
         * defaults.
         */
        public List<UiStrPair> msg_extra;

        public Builder() {
        }

        public Builder(Notice notice) {
            super(notice);
            if(notice != null) {
                this.str_title = notice.str_title;
                this.str_body = notice.str_body;
                this.ui_badge = notice.ui_badge;
                this.ui_ctime = notice.ui_ctime;
                this.ui_handler = notice.ui_handler;
                // Copies the list so edits made through this builder never reach the source
                // notice.
                this.msg_extra = Notice.copyOf(notice.msg_extra);
            }
        }

        public Notice build() {
            return new Notice(this);
        }

        public Builder msg_extra(List<UiStrPair> list) {
            // The list goes through checkForNulls before being stored, so null elements are
            // rejected here rather than at encode time.
            this.msg_extra = Builder.checkForNulls(list);
            return this;
        }

        public Builder str_body(String str_body) {
            this.str_body = str_body;
            return this;
        }

        public Builder str_title(String str_title) {
            this.str_title = str_title;
            return this;
        }

        public Builder ui_badge(Integer ui_badge) {
            this.ui_badge = ui_badge;
            return this;
        }

        public Builder ui_ctime(Integer ui_ctime) {
            this.ui_ctime = ui_ctime;
            return this;
        }

        public Builder ui_handler(Integer ui_handler) {
            this.ui_handler = ui_handler;
            return this;
        }
    }
}
