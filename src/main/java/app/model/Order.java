package app.model;

/** The backend's answer to a profile save: its status and the fields it rejected. */
public class Order {
	public OrderStatus status;
	/** Field name -> error text of the fields the backend rejected (empty when none). */
	public final java.util.Map<String, String> errors = new java.util.LinkedHashMap<>();

	public Order(OrderStatus status) {
		this.status = status;
	}
}
