/*
 * Describes a company by id, name and wallet id.
 */
package app.session;

import model.DeviceId;

/** A company the passenger belongs to: its id, name and the wallet it pays from. */
public class Company {
	public final DeviceId id;
	public final String name;
	public final DeviceId wallet;

	public Company(DeviceId id, String name, DeviceId wallet) {
		this.id = id;
		this.name = name;
		this.wallet = wallet;
	}

	@Override
	public boolean equals(Object o) {
		// Equality and hash use the id alone, so two companies with the same id but different
		// names or wallets count as one.
		return o instanceof Company && id.equals(((Company) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
