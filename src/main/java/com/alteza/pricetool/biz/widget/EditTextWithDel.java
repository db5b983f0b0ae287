/*
 * Text field that can show a clear icon as its right compound drawable. initView loads a normal
 * and a pressed icon and registers DelTextWatcher and DelFocusChangeListener, which decide through
 * setDrawable when the package-visible clearDrawable appears. onTouchEvent treats touches on the
 * right padding strip as hits on the icon: a press shows the pressed icon and lifting empties the
 * text.
 */
package com.alteza.pricetool.biz.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alteza.pricetool.R;

/**
 * <strong>Purpose:</strong>
 * 带清除数据和获取焦点时显示清除标情的EditText。
 */
public class EditTextWithDel extends EditText {

  Drawable clearDrawable;
  private Drawable clearPressedDrawable;

  /**
   * Drawables for the other sides, remembered so setDrawable can change only the right one without
   * dropping them.
   */
  private Drawable leftDrawable;
  private Drawable topDrawable;
  private Drawable rightDrawable;
  private Drawable bottomDrawable;

  private Rect touchBounds;

  public EditTextWithDel(Context context) {
    super(context);
    initView();
  }

  public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  public EditTextWithDel(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    touchBounds = new Rect();
    Resources res = getResources();
    clearDrawable = res.getDrawable(R.mipmap.k);
    clearPressedDrawable = res.getDrawable(R.mipmap.j);

    addTextChangedListener(new DelTextWatcher(this));

    setDrawable(null);

    setOnFocusChangeListener(new DelFocusChangeListener(this));
  }

  @Override
  public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top,
      Drawable right, Drawable bottom) {
    // Records left, top and bottom so setDrawable can resend them; rightDrawable is tracked only
    // by setDrawable.
    leftDrawable = left;
    topDrawable = top;
    bottomDrawable = bottom;
    super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
  }

  final void setDrawable(Drawable drawable) {
    // Identity check skips the relayout when the same icon is set again.
    if (rightDrawable != drawable) {
      rightDrawable = drawable;
      setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable,
          bottomDrawable);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // When the pressed icon is null, or no clear icon is shown, clear-on-tap is skipped and the
    // event goes straight to EditText.
    if (clearPressedDrawable != null && rightDrawable != null) {
      int x = (int) event.getRawX();
      int y = (int) event.getRawY();

      Rect bounds = touchBounds;
      getGlobalVisibleRect(bounds);
      // Hit zone runs from the right edge inward by paddingRight plus totalPaddingRight; e.g. a
      // 400..800 rect with paddingRight 10 and totalPaddingRight 60 gives 730..800.
      bounds.left = bounds.right - getPaddingRight() - getTotalPaddingRight();

      if (bounds.contains(x, y)) {
        // Inside the zone, ACTION_UP empties the text and any other action shows the pressed icon;
        // either way the event then reaches EditText.
        if (event.getAction() == MotionEvent.ACTION_UP) {
          setText("");
        } else {
          setDrawable(clearPressedDrawable);
        }
      }
    }
    return super.onTouchEvent(event);
  }
}
