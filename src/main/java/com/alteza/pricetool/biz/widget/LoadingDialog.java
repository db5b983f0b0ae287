/*
 * ProgressDialog that also accepts its message as a string resource id.
 */
package com.alteza.pricetool.biz.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with a message, shown while the user waits.
 */
public class LoadingDialog extends ProgressDialog {

  public LoadingDialog(Context context) {
    super(context);
  }

  public void setMessage(int resId) {
    // getString throws Resources.NotFoundException for an id that has no string.
    setMessage(getContext().getString(resId));
  }
}
