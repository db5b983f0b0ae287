/*
 * Sends a cancel of the dialog it is attached to into LoginActivity.onBackPressed, so a cancel
 * behaves like pressing Back.
 */
package com.alteza.pricetool.biz.login;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
   final LoginActivity activity;

  CancelDialogListener( LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    activity.onBackPressed();
  }
}
