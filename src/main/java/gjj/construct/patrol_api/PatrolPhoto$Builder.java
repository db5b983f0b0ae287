package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

public final class PatrolPhoto$Builder extends Message$Builder<PatrolPhoto> {
  /**
   * Both strings start as "" rather than null.
   */
  public String str_url = "";

  public String str_description = "";

  public PatrolPhoto$Builder(PatrolPhoto message) {
    super(message);
    // A null message keeps those defaults. Otherwise both fields are copied as they are, nulls
    // included.
    if (message == null) {
      return;
    }
    this.str_url = message.str_url;
    this.str_description = message.str_description;
  }

  public PatrolPhoto$Builder() {
  }

  public PatrolPhoto$Builder str_url(String str_url) {
    this.str_url = str_url;
    return this;
  }

  public PatrolPhoto$Builder str_description(String str_description) {
    this.str_description = str_description;
    return this;
  }

  @Override
  public PatrolPhoto build() {
    return new PatrolPhoto(this);
  }
}
