/*
 * Text watcher for EditTextWithDel that shows or hides its clear drawable after every change of
 * the text.
 */
package com.alteza.pricetool.biz.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the focused field holds text.
 */
class DelTextWatcher implements TextWatcher {
  final EditTextWithDel editText;

  DelTextWatcher(EditTextWithDel editText) {
    this.editText = editText;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The isFocused check keeps text set from code on an unfocused field from showing the icon;
    // deleting the last character hides it.
    editText.setDrawable(editText.isFocused() && s.length() > 0 ? editText.clearDrawable : null);
  }
}
