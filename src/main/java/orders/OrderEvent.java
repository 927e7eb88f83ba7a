/*
 * Offer item for a payment method or a stored card. Mutable public fields hold its id, gateway
 * tag, names, masked number and flags, and accessor methods read them. Several accessors return
 * the same field under different names, and Details, Card and Billing are inner objects created
 * with each event.
 */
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
	/**
	 * Returned by both getTag and getCode.
	 */
	public String tag;
	/**
	 * A new event counts as active until this is set otherwise.
	 */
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

	public boolean isActive() {
		return active;
	}

	public boolean isDefault() {
		return isDefault;
	}

	/** Whether the card's adding (its check at the gateway) has finished. */
	public boolean completed = true;

	/**
	 * Reads completed, which starts true.
	 */
	public boolean isCompleted() {
		return completed;
	}

	/** The card's id as the payment request takes it. */
	public String id() {
		// Unwraps the DeviceId; a missing id gives null.
		return id == null ? null : id.value;
	}

	/** What paying with the card needs: its id, its reference at the gateway, whether a CVV is asked. */
	public final Details details = new Details();
	/** The card's brand (its label on the payment screen). */
	public final Card card = new Card();

	/** The text the payment screen shows for the card (its masked number, else its name). */
	public String displayText() {
		// The number wins when set, e.g. a null number with the name Visa shows Visa.
		return number != null ? number : name;
	}

	/**
	 * Inner, non-static class: there is one instance per event, and its fields start null or false
	 * until filled.
	 */
	public class Details {
		public model.DeviceId cardId;
		public String reference;
		public boolean requiresCvv;
	}

	public class Card {
		public domain.CardScheme brand;
	}

	/** The offer (payment gateway) code the card pays through. */
	public String getCode() {
		return tag;
	}

	/** The card's title. */
	public String getLabel() {
		// Same value as getName and title.
		return name;
	}

	/** The card's masked number (else its title). */
	public String getDetails() {
		return displayText();
	}

	/** The card's billing data. */
	public final Billing order = new Billing();

	public class Billing {
		public String address;
	}

	/** The data of the offer. */
	public static class Data {
		/**
		 * Fixed at construction; scheme stays null until set.
		 */
		public final Object value;
		/** A card's scheme. */
		public domain.CardScheme scheme;

		public Data(Object value) {
			this.value = value;
		}
	}

	/** The offer's title as the side menu shows it. */
	public String title() {
		return name;
	}

	/** The transfer the event carries (source and destination devices); null when none. */
	public model.Transfer transfer;
}
