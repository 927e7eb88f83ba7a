package app.viewstate;

/** The order options page's payment part, as its view shows it. */
public class PaymentScreenState {
	/** What the screen tells the view about payment. */
	public enum EventType {
		SHOW_PROGRESS,
		SHOW_PAYMENT_TYPE
	}
}
