/*
 * Immutable first name, last name and company of an order's courier.
 */
package yh;

/** How to reach a courier: names and the company. */
public class CourierContact {
	public final String firstName;
	public final String lastName;
	public final String company;

	public CourierContact(String firstName, String lastName, String company) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.company = company;
	}
}
