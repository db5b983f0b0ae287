/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.app.lifecycle;

/**
 * A component container (an Activity or Fragment base class implements it). A loader bound to a
 * container that is an Activity stops delivering pictures once that Activity is finishing.
 */
public interface ComponentContainer {
}
