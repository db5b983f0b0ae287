/*
 * Wraps one acceptance report as an immutable Wire message: a report id and name, a nested
 * AcceptanceContent, and the Integers ui_patrol_time and ui_is_init_data. The Builder starts from
 * defaults, including its own empty AcceptanceContent, or from a copy of an existing report, and
 * build() hands itself to the package-private constructor. equals and hashCode both cover all five
 * fields, and the nested content takes part through its own equals and hashCode.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AcceptanceReport extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_STR_REPORT_ID = "";
    public static final String DEFAULT_STR_NAME = "";
    public static final Integer DEFAULT_UI_PATROL_TIME = 0;
    public static final Integer DEFAULT_UI_IS_INIT_DATA = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_report_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_name;

    @ProtoField(tag = 3)
    public final AcceptanceContent msg_content;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer ui_patrol_time;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ui_is_init_data;

    /**
     * Takes all five values as given; a null msg_content stays null here, unlike the Builder's
     * non-null default.
     */
    public AcceptanceReport(String str_report_id, String str_name, AcceptanceContent msg_content, Integer ui_patrol_time, Integer ui_is_init_data) {
        this.str_report_id = str_report_id;
        this.str_name = str_name;
        this.msg_content = msg_content;
        this.ui_patrol_time = ui_patrol_time;
        this.ui_is_init_data = ui_is_init_data;
    }

    AcceptanceReport(Builder builder) {
        // Field order matches tag order 1 to 5, and setBuilder follows once the final fields are
        // set.
        this(builder.str_report_id, builder.str_name, builder.msg_content, builder.ui_patrol_time, builder.ui_is_init_data);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AcceptanceReport)) return false;
        AcceptanceReport o = (AcceptanceReport) obj;
        // msg_content is compared through AcceptanceContent's own equals, so two reports with
        // separately built but equal contents are equal.
        return equals(str_report_id, o.str_report_id)
                && equals(str_name, o.str_name)
                && equals(msg_content, o.msg_content)
                && equals(ui_patrol_time, o.ui_patrol_time)
                && equals(ui_is_init_data, o.ui_is_init_data);
    }

    @Override
    public int hashCode() {
        // The result is cached after the first nonzero value. For example, with only
        // ui_patrol_time = 3 set and the rest null, the running value goes 0, 0, 0, then 0*37+3 =
        // 3, then 3*37+0 = 111.
        int result = hashCode;
        if (result == 0) {
            result = str_report_id != null ? str_report_id.hashCode() : 0;
            result = result * 37 + (str_name != null ? str_name.hashCode() : 0);
            result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
            result = result * 37 + (ui_patrol_time != null ? ui_patrol_time.hashCode() : 0);
            result = result * 37 + (ui_is_init_data != null ? ui_is_init_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AcceptanceReport> {

        /**
         * Starts as a literal "" rather than DEFAULT_STR_REPORT_ID, and the same holds for
         * str_name below.
         */
        public String str_report_id = "";

        public String str_name = "";

        /**
         * Defaults to an AcceptanceContent built from an empty builder, not null; each builder
         * instance builds its own.
         */
        public AcceptanceContent msg_content = new AcceptanceContent.Builder().build();

        public Integer ui_patrol_time = AcceptanceReport.DEFAULT_UI_PATROL_TIME;

        public Integer ui_is_init_data = AcceptanceReport.DEFAULT_UI_IS_INIT_DATA;

        public Builder() {
        }

        /**
         * A null message keeps the defaults. msg_content is assigned by reference from the source
         * message; the other fields are Strings and Integers.
         */
        public Builder(AcceptanceReport message) {
            // super receives the message even when it is null; the early return then leaves every
            // default in place, including the fresh AcceptanceContent.
            super(message);
            if (message == null) return;
            this.str_report_id = message.str_report_id;
            this.str_name = message.str_name;
            this.msg_content = message.msg_content;
            this.ui_patrol_time = message.ui_patrol_time;
            this.ui_is_init_data = message.ui_is_init_data;
        }

        public Builder str_report_id(String str_report_id) {
            this.str_report_id = str_report_id;
            return this;
        }

        public Builder str_name(String str_name) {
            this.str_name = str_name;
            return this;
        }

        /**
         * Stores the content as given, null included; nothing replaces a null with the default.
         */
        public Builder msg_content(AcceptanceContent msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        public Builder ui_patrol_time(Integer ui_patrol_time) {
            this.ui_patrol_time = ui_patrol_time;
            return this;
        }

        public Builder ui_is_init_data(Integer ui_is_init_data) {
            this.ui_is_init_data = ui_is_init_data;
            return this;
        }

        @Override
        public AcceptanceReport build() {
            // Builds a new report on each call. The msg_content default is one object per builder,
            // so two reports built from the same builder share it.
            return new AcceptanceReport(this);
        }
    }
}
