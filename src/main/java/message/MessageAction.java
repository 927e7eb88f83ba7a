/*
 * The address is fixed at construction and is read through the public field.
 */
package message;

/** The action of a clicked in-app message: the address it opens (null for none). */
public class MessageAction {
	public final String actionUrl;

	public MessageAction(String actionUrl) {
		this.actionUrl = actionUrl;
	}
}
