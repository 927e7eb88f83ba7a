/*
 * The body is fixed at construction, while address is mutable and stays null until it is set.
 */
package data;

/**
 * A message to the user, with its text body.
 */
public class Message {
	public final String body;
	/** The address line, when the message stands for a point of the route (null: none). */
	public String address;

	public Message(String body) {
		this.body = body;
	}
}
