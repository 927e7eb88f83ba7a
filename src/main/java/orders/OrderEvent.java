package orders;

/**
 * A payment method offered for an order, with the data it carries.
 */
public class OrderEvent {
	public final Data data;

	public OrderEvent(Data data) {
		this.data = data;
	}

	/** The data of the offer. */
	public static class Data {
		public final Object value;

		public Data(Object value) {
			this.value = value;
		}
	}
}
