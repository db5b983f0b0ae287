/* Stand-in for PhotoView (uk.co.senab.photoview, a build no registry serves): only the members this app calls. */
package uk.co.senab.photoview;

import android.view.View;

/** Hears taps on the shown picture itself. */
public interface OnPhotoTapListener {

    /** x and y: where on the shown picture the tap fell, each from 0 to 1. */
    void onPhotoTap(View view, float x, float y);
}
