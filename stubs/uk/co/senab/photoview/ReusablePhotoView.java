/* Stand-in for PhotoView (uk.co.senab.photoview, a build no registry serves): only the members this app calls. */
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;

/**
 * A picture view for a pager page: shows a thumbnail, then the picture, through a loader. A tap
 * on the shown picture goes to the photo tap listener, any other tap to the view tap listener.
 */
public class ReusablePhotoView extends CubeImageView {

    private final GestureDetector detector;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    public ReusablePhotoView(Context context) {
        this(context, null);
    }

    public ReusablePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tap is reported as soon as the finger lifts; PhotoView reports it only once
                // a single tap is confirmed, that is, after waiting out a possible double tap.
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    /** Loads url's picture through loader, showing thumbUrl's picture (may be null) meanwhile. */
    public void loadImage(ImageLoader loader, String url, String thumbUrl) {
        loader.loadImage(this, url, thumbUrl);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single taps are picked out here, so pinching and double taps never zoom the
        // picture, unlike PhotoView, which zooms on both.
        detector.onTouchEvent(event);
        // Long presses (saving the picture) are handled by the View itself.
        super.onTouchEvent(event);
        return true;
    }

    private void onTap(float x, float y) {
        RectF shown = shownPictureRect();
        if (photoTapListener != null && shown != null && shown.contains(x, y)) {
            photoTapListener.onPhotoTap(this, (x - shown.left) / shown.width(), (y - shown.top) / shown.height());
        } else if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
        }
    }

    /** Where the picture is drawn, in view pixels; null when none is shown. */
    private RectF shownPictureRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || getScaleType() == ScaleType.FIT_XY) {
            rect = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom());
        } else {
            rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
        }
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect.width() > 0 && rect.height() > 0 ? rect : null;
    }
}
