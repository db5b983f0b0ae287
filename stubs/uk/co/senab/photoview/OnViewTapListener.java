/* Stand-in for PhotoView (uk.co.senab.photoview, a build no registry serves): only the members this app calls. */
package uk.co.senab.photoview;

import android.view.View;

/** Hears taps on the view outside the shown picture (or on a view showing none). */
public interface OnViewTapListener {

    /** x and y: where in the view the tap fell, in pixels. */
    void onViewTap(View view, float x, float y);
}
