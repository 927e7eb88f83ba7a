package app.store;

import model.Message;

/**
 * A saved place as the places screens show it: its backend id, name, place and priority.
 */
public class OutgoingMessage {
	public final Integer id;
	public final String name;
	public final Message place;
	public final int priority;

	public OutgoingMessage(Integer id, String name, Message place, int priority) {
		this.id = id;
		this.name = name;
		this.place = place;
		this.priority = priority;
	}
}
