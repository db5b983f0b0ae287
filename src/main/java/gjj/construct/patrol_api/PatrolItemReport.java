/*
 * Immutable Wire protobuf message for one patrol item, holding an unsigned 32-bit id, a name, a
 * repeated list of QualityReport entries and a repeated list of PatrolPhoto entries (tags 1 to 4).
 * It is the element type of PatrolReport's repeated field rpt_msg_patrol. Callers fill the nested
 * Builder and call build(), which routes the builder's four fields through the public constructor.
 * equals compares all four fields in order, and hashCode folds them into a cached value.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PatrolItemReport extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Also seeds Builder.ui_patrol_id. UINT32 values are held in a Java Integer, so ids above
   * Integer.MAX_VALUE appear here as negative numbers.
   */
  public static final Integer DEFAULT_UI_PATROL_ID = 0;

  public static final String DEFAULT_STR_NAME = "";

  public static final List<QualityReport> DEFAULT_RPT_MSG_QUALITY = Collections.emptyList();

  public static final List<PatrolPhoto> DEFAULT_RPT_MSG_PHOTO = Collections.emptyList();

  /**
   * 巡检点ID
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer ui_patrol_id;

  /**
   * 巡检点名称
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String str_name;

  @ProtoField(label = Message.Label.REPEATED, messageType = QualityReport.class, tag = 3)
  public final List<QualityReport> rpt_msg_quality;

  @ProtoField(label = Message.Label.REPEATED, messageType = PatrolPhoto.class, tag = 4)
  public final List<PatrolPhoto> rpt_msg_photo;

  PatrolItemReport(Builder builder) {
    this(builder.ui_patrol_id, builder.str_name, builder.rpt_msg_quality, builder.rpt_msg_photo);
    setBuilder(builder);
  }

  public PatrolItemReport(Integer ui_patrol_id, String str_name, List<QualityReport> rpt_msg_quality, List<PatrolPhoto> rpt_msg_photo) {
    this.ui_patrol_id = ui_patrol_id;
    this.str_name = str_name;
    // Both lists are stored as unmodifiable copies, so the message's contents stay fixed after
    // construction.
    this.rpt_msg_quality = Message.immutableCopyOf(rpt_msg_quality);
    this.rpt_msg_photo = Message.immutableCopyOf(rpt_msg_photo);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof PatrolItemReport)) {
      return false;
    }
    PatrolItemReport o = (PatrolItemReport) obj;
    return (equals(this.ui_patrol_id, o.ui_patrol_id) && equals(this.str_name, o.str_name) && equals(this.rpt_msg_quality, o.rpt_msg_quality) && equals(this.rpt_msg_photo, o.rpt_msg_photo));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is computed once and cached. Null scalars add 0 and null lists add 1, and each step
    // multiplies the running result by 37. For example, id 5, a null name and two empty lists give
    // 5, then 185, then 6846, then 253303.
    if (result == 0) {
      result = (this.ui_patrol_id != null ? this.ui_patrol_id.hashCode() : 0);
      result = result * 37 + (this.str_name != null ? this.str_name.hashCode() : 0);
      result = result * 37 + (this.rpt_msg_quality != null ? this.rpt_msg_quality.hashCode() : 1);
      result = result * 37 + (this.rpt_msg_photo != null ? this.rpt_msg_photo.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PatrolItemReport> {
    /**
     * Builder fields start at the message defaults (id 0, empty name), while both lists start
     * null.
     */
    public Integer ui_patrol_id = PatrolItemReport.DEFAULT_UI_PATROL_ID;

    public String str_name = "";

    public List<QualityReport> rpt_msg_quality;

    public List<PatrolPhoto> rpt_msg_photo;

    public Builder(PatrolItemReport message) {
      super(message);
      // A null message leaves the builder at its defaults instead of failing.
      if (message == null) {
        return;
      }
      this.ui_patrol_id = message.ui_patrol_id;
      this.str_name = message.str_name;
      // copyOf gives the builder its own copy of each list, so editing the builder does not touch
      // the source message.
      this.rpt_msg_quality = PatrolItemReport.copyOf(message.rpt_msg_quality);
      this.rpt_msg_photo = PatrolItemReport.copyOf(message.rpt_msg_photo);
    }

    public Builder() {
    }

    public Builder ui_patrol_id(Integer ui_patrol_id) {
      this.ui_patrol_id = ui_patrol_id;
      return this;
    }

    public Builder str_name(String str_name) {
      this.str_name = str_name;
      return this;
    }

    public Builder rpt_msg_quality(List<QualityReport> rpt_msg_quality) {
      // checkForNulls rejects a list holding a null element. rpt_msg_photo below does the same.
      this.rpt_msg_quality = checkForNulls(rpt_msg_quality);
      return this;
    }

    public Builder rpt_msg_photo(List<PatrolPhoto> rpt_msg_photo) {
      this.rpt_msg_photo = checkForNulls(rpt_msg_photo);
      return this;
    }

    @Override
    public PatrolItemReport build() {
      return new PatrolItemReport(this);
    }
  }
}
