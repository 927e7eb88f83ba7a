/*
 * Holds one flag per listed session and carries nothing else.
 */
package app.session;

/** A session as listed to the user: active tells whether it is the running one. */
public class SessionInfo {
	public final boolean active;

	public SessionInfo(boolean active) {
		this.active = active;
	}
}
