/*
 * Immutable value of a sent message; its text and send time are fixed at construction.
 */
package items;

/** A chat message the passenger sent: its text and when it was sent (ms). */
public class OutgoingMessage {
	public final String text;
	public final long sentAt;

	public OutgoingMessage(String text, long sentAt) {
		this.text = text;
		this.sentAt = sentAt;
	}
}
