/*
 * An immutable pair of ids: uuid belongs to the installation, while sessionId names one session.
 */
package domain;

/** A recorded app session: the installation's uuid and the session's own id. */
public class Session {
	public final String uuid;
	public final String sessionId;

	public Session(String uuid, String sessionId) {
		this.uuid = uuid;
		this.sessionId = sessionId;
	}
}
