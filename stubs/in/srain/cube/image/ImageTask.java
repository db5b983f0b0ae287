/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** One load request: a picture (and optionally its thumbnail) for one view through one loader. */
public final class ImageTask {

    final ImageLoader loader;
    final CubeImageView view;
    final String url;
    final String thumbUrl;

    /** Set when the view moved on to another request or dropped this one. */
    volatile boolean cancelled;

    /** Main thread only: the picture was delivered. */
    boolean done;

    /** Main thread only: the error callback was called. */
    boolean failed;

    ImageTask(ImageLoader loader, CubeImageView view, String url, String thumbUrl) {
        this.loader = loader;
        this.view = view;
        this.url = url;
        this.thumbUrl = thumbUrl;
    }

    /**
     * The cache key of a URL at a size tag ("default" is the original picture): the lower-case hex
     * MD5 of url + "_" + tag, usable as a file name.
     */
    public static String cacheKey(String url, String tag) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((url + "_" + tag).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte each : digest) {
                sb.append(Character.forDigit((each >> 4) & 0xf, 16)).append(Character.forDigit(each & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
