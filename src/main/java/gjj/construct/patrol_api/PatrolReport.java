/*
 * Immutable Wire protobuf message for a whole patrol report: a string report id and name, a
 * repeated list of PatrolItemReport entries, a UINT32 patrol time and a conclusion string (tags 1
 * to 5). Data flows from the nested Builder through build() and the package-private constructor
 * into the public constructor, which freezes the item list. equals and hashCode then work over the
 * same five fields in that order.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PatrolReport extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_STR_REPORT_ID = "";

  public static final String DEFAULT_STR_NAME = "";

  public static final List<PatrolItemReport> DEFAULT_RPT_MSG_PATROL = Collections.emptyList();

  /**
   * Default for the UINT32 time field, also used to seed Builder.ui_patrol_time.
   */
  public static final Integer DEFAULT_UI_PATROL_TIME = 0;

  public static final String DEFAULT_STR_CONCLUSION = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String str_report_id;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String str_name;

  @ProtoField(label = Message.Label.REPEATED, messageType = PatrolItemReport.class, tag = 3)
  public final List<PatrolItemReport> rpt_msg_patrol;

  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer ui_patrol_time;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String str_conclusion;

  PatrolReport(Builder builder) {
    this(builder.str_report_id, builder.str_name, builder.rpt_msg_patrol, builder.ui_patrol_time, builder.str_conclusion);
    // setBuilder runs only after the delegated constructor has assigned every field.
    setBuilder(builder);
  }

  public PatrolReport(String str_report_id, String str_name, List<PatrolItemReport> rpt_msg_patrol, Integer ui_patrol_time, String str_conclusion) {
    this.str_report_id = str_report_id;
    this.str_name = str_name;
    // Only the item list needs copying, because the other fields are immutable String and Integer
    // values.
    this.rpt_msg_patrol = Message.immutableCopyOf(rpt_msg_patrol);
    this.ui_patrol_time = ui_patrol_time;
    this.str_conclusion = str_conclusion;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof PatrolReport)) {
      return false;
    }
    PatrolReport o = (PatrolReport) obj;
    // Each field goes through the Message base's null-aware equals helper, so two reports with the
    // same null field still match.
    return (equals(this.str_report_id, o.str_report_id) && equals(this.str_name, o.str_name) && equals(this.rpt_msg_patrol, o.rpt_msg_patrol) && equals(this.ui_patrol_time, o.ui_patrol_time) && equals(this.str_conclusion, o.str_conclusion));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // This is a cached five-step hash with multiplier 37, where a null list adds 1 and any other
    // null field adds 0. For example, empty strings, an empty list and time 0 give 0, 0, 1, 37 and
    // finally 1369.
    if (result == 0) {
      result = (this.str_report_id != null ? this.str_report_id.hashCode() : 0);
      result = result * 37 + (this.str_name != null ? this.str_name.hashCode() : 0);
      result = result * 37 + (this.rpt_msg_patrol != null ? this.rpt_msg_patrol.hashCode() : 1);
      result = result * 37 + (this.ui_patrol_time != null ? this.ui_patrol_time.hashCode() : 0);
      result = result * 37 + (this.str_conclusion != null ? this.str_conclusion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PatrolReport> {
    public String str_report_id = "";

    public String str_name = "";

    /**
     * Starts null, unlike the string and time fields, which start at their defaults.
     */
    public List<PatrolItemReport> rpt_msg_patrol;

    public Integer ui_patrol_time = PatrolReport.DEFAULT_UI_PATROL_TIME;

    public String str_conclusion = "";

    public Builder(PatrolReport message) {
      super(message);
      if (message == null) {
        return;
      }
      this.str_report_id = message.str_report_id;
      this.str_name = message.str_name;
      // The item list is copied so that edits on the builder do not reach the message it came
      // from.
      this.rpt_msg_patrol = PatrolReport.copyOf(message.rpt_msg_patrol);
      this.ui_patrol_time = message.ui_patrol_time;
      this.str_conclusion = message.str_conclusion;
    }

    public Builder() {
    }

    public Builder str_report_id(String str_report_id) {
      this.str_report_id = str_report_id;
      return this;
    }

    public Builder str_name(String str_name) {
      this.str_name = str_name;
      return this;
    }

    public Builder rpt_msg_patrol(List<PatrolItemReport> rpt_msg_patrol) {
      // checkForNulls rejects a list that contains null items.
      this.rpt_msg_patrol = checkForNulls(rpt_msg_patrol);
      return this;
    }

    public Builder ui_patrol_time(Integer ui_patrol_time) {
      this.ui_patrol_time = ui_patrol_time;
      return this;
    }

    public Builder str_conclusion(String str_conclusion) {
      this.str_conclusion = str_conclusion;
      return this;
    }

    @Override
    public PatrolReport build() {
      // Each call returns a new PatrolReport, so one builder can produce several messages.
      return new PatrolReport(this);
    }
  }
}
