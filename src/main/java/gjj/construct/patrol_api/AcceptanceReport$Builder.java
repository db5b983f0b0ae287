package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

public final class AcceptanceReport$Builder extends Message$Builder<AcceptanceReport> {

    public String str_report_id = "";

    public String str_name = "";

    /**
     * Defaults to an AcceptanceContent built from an empty builder, not null; each builder
     * instance builds its own.
     */
    public AcceptanceContent msg_content = new AcceptanceContent$Builder().build();

    public Integer ui_patrol_time = AcceptanceReport.DEFAULT_UI_PATROL_TIME;

    public Integer ui_is_init_data = AcceptanceReport.DEFAULT_UI_IS_INIT_DATA;

    public AcceptanceReport$Builder() {
    }

    /**
     * A null message keeps the defaults. msg_content is assigned by reference from the source
     * message; the other fields are Strings and Integers.
     */
    public AcceptanceReport$Builder(AcceptanceReport message) {
        super(message);
        if (message == null) return;
        this.str_report_id = message.str_report_id;
        this.str_name = message.str_name;
        this.msg_content = message.msg_content;
        this.ui_patrol_time = message.ui_patrol_time;
        this.ui_is_init_data = message.ui_is_init_data;
    }

    public AcceptanceReport$Builder str_report_id(String str_report_id) {
        this.str_report_id = str_report_id;
        return this;
    }

    public AcceptanceReport$Builder str_name(String str_name) {
        this.str_name = str_name;
        return this;
    }

    /**
     * Stores the content as given, null included; nothing replaces a null with the default.
     */
    public AcceptanceReport$Builder msg_content(AcceptanceContent msg_content) {
        this.msg_content = msg_content;
        return this;
    }

    public AcceptanceReport$Builder ui_patrol_time(Integer ui_patrol_time) {
        this.ui_patrol_time = ui_patrol_time;
        return this;
    }

    public AcceptanceReport$Builder ui_is_init_data(Integer ui_is_init_data) {
        this.ui_is_init_data = ui_is_init_data;
        return this;
    }

    @Override
    public AcceptanceReport build() {
        return new AcceptanceReport(this);
    }
}
