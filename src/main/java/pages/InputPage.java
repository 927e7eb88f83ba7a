/*
 * Holds the pending request as a plain Object, null until assigned.
 */
package pages;

/** An input page; pendingRequest is the request running. */
public class InputPage {
	public Object pendingRequest;
}
