/*
 * Hierarchy listener installed on a NestRadioGroup. When a child is added directly to the group,
 * it finds the child's compound button through NestRadioGroup.findCompoundButton and wires it to
 * the group's check listener; on removal it clears that wiring. Both events are then passed to
 * delegateListener.
 */
package com.alteza.pricetool.biz.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * Hooks the group's check forwarder onto the button of each child added to the group (also one
 * nested inside the child), then passes the change on to the listener set by the group's user.
 */
class NestHierarchyForwarder implements ViewGroup.OnHierarchyChangeListener {
  final NestRadioGroup group;
  /**
   * Listener supplied by the group's user; while it is null, events stop here after the wiring.
   */
  ViewGroup.OnHierarchyChangeListener delegateListener;

  NestHierarchyForwarder(NestRadioGroup group) {
    this.group = group;
  }

  @Override
  public void onChildViewAdded(View parent, View child) {
    // Only direct children of this group are wired; events from other parents go straight to the
    // delegate.
    if (parent == group) {
      CompoundButton button = NestRadioGroup.findCompoundButton(child);
      if (button != null) {
        // A CompoundButton holds a single checked-change listener, so this replaces any listener
        // the button had.
        button.setOnCheckedChangeListener(group.checkedChangeListener);
      }
    }
    if (delegateListener != null) {
      delegateListener.onChildViewAdded(parent, child);
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child) {
    if (parent == group) {
      CompoundButton button = NestRadioGroup.findCompoundButton(child);
      if (button != null) {
        // Clearing the listener keeps a removed button from changing the group's checked id.
        button.setOnCheckedChangeListener(null);
      }
    }
    if (delegateListener != null) {
      delegateListener.onChildViewRemoved(parent, child);
    }
  }
}
