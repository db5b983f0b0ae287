package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class PatrolReport$Builder extends Message$Builder<PatrolReport> {
  public String str_report_id = "";

  public String str_name = "";

  /**
   * Unlike the scalar fields, the patrol list starts as null.
   */
  public List<PatrolItemReport> rpt_msg_patrol;

  public Integer ui_patrol_time = PatrolReport.DEFAULT_UI_PATROL_TIME;

  public String str_conclusion = "";

  public PatrolReport$Builder(PatrolReport message) {
    super(message);
    // A null message keeps the defaults. Otherwise every field is copied as is, so nulls in the
    // message replace "" and 0.
    if (message == null) {
      return;
    }
    this.str_report_id = message.str_report_id;
    this.str_name = message.str_name;
    this.rpt_msg_patrol = PatrolReport.copyOf(message.rpt_msg_patrol);
    this.ui_patrol_time = message.ui_patrol_time;
    this.str_conclusion = message.str_conclusion;
  }

  public PatrolReport$Builder() {
  }

  public PatrolReport$Builder str_report_id(String str_report_id) {
    this.str_report_id = str_report_id;
    return this;
  }

  public PatrolReport$Builder str_name(String str_name) {
    this.str_name = str_name;
    return this;
  }

  public PatrolReport$Builder rpt_msg_patrol(List<PatrolItemReport> rpt_msg_patrol) {
    // Null elements are caught here, when the list is set, since build() does not check the list
    // again.
    this.rpt_msg_patrol = checkForNulls(rpt_msg_patrol);
    return this;
  }

  public PatrolReport$Builder ui_patrol_time(Integer ui_patrol_time) {
    this.ui_patrol_time = ui_patrol_time;
    return this;
  }

  public PatrolReport$Builder str_conclusion(String str_conclusion) {
    this.str_conclusion = str_conclusion;
    return this;
  }

  @Override
  public PatrolReport build() {
    return new PatrolReport(this);
  }
}
