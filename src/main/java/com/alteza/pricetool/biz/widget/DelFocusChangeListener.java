/*
 * Focus listener for EditTextWithDel that shows or hides its clear drawable as focus changes.
 */
package com.alteza.pricetool.biz.widget;

import android.view.View;

/**
 * Shows the clear icon when the field gains focus with text in it, hides it when focus leaves.
 */
class DelFocusChangeListener implements View.OnFocusChangeListener {
  final EditTextWithDel editText;

  DelFocusChangeListener(EditTextWithDel editText) {
    this.editText = editText;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Passing null removes the icon, so an unfocused field, or a focused empty one, shows none.
    editText.setDrawable(hasFocus && editText.length() > 0 ? editText.clearDrawable : null);
  }
}
