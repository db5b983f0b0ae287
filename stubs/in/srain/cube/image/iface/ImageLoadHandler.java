/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.iface;

import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageTask;

/**
 * The load handler: a loader calls it on the main thread for each request. Without one, a loader
 * just sets the thumbnail and the picture on the view.
 */
public interface ImageLoadHandler {

    /** Loading has started (the picture was not in memory). */
    void onLoading(ImageTask task, CubeImageView view);

    /** The picture is ready: show it. */
    void onLoadFinish(ImageTask task, CubeImageView view, BitmapDrawable drawable);

    /** The thumbnail is ready while the picture is still on its way. */
    void onThumbnailLoaded(ImageTask task, CubeImageView view, BitmapDrawable drawable);

    /** Loading failed: 1 no usable URL, 2 download failed, 3 the bytes are not a picture. */
    void onLoadError(ImageTask task, CubeImageView view, int errorCode);

    /**
     * The picture arrived after the view had moved on to another request; the view now belongs to
     * that request and must not be changed.
     */
    void onLoadFinishAfterReuse(ImageTask task, CubeImageView view, BitmapDrawable drawable);
}
