/*
 * A Wire message with no fields. Its Builder only passes an existing instance to the base builder,
 * and build() goes through setBuilder. Any two instances are equal, so hashCode returns the
 * constant 0 to stay consistent with equals.
 */
package gjj.monitor.monitor_api;

import com.squareup.wire.Message;

public final class AddAppLogFileIndexRsp extends Message
{

  private static final long serialVersionUID = 0L;

  public AddAppLogFileIndexRsp()
  {
  }

  AddAppLogFileIndexRsp(Builder builder)
  {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof AddAppLogFileIndexRsp;
  }

  @Override
  public int hashCode()
  {
    return 0;
  }

  /**
   * The response has no fields. build() always returns a response with no fields.
   */
  public static final class Builder extends Message.Builder<AddAppLogFileIndexRsp>
  {
    public Builder()
    {
    }

    public Builder(AddAppLogFileIndexRsp rsp)
    {
      super(rsp);
    }

    @Override
    public AddAppLogFileIndexRsp build()
    {
      return new AddAppLogFileIndexRsp(this);
    }
  }
}
