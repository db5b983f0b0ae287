/*
 * Runs the login check when the password field reports an editor action, such as the keyboard's
 * done key.
 */
package com.alteza.pricetool.biz.login;

import android.view.KeyEvent;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
   final LoginActivity activity;

  PasswordEditorActionListener( LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * login runs for every action, whatever the actionId; returning false leaves the event
   * unconsumed, so the default handling still happens.
   */
  @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    activity.login();
    return false;
  }
}
