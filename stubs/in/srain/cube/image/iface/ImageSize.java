/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.iface;

/** An image size: the largest size a loader decodes pictures to (without it, the screen's size). */
public interface ImageSize {

    /** Largest width in pixels. */
    int getWidth();

    /** Largest height in pixels. */
    int getHeight();
}
