/*
 * Callback for soft keyboard visibility; shown is true when it appears.
 */
package com.alteza.pricetool.biz.widget;

/**
 * Told by KeyboardRelativeLayout when the soft keyboard shows or hides.
 */
public interface KeyboardStateListener {

  void onKeyboardStateChanged(boolean shown);
}
