/*
 * Holds two strings, str_url and str_description, as an immutable Wire protobuf message with tags
 * 1 and 2. Callers set values on the nested Builder; build() passes the builder to the
 * package-private constructor, which forwards both fields to the public constructor and then calls
 * setBuilder. equals and hashCode read the same two fields, so messages that compare equal also
 * hash alike.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PatrolPhoto extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_STR_URL = "";
  public static final String DEFAULT_STR_DESCRIPTION = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String str_url;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String str_description;

  public PatrolPhoto(String str_url, String str_description) {
    this.str_url = str_url;
    this.str_description = str_description;
  }

  PatrolPhoto(Builder builder) {
    this(builder.str_url, builder.str_description);
    // setBuilder has to come after this(...), because Java requires the delegating constructor
    // call to be the first statement.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PatrolPhoto)) return false;
    PatrolPhoto o = (PatrolPhoto) obj;
    return equals(str_url, o.str_url)
        && equals(str_description, o.str_description);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached 0 means the hash is not computed yet. With both fields empty the result is 0*37+0 =
    // 0, since "".hashCode() is 0. Such a message recomputes on every call, and the answer stays
    // correct.
    if (result == 0) {
      result = str_url != null ? str_url.hashCode() : 0;
      result = result * 37 + (str_description != null ? str_description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PatrolPhoto> {
    /**
     * Both strings start as "" rather than null.
     */
    public String str_url = "";

    public String str_description = "";

    public Builder(PatrolPhoto message) {
      super(message);
      // A null message keeps those defaults. Otherwise both fields are copied as they are, nulls
      // included.
      if (message == null) {
        return;
      }
      this.str_url = message.str_url;
      this.str_description = message.str_description;
    }

    public Builder() {
    }

    public Builder str_url(String str_url) {
      this.str_url = str_url;
      return this;
    }

    public Builder str_description(String str_description) {
      this.str_description = str_description;
      return this;
    }

    @Override
    public PatrolPhoto build() {
      return new PatrolPhoto(this);
    }
  }
}
