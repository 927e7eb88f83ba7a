/*
 * Single-method host interface; calling finish ends the hosted form page.
 */
package navigation;

/** What hosts a form page: finish ends it. */
public interface Navigator {
	void finish();
}
