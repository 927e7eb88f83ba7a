package orders;

/**
 * A payment method offered for an order, with the data it carries.
 */
public class OrderEvent extends app.catalog.OfferItem {
	public final Data data;

	public OrderEvent(Data data) {
		this.data = data;
	}

	/** A stored card: its id, the offer (payment gateway) tag it pays through, and whether it can pay now. */
	public model.DeviceId id;
	public String tag;
	public boolean active = true;
	/** The card paid with unless another is chosen. */
	public boolean isDefault;

	/** The name shown for the method (a wallet's or card's title). */
	public String name;

	public String getName() {
		return name;
	}

	public String getTag() {
		return tag;
	}

	/** A stored card's number (masked), holder and expiry. */
	public String number;
	public String holder;
	public String expiry;

	public String number() {
		return number;
	}

	public String holder() {
		return holder;
	}

	public String expiry() {
		return expiry;
	}

	public boolean isDefault() {
		return isDefault;
	}

	/** The data of the offer. */
	public static class Data {
		public final Object value;
		/** A card's scheme. */
		public domain.CardScheme scheme;

		public Data(Object value) {
			this.value = value;
		}
	}
}
