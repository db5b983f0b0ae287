package com.alteza.pricetool.biz.widget;

/**
 * Told when the checked radio button of a NestRadioGroup changes.
 */
public interface NestRadioGroupListener {

  /**
   * @param checkedId id of the newly checked button
   */
  void onCheckedChanged(NestRadioGroup group, int checkedId);
}
