/* Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh, a build no registry serves): only the members this app calls. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view holding a scrolling view. In mode PULL_FROM_END, dragging on past the end of the held
 * view calls the listener's pull-up callback once, until onRefreshComplete() ends that refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        /** No pulls (the default). */
        DISABLED,
        /** A pull past the end refreshes. */
        PULL_FROM_END
    }

    /** The two refresh callbacks. */
    public interface OnRefreshListener2<V extends View> {

        /** Pulled down from the start. */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** Pulled up past the end. */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int touchSlop;
    /**
     * Starts DISABLED in this stub, unlike the library, whose default mode is PULL_FROM_START.
     */
    private Mode mode = Mode.DISABLED;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float lastY;
    private float pulled;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes the held view. */
    protected abstract T createRefreshableView(Context context);

    /** Whether the held view cannot scroll any further towards its end. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode newMode) {
        mode = newMode != null ? newMode : Mode.DISABLED;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> refreshListener) {
        listener = refreshListener;
    }

    /** Ends the current refresh, so the next pull calls the listener again. */
    public final void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Checked before the held view scrolls by this move: only finger travel made
                // while already at the end counts as pulling.
                float dy = lastY - event.getY();
                lastY = event.getY();
                if (mode == Mode.PULL_FROM_END && !refreshing && isReadyForPullEnd()) {
                    pulled = Math.max(0, pulled + dy);
                    if (pulled > touchSlop) {
                        pulled = 0;
                        // Only the pull-up callback is ever fired here, and nothing is drawn: the
                        // library moves its view with the drag and shows a loading layout while
                        // refreshing.
                        pullUp();
                    }
                } else {
                    pulled = 0;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void pullUp() {
        if (listener != null) {
            refreshing = true;
            listener.onPullUpToRefresh(this);
        }
    }
}
