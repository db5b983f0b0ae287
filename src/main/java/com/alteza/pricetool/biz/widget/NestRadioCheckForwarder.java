/*
 * Check listener placed on every button of a NestRadioGroup. It keeps a single button checked,
 * using the group's suppressCallbacks flag so that its own unchecking does not re-enter this
 * method.
 */
package com.alteza.pricetool.biz.widget;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Set on every button of the group: a button that becomes checked unchecks the previous one and
 * becomes the group's checked id.
 */
class NestRadioCheckForwarder implements CompoundButton.OnCheckedChangeListener {
  final NestRadioGroup group;

  NestRadioCheckForwarder(NestRadioGroup group) {
    this.group = group;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // the group's own changes, and buttons being unchecked, are not forwarded
    if (group.suppressCallbacks || !isChecked) {
      return;
    }
    // Set before unchecking the old button, so that button's onCheckedChanged returns at once.
    group.suppressCallbacks = true;
    // NO_ID means nothing was checked yet, and the same id means the button was checked again;
    // neither needs an uncheck.
    if (group.checkedId != View.NO_ID && group.checkedId != buttonView.getId()) {
      group.setButtonChecked(group.checkedId, false);
    }
    group.suppressCallbacks = false;
    // Example: checking id 7 while 3 is checked unchecks 3 with callbacks suppressed, clears the
    // flag, then records 7.
    group.setCheckedId(buttonView.getId());
  }
}
