/*
 * Wraps an Android Bundle of event parameters by reference.
 */
package w9;

/** An event's parameters. */
public class EventParams {
	public final android.os.Bundle params;

	public EventParams(android.os.Bundle params) {
		this.params = params;
	}
}
