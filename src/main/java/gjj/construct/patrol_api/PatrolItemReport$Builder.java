package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class PatrolItemReport$Builder extends Message$Builder<PatrolItemReport> {
  /**
   * The scalars start at their defaults (0 and ""), and the two lists start at null.
   */
  public Integer ui_patrol_id = PatrolItemReport.DEFAULT_UI_PATROL_ID;

  public String str_name = "";

  public List<QualityReport> rpt_msg_quality;

  public List<PatrolPhoto> rpt_msg_photo;

  public PatrolItemReport$Builder(PatrolItemReport message) {
    super(message);
    if (message == null) {
      return;
    }
    // A non-null message overwrites every default, even with null, so a message lacking str_name
    // yields a builder whose str_name is null.
    this.ui_patrol_id = message.ui_patrol_id;
    this.str_name = message.str_name;
    this.rpt_msg_quality = PatrolItemReport.copyOf(message.rpt_msg_quality);
    this.rpt_msg_photo = PatrolItemReport.copyOf(message.rpt_msg_photo);
  }

  public PatrolItemReport$Builder() {
  }

  public PatrolItemReport$Builder ui_patrol_id(Integer ui_patrol_id) {
    this.ui_patrol_id = ui_patrol_id;
    return this;
  }

  public PatrolItemReport$Builder str_name(String str_name) {
    this.str_name = str_name;
    return this;
  }

  public PatrolItemReport$Builder rpt_msg_quality(List<QualityReport> rpt_msg_quality) {
    // Elements are checked for null at set time, because build() passes the lists on unchecked.
    this.rpt_msg_quality = checkForNulls(rpt_msg_quality);
    return this;
  }

  public PatrolItemReport$Builder rpt_msg_photo(List<PatrolPhoto> rpt_msg_photo) {
    this.rpt_msg_photo = checkForNulls(rpt_msg_photo);
    return this;
  }

  @Override
  public PatrolItemReport build() {
    return new PatrolItemReport(this);
  }
}
