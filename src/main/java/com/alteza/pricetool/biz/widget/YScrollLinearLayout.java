/*
 * Vertical scroll animation for a LinearLayout. animateTo starts a Scroller and invalidates the
 * view; each following draw calls computeScroll, which moves the content to the Scroller's current
 * position and asks for another frame until the Scroller reports it has finished.
 */
package com.alteza.pricetool.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A LinearLayout whose content can be scrolled vertically to a given offset with an animation.
 */
public class YScrollLinearLayout extends LinearLayout {

  private final Scroller scroller;

  public YScrollLinearLayout(Context context) {
    super(context);
    scroller = new Scroller(context);
  }

  public YScrollLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    scroller = new Scroller(context);
  }

  /**
   * Scrolls the content so that y is at the top, taking ms milliseconds.
   */
  public void animateTo(int y, int ms) {
    // Stops any running animation so the new one starts from where the content is now.
    scroller.forceFinished(true);
    int scrollY = getScrollY();
    // startScroll takes a distance, not a target: from scrollY 100 to y 300 it passes dy 200.
    scroller.startScroll(0, scrollY, 0, y - scrollY, ms);
    invalidate();
  }

  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollTo(0, scroller.getCurrY());
      // Asks for the next frame; without it the animation would stop after one step.
      postInvalidate();
    }
  }
}
