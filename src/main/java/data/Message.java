package data;

/**
 * A message to the user, with its text body.
 */
public class Message {
	public final String body;

	public Message(String body) {
		this.body = body;
	}
}
