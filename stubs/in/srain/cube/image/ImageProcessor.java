/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image;

/** An image processor. The app only passes null for it through PriceToolApp.createImageLoader, so it has no members. */
public interface ImageProcessor {
}
