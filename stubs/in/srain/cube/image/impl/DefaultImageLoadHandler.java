/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.impl;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageTask;
import in.srain.cube.image.iface.ImageLoadHandler;

/**
 * The default load handler: shows a loading picture, then the thumbnail and the picture, and an
 * error picture on failure.
 */
public class DefaultImageLoadHandler implements ImageLoadHandler {

    private int loadingRes;
    private int errorRes;
    private boolean autoRelease;

    /** The pictures are resolved through each view's own context, so context is not kept. */
    public DefaultImageLoadHandler(Context context) {
    }

    /** The drawable resource shown while loading (0: none). */
    public void setLoadingResource(int drawableRes) {
        loadingRes = drawableRes;
    }

    /** The drawable resource shown when loading fails (0: none). */
    public void setErrorResource(int drawableRes) {
        errorRes = drawableRes;
    }

    /**
     * When on, a view drops its picture when detached from its window (so the memory can be
     * reclaimed) and loads it again when attached.
     */
    public void setAutoRelease(boolean enabled) {
        autoRelease = enabled;
    }

    /** Whether setAutoRelease turned auto release on. */
    public boolean isAutoRelease() {
        return autoRelease;
    }

    @Override
    public void onLoading(ImageTask task, CubeImageView view) {
        if (loadingRes != 0) {
            view.setImageResource(loadingRes);
        } else {
            view.setImageDrawable(null);
        }
    }

    @Override
    public void onLoadFinish(ImageTask task, CubeImageView view, BitmapDrawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onThumbnailLoaded(ImageTask task, CubeImageView view, BitmapDrawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadError(ImageTask task, CubeImageView view, int errorCode) {
        if (errorRes != 0) {
            view.setImageResource(errorRes);
        }
    }

    @Override
    public void onLoadFinishAfterReuse(ImageTask task, CubeImageView view, BitmapDrawable drawable) {
    }
}
