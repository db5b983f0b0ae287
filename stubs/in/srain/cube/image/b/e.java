/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.b;

/** An image size: the largest size a loader decodes pictures to (without it, the screen's size). */
public interface e {

    /** Largest width in pixels. */
    int a();

    /** Largest height in pixels. */
    int b();
}
