/*
 * Only id is fixed at construction; address, label and profile are set afterwards, and payment
 * methods and fees come from TariffBase.
 */
package catalog;

/**
 * A tariff of a service class: its id, the address it is priced for and the label shown for
 * that address, and the profile it belongs to.
 */
public class Tariff extends TariffBase {
	public final long id;
	public String address;
	public String addressLabel;
	/** The service profile offering the tariff (its subscriptions are looked up by it). */
	public model.DeviceId profileId;

	public Tariff(long id) {
		this.id = id;
	}
}
