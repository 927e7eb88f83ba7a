package orders;

/**
 * A payment method offered for an order, with the data it carries.
 */
public class OrderEvent {
	public final Data data;

	public OrderEvent(Data data) {
		this.data = data;
	}

	/** A stored card: its id, the offer (payment gateway) tag it pays through, and whether it can pay now. */
	public model.DeviceId id;
	public String tag;
	public boolean active = true;

	public String getTag() {
		return tag;
	}

	/** The data of the offer. */
	public static class Data {
		public final Object value;

		public Data(Object value) {
			this.value = value;
		}
	}
}
