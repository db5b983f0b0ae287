/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.c;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.n;

/**
 * The default load handler: shows a loading picture, then the thumbnail and the picture, and an
 * error picture on failure.
 */
public class d implements in.srain.cube.image.b.a_2 {

    private int loadingRes;
    private int errorRes;
    private boolean autoRelease;

    /** The pictures are resolved through each view's own context, so context is not kept. */
    public d(Context context) {
    }

    /** The drawable resource shown while loading (0: none). */
    public void b(int drawableRes) {
        loadingRes = drawableRes;
    }

    /** The drawable resource shown when loading fails (0: none). */
    public void a(int drawableRes) {
        errorRes = drawableRes;
    }

    /**
     * When on, a view drops its picture when detached from its window (so the memory can be
     * reclaimed) and loads it again when attached.
     */
    public void b(boolean enabled) {
        autoRelease = enabled;
    }

    /** Whether b(boolean) turned auto release on. */
    public boolean a() {
        return autoRelease;
    }

    @Override
    public void a(n task, CubeImageView view) {
        if (loadingRes != 0) {
            view.setImageResource(loadingRes);
        } else {
            view.setImageDrawable(null);
        }
    }

    @Override
    public void a(n task, CubeImageView view, BitmapDrawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void b(n task, CubeImageView view, BitmapDrawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void a(n task, CubeImageView view, int errorCode) {
        if (errorRes != 0) {
            view.setImageResource(errorRes);
        }
    }

    @Override
    public void c(n task, CubeImageView view, BitmapDrawable drawable) {
    }
}
