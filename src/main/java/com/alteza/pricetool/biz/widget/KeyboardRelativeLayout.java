/*
 * Layout that infers the soft keyboard from its own bottom edge. onLayout keeps the largest bottom
 * seen: a layout below it reports shown, and one back at it after shown reports hidden. The
 * listener, if set, hears shown on every layout while the bottom stays low, not only on the
 * change.
 */
package com.alteza.pricetool.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * <strong>Purpose:</strong>
 * 
 * 监听键盘显示/收缩的布局<br/>
 */
public class KeyboardRelativeLayout extends RelativeLayout {

  private boolean hasInitialLayout = false;

  private boolean keyboardShown = false;

  private int initialHeight;

  /**
   * Only ever grows, so any later smaller bottom, whatever its cause, reads as keyboard shown.
   */
  private int maxLayoutHeight;

  private KeyboardStateListener keyboardListener;

  public KeyboardRelativeLayout(Context context) {
    super(context);
  }

  public KeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnKeyboardStateChangedListener(KeyboardStateListener listener) {
    this.keyboardListener = listener;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (!hasInitialLayout) {
      hasInitialLayout = true;
      maxLayoutHeight = b;
    } else {
      maxLayoutHeight = maxLayoutHeight < b ? b : maxLayoutHeight;
    }
    // E.g. first layout bottom 1920, keyboard open 1100: 1920 > 1100 so shown; back to 1920 with
    // keyboardShown set, so hidden.
    if (hasInitialLayout && maxLayoutHeight > b) {
      // 键盘出现
      keyboardShown = true;
      if (keyboardListener != null) {
        keyboardListener.onKeyboardStateChanged(true);
      }
    }
    // Requiring keyboardShown keeps full-height layouts from reporting hidden when nothing was
    // shown.
    if (hasInitialLayout && keyboardShown && maxLayoutHeight == b) {
      // 键盘消失
      keyboardShown = false;
      if (keyboardListener != null) {
        keyboardListener.onKeyboardStateChanged(false);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!hasInitialLayout) {
      // 首次测量高度，正常测量
      initialHeight = heightMeasureSpec;
    }
    // The first height until the window gives another (the soft keyboard resized it): then that
    // one, so the bottom edge that onLayout compares moves.
    int actualStrategy = initialHeight;
    if (initialHeight != heightMeasureSpec) {
      actualStrategy = heightMeasureSpec;
    }
    super.onMeasure(widthMeasureSpec, actualStrategy);
  }
}
