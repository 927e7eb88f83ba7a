/*
 * Pairs a model.Message with a name, both held in final fields that only the constructor sets.
 */
package data;

import model.Message;

/** A message of the old cached list, moved into the outgoing queue once (MessageQueue). */
public class ListItem {
	public final Message message;
	public final String name;

	public ListItem(Message message, String name) {
		this.message = message;
		this.name = name;
	}
}
