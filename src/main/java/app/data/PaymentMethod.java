/*
 * Immutable triple of id, name and offer tag; AppComponent.offerQuery builds one per saved card
 * from its id, display text and tag.
 */
package app.data;

import model.DeviceId;

/** A payment method of the customer (a saved card or wallet): its id, name and the offer tag it pays through. */
public class PaymentMethod {
	public final DeviceId id;
	public final String name;
	public final String tag;

	public PaymentMethod(DeviceId id, String name, String tag) {
		this.id = id;
		this.name = name;
		this.tag = tag;
	}
}
