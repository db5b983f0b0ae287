/*
 * Holds a five-field report as an immutable Wire protobuf message: an id, three strings and a
 * result code, with tags 1 to 5. Values are gathered in the nested Builder. Its build() goes
 * through the package-private constructor, which copies every builder field into the final fields
 * and then calls setBuilder. equals and hashCode both cover all five fields, so equal reports hash
 * the same. hashCode keeps its result in the inherited hashCode field after the first call.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QualityReport extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UI_QUALITY_ID = 0;
  public static final String DEFAULT_STR_MASTER_NAME = "";
  public static final String DEFAULT_STR_DESCRIPTION = "";
  public static final Integer DEFAULT_UI_RESULT = 0;
  public static final String DEFAULT_STR_CONCLUSION = "";

  /**
   * UINT32 values are held in a signed Java Integer, so a wire value above 2147483647 shows up as
   * negative here.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer ui_quality_id;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String str_master_name;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String str_description;

  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer ui_result;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String str_conclusion;

  public QualityReport(Integer ui_quality_id, String str_master_name, String str_description, Integer ui_result, String str_conclusion) {
    this.ui_quality_id = ui_quality_id;
    this.str_master_name = str_master_name;
    this.str_description = str_description;
    this.ui_result = ui_result;
    this.str_conclusion = str_conclusion;
  }

  QualityReport(Builder builder) {
    // The call to this(...) must come first, so setBuilder runs only once all five final fields
    // are assigned.
    this(builder.ui_quality_id, builder.str_master_name, builder.str_description, builder.ui_result, builder.str_conclusion);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    // instanceof is false for null, so a null argument returns false before the cast is reached.
    if (!(obj instanceof QualityReport)) return false;
    QualityReport o = (QualityReport) obj;
    return equals(ui_quality_id, o.ui_quality_id)
        && equals(str_master_name, o.str_master_name)
        && equals(str_description, o.str_description)
        && equals(ui_result, o.ui_result)
        && equals(str_conclusion, o.str_conclusion);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Worked example: ui_quality_id 2 with every other field at its default gives 2, then 74,
    // 2738, 101306 and 3748322, because 0 and "" both hash to 0. int arithmetic wraps on overflow;
    // the only requirement is that the value agrees with equals.
    if (result == 0) {
      result = ui_quality_id != null ? ui_quality_id.hashCode() : 0;
      result = result * 37 + (str_master_name != null ? str_master_name.hashCode() : 0);
      result = result * 37 + (str_description != null ? str_description.hashCode() : 0);
      result = result * 37 + (ui_result != null ? ui_result.hashCode() : 0);
      result = result * 37 + (str_conclusion != null ? str_conclusion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<QualityReport> {
    /**
     * Numeric fields start at QualityReport's default constants and strings start at "".
     */
    public Integer ui_quality_id = QualityReport.DEFAULT_UI_QUALITY_ID;

    public String str_master_name = "";

    public String str_description = "";

    public Integer ui_result = QualityReport.DEFAULT_UI_RESULT;

    public String str_conclusion = "";

    /**
     * The copy shares the message's String and Integer references, and both of those types are
     * immutable.
     */
    public Builder(QualityReport message) {
      super(message);
      // A null message keeps those defaults. Otherwise all five fields are copied as they are, nulls
      // included.
      if (message == null) {
        return;
      }
      // Copying all five fields, nulls included, means that build() on an unchanged copy gives a
      // report equal to the original.
      this.ui_quality_id = message.ui_quality_id;
      this.str_master_name = message.str_master_name;
      this.str_description = message.str_description;
      this.ui_result = message.ui_result;
      this.str_conclusion = message.str_conclusion;
    }

    public Builder() {
    }

    public Builder ui_quality_id(Integer ui_quality_id) {
      this.ui_quality_id = ui_quality_id;
      return this;
    }

    public Builder str_master_name(String str_master_name) {
      this.str_master_name = str_master_name;
      return this;
    }

    public Builder str_description(String str_description) {
      this.str_description = str_description;
      return this;
    }

    /**
     * Setters store whatever they are given, null included. Nothing here checks the range of
     * ui_result.
     */
    public Builder ui_result(Integer ui_result) {
      this.ui_result = ui_result;
      return this;
    }

    public Builder str_conclusion(String str_conclusion) {
      this.str_conclusion = str_conclusion;
      return this;
    }

    @Override
    public QualityReport build() {
      // Each call makes a new report from the builder's current fields. Setter calls made later do
      // not change a report that was already built.
      return new QualityReport(this);
    }
  }
}
