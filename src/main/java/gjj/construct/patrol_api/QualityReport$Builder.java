package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

public final class QualityReport$Builder extends Message$Builder<QualityReport> {
  /**
   * Numeric fields start at QualityReport's default constants and strings start at "".
   */
  public Integer ui_quality_id = QualityReport.DEFAULT_UI_QUALITY_ID;

  public String str_master_name = "";

  public String str_description = "";

  public Integer ui_result = QualityReport.DEFAULT_UI_RESULT;

  public String str_conclusion = "";

  public QualityReport$Builder(QualityReport message) {
    super(message);
    // A null message keeps those defaults. Otherwise all five fields are copied as they are, nulls
    // included.
    if (message == null) {
      return;
    }
    this.ui_quality_id = message.ui_quality_id;
    this.str_master_name = message.str_master_name;
    this.str_description = message.str_description;
    this.ui_result = message.ui_result;
    this.str_conclusion = message.str_conclusion;
  }

  public QualityReport$Builder() {
  }

  public QualityReport$Builder ui_quality_id(Integer ui_quality_id) {
    this.ui_quality_id = ui_quality_id;
    return this;
  }

  public QualityReport$Builder str_master_name(String str_master_name) {
    this.str_master_name = str_master_name;
    return this;
  }

  public QualityReport$Builder str_description(String str_description) {
    this.str_description = str_description;
    return this;
  }

  /**
   * Setters store whatever they are given, null included. Nothing here checks the range of
   * ui_result.
   */
  public QualityReport$Builder ui_result(Integer ui_result) {
    this.ui_result = ui_result;
    return this;
  }

  public QualityReport$Builder str_conclusion(String str_conclusion) {
    this.str_conclusion = str_conclusion;
    return this;
  }

  @Override
  public QualityReport build() {
    return new QualityReport(this);
  }
}
