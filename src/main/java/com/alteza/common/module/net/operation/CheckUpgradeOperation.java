/*
 * Asks the server whether an upgrade is available by sending an empty CheckUpgradeReq. The decoded
 * CheckUpgradeRsp is returned under rsp.body for the caller to read, and bizHandler takes no
 * further action.
 */
package com.alteza.common.module.net.operation;

import android.os.Bundle;

import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.module.log.Logger;

import gjj.common.Header;
import gjj.config.config_api.CheckUpgradeReq;
import gjj.config.config_api.CheckUpgradeRsp;

import java.io.IOException;

public class CheckUpgradeOperation
  extends GjjOperation
{
  protected void bizHandler(Header header, Object body) {}
  
  protected byte[] getBody(DataDroidRequest request)
  {
    // The request has no fields to fill, so the body is just the encoding of a default message.
    return new CheckUpgradeReq.Builder().build().toByteArray();
  }
  
  protected Bundle parseResultBody(byte[] data)
    throws RequestException
  {
    try
    {
      // A parse failure becomes RequestException, which onFinish logs and reports as a failed request.
      CheckUpgradeRsp rspBody = getParser().parseFrom(data, CheckUpgradeRsp.class);
      // GjjOperation.onFinish reads rsp.body from this Bundle and passes it to bizHandler.
      Bundle bundle = new Bundle();
      bundle.putSerializable("rsp.body", rspBody);
      return bundle;
    }
    catch (IOException e)
    {
      Logger.logException(e);
      throw new RequestException(String.format("CheckUpgradeOperation rsp, parse result error. %s", new Object[] { e }));
    }
  }
}
