package api;

/** The backend's answer to an order update: whether the order was changed. */
public class OrderUpdateResponse {
	public final boolean updated;

	public OrderUpdateResponse(boolean updated) {
		this.updated = updated;
	}
}
