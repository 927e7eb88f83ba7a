/*
 * A UI event of CLOSE or SAVE. Its data is also kept in a public field so it can be read back
 * directly.
 */
package app.events;

import events.UiEvent;

/** What the default-tip view reports: CLOSE, or SAVE with the amount (Double) as data. */
public class PaymentAmountEvent extends UiEvent<PaymentAmountEvent.Type> {
	public enum Type {
		CLOSE,
		SAVE
	}

	public final Object data;

	public PaymentAmountEvent(Type type, Object data) {
		super(type, data);
		this.data = data;
	}
}
