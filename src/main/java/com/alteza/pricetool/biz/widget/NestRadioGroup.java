/*
 * Radio group whose CompoundButtons may sit inside nested child layouts. Buttons are reached by id
 * through findViewById, which searches the whole subtree, and addView looks depth-first for a
 * button in each new child. initGroup builds NestRadioCheckForwarder and installs
 * NestHierarchyForwarder as the real hierarchy listener; check only toggles buttons, while
 * checkedId and the listener call go through setCheckedId. suppressCallbacks is raised around
 * programmatic toggles.
 */
package com.alteza.pricetool.biz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * <strong>Purpose:</strong>
 * 支持嵌套子布局中单选按钮的RadioGroup
 */
public class NestRadioGroup extends LinearLayout {
  // holds the checked id; the selection is empty by default
  int checkedId;
  // tracks children radio buttons checked state
  CompoundButton.OnCheckedChangeListener checkedChangeListener;
  // when true, checkedChangeListener discards events
  boolean suppressCallbacks;
  // notified when the checked id changes
  private NestRadioGroupListener checkedListener;
  // passes hierarchy changes on to the listener set by external users
  private NestHierarchyForwarder hierarchyListener;

  public NestRadioGroup(Context context) {
    super(context);
    checkedId = View.NO_ID;
    suppressCallbacks = false;
    initGroup();
  }

  public NestRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    checkedId = View.NO_ID;
    suppressCallbacks = false;
    initGroup();
  }

  private void initGroup() {
    checkedId = View.NO_ID;
    setOrientation(HORIZONTAL);
    checkedChangeListener = new NestRadioCheckForwarder(this);
    hierarchyListener = new NestHierarchyForwarder(this);
    // Calls super directly because the override below only stores a delegate, keeping
    // NestHierarchyForwarder installed.
    super.setOnHierarchyChangeListener(hierarchyListener);
  }


  @Override
  public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
    // Outside listeners are kept inside the forwarder instead of replacing it, so the group's own
    // handling stays in place.
    hierarchyListener.delegateListener = listener;

  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Already set here when, e.g., addView met a button checked during inflation; it is re-checked
    // with callbacks suppressed, then setCheckedId reports it.
    if (checkedId != View.NO_ID) {
      suppressCallbacks = true;
      setButtonChecked(checkedId, true);
      suppressCallbacks = false;
      setCheckedId(checkedId);
    }
  }

  /**
   * Returns the first CompoundButton in depth-first child order, or null; a child layout holding
   * two buttons yields only the first.
   */
  static CompoundButton findCompoundButton(View v) {
    CompoundButton button = null;
    if (v instanceof CompoundButton) {
      button = (CompoundButton) v;
    } else if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      int count = g.getChildCount();

      for (int i = 0; i < count; i++) {
        button = findCompoundButton(g.getChildAt(i));
        if (button != null) {
          break;
        }
      }
    }

    return button;
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    CompoundButton button = findCompoundButton(child);
    // A child that arrives checked takes the selection: with checkedId 5 and an added button 7
    // checked, button 5 is unchecked with callbacks suppressed and setCheckedId(7) fires once.
    if (button != null && button.isChecked()) {
      suppressCallbacks = true;
      if (checkedId != View.NO_ID) {
        setButtonChecked(checkedId, false);
      }
      suppressCallbacks = false;
      this.setCheckedId(button.getId());
    }

    super.addView(child, index, params);
  }

  /**
   * Re-checking the current id does nothing. View.NO_ID unchecks the current button. checkedId is never
   * assigned here, only through setCheckedId.
   */
  public void check(int id) {
    // With both id and checkedId NO_ID nothing happens; an id not in the tree still unchecks the
    // current button and checks nothing.
    if (id == View.NO_ID || (id != checkedId)) {
      if (checkedId != View.NO_ID) {
        setButtonChecked(checkedId, false);
      }
      if (id != View.NO_ID) {
        setButtonChecked(id, true);
      }
    }
  }

  final void setCheckedId(int id) {
    // No equality check, so the listener is told even when the id is unchanged.
    checkedId = id;
    if (checkedListener != null) {
      checkedListener.onCheckedChanged(this, checkedId);
    }
  }

  final void setButtonChecked(int id, boolean checked) {
    View checkedView = findViewById(id);

    // Ids that are missing or name a non-CompoundButton are ignored silently.
    if (checkedView != null && checkedView instanceof CompoundButton) {
      ((CompoundButton) checkedView).setChecked(checked);
    }
  }

  public int getCheckedRadioButtonId() {
    return checkedId;
  }

  /**
   * View.NO_ID means no selection.
   */
  public void clearCheck() {
    check(View.NO_ID);
  }

  public void setOnCheckedChangeListener(NestRadioGroupListener listener) {
    checkedListener = listener;
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  @Override
  protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
    // Children added in code without params get WRAP_CONTENT in both directions.
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  public static class LayoutParams extends LinearLayout.LayoutParams {

    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
    }

    public LayoutParams(int w, int h) {
      super(w, h);
    }

    public LayoutParams(int w, int h, float initWeight) {
      super(w, h, initWeight);
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
      super(p);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
    }

    // 未设置宽高时默认为WRAP_CONTENT
    @Override
    protected void setBaseAttributes(TypedArray a,
        int widthAttr, int heightAttr) {

      if (a.hasValue(widthAttr)) {
        // getLayoutDimension accepts the match_parent and wrap_content constants as well as sizes.
        width = a.getLayoutDimension(widthAttr, "layout_width");
      } else {
        width = WRAP_CONTENT;
      }

      if (a.hasValue(heightAttr)) {
        height = a.getLayoutDimension(heightAttr, "layout_height");
      } else {
        height = WRAP_CONTENT;
      }
    }
  }
}
