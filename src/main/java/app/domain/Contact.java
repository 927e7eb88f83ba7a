package app.domain;

/** The person an order was booked for. */
public class Contact {
	public final String name;
	public final String phone;

	public Contact(String name, String phone) {
		this.name = name;
		this.phone = phone;
	}
}
