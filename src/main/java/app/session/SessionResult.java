/*
 * Wraps a list screen's outcome as an untyped Object, which readers must cast.
 */
package app.session;

/** What a list screen ends with: the chosen item (null when it was left without a choice). */
public class SessionResult {
	public final Object chosen;

	public SessionResult(Object chosen) {
		this.chosen = chosen;
	}
}
