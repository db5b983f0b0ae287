package gjj.monitor.monitor_api;

import com.squareup.wire.Message$Builder;

/**
 * The response has no fields. build() always returns a response with no fields.
 */
public final class AddAppLogFileIndexRsp$Builder extends Message$Builder<AddAppLogFileIndexRsp>
{
  public AddAppLogFileIndexRsp$Builder()
  {
  }

  public AddAppLogFileIndexRsp$Builder(AddAppLogFileIndexRsp rsp)
  {
    super(rsp);
  }

  @Override
  public AddAppLogFileIndexRsp build()
  {
    return new AddAppLogFileIndexRsp(this);
  }
}
