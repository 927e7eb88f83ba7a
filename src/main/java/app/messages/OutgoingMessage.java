package app.messages;

import app.model.Address;

/** A saved place: its id, name and address (a predefined drop-off on the home screen). */
public class OutgoingMessage {
	public String id;
	public String name;
	public Address address;

	public OutgoingMessage(String id, String name, Address address) {
		this.id = id;
		this.name = name;
		this.address = address;
	}
}
