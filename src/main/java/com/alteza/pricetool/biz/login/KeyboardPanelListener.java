/*
 * Turns a keyboard show or hide into a call to LoginActivity.updateLoginPanel with the bottom edge
 * of root on screen.
 */
package com.alteza.pricetool.biz.login;

import android.view.View;

import com.alteza.pricetool.biz.widget.KeyboardStateListener;

/**
 * Moves the login panel when the keyboard shows or hides; the layout's bottom on screen is where
 * the keyboard begins.
 */
class KeyboardPanelListener implements KeyboardStateListener {
  final LoginActivity activity;
  final View root;

  KeyboardPanelListener(LoginActivity activity, View root) {
    this.activity = activity;
    this.root = root;
  }

  @Override public void onKeyboardStateChanged(boolean shown) {
    int[] location = new int[2];
    root.getLocationOnScreen(location);
    // Example: root at screen y 100 with height 1200 gives 1300.
    activity.updateLoginPanel(shown, location[1] + root.getHeight());
  }
}
