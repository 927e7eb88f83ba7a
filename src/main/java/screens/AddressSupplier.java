/*
 * Reads the address text of a place each time it is asked, so the form always gets the current
 * value.
 */
package screens;

import addresses.StoreDetailEvent;

import java.util.function.Supplier;

/** The address line of the place a form shows (empty while it has none). */
public final class AddressSupplier implements Supplier<Object> {
	public final Object presenter;
	public final StoreDetailEvent.Address address;

	public AddressSupplier(Object presenter, StoreDetailEvent.Address address) {
		this.presenter = presenter;
		this.address = address;
	}

	@Override
	public Object get() {
		// Both the place and its address must be present; if either is missing the result is "",
		// never null, so a text view can take it directly.
		return address.place != null && address.place.address != null ? address.place.address : "";
	}
}
