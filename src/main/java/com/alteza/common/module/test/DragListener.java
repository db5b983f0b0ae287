/*
 * Moves FxService's floating text view so its centre follows the finger. Each touch event writes
 * new coordinates into the window layout params shared with addFloatView and reapplies them
 * through the service's WindowManager.
 */
package com.alteza.common.module.test;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

class DragListener implements View.OnTouchListener {

    final FxService service;

    final WindowManager.LayoutParams params;

    DragListener(FxService service, WindowManager.LayoutParams params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView tv = service.floatTextView;
        params.x = (int) event.getRawX() - tv.getMeasuredWidth() / 2;
        // Centred on the raw screen touch point, then shifted 25 pixels up.
        params.y = (int) event.getRawY() - tv.getMeasuredHeight() / 2 - 25;
        service.windowManager.updateViewLayout(tv, params);
        // Consuming every event keeps the whole gesture going to this listener.
        return true;
    }
}
