/*
 * ViewPager that can be locked against swiping. While locked it neither intercepts nor handles
 * touches, so they reach the page content. When unlocked, an IllegalArgumentException from the
 * base class's interception is logged and treated as no interception instead of propagating.
 */
package com.alteza.pricetool.biz.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alteza.common.module.log.Logger;

public class HackyViewPager extends ViewPager {

    /**
     * False after either constructor; it changes only through toggleLock and setLocked.
     */
    private boolean locked;

    public HackyViewPager(Context context) {
        super(context);
        locked = false;
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        locked = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (!locked)
            try {
                result = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                Logger.printException(e);
            }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return locked == false ? super.onTouchEvent(ev) : false;
    }

    public void toggleLock() {
        locked = !locked;
    }

    public void setLocked(boolean isLocked) {
        locked = isLocked;
    }

    public boolean isLocked() {
        return locked;
    }

}
