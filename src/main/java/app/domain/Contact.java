/*
 * An immutable name and phone pair for an order's contact person.
 */
package app.domain;

/** An order's contact person: the driver who took it (the details' courier block). */
public class Contact {
	public final String name;
	public final String phone;

	public Contact(String name, String phone) {
		this.name = name;
		this.phone = phone;
	}
}
