/*
 * Both methods take an id returned by register and show that screen with a transition.
 */
package actor;

/**
 * Shows the child screens registered with the navigator, by id.
 */
public interface ChildManager {
	void pushChild(Integer id, Navigator.Transition transition);

	void presentChild(Integer id, Navigator.Transition transition);
}
