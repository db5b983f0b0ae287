/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that loaders load into; it remembers the request it shows. */
public class CubeImageView extends ImageView {

    /** The request this view shows or waits for (main thread only). */
    ImageTask task;

    private boolean released;

    public CubeImageView(Context context) {
        super(context);
    }

    public CubeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows url's picture, loaded through loader. */
    public void loadImage(ImageLoader loader, String url) {
        loader.loadImage(this, url, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImageTask current = task;
        if (released && current != null) {
            released = false;
            current.loader.loadImage(this, current.url, current.thumbUrl);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ImageTask current = task;
        if (current != null && current.loader.autoRelease()) {
            current.cancelled = true;
            released = true;
            setImageDrawable(null);
        }
    }
}
