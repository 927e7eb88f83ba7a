/*
 * Carries the one card object passed in, unchanged and possibly null.
 */
package orderevents;

/** A change of the passenger's saved cards (the home screen re-checks its add-card hint). */
public class OrderEvent {
	public final Object card;

	public OrderEvent(Object card) {
		this.card = card;
	}
}
