/*
 * Immutable store record: the name, which Repository uses as the key, and the address.
 */
package nc;

/** A company (store) an order comes from: its name and address. */
public class Company {
	public final String name;
	public final String address;

	public Company(String name, String address) {
		this.name = name;
		this.address = address;
	}

	public String getAddress() {
		return address;
	}
}
