/*
 * Carries a user action from the add-card view to AddCardPresenter.handleEvent, which switches on
 * Type and casts the payload to match.
 */
package app.payment;

import events.UiEvent;

/** What the add-card view reports; SUBMIT carries the form (AddCardEvent.Form). */
public class AddCardEvent extends UiEvent<AddCardEvent.Type> {
	public enum Type {
		BACK,
		SCAN_CARD,
		SUBMIT,
		/** Optional of io.card.payment.CreditCard: the scanner's result. */
		CARD_SCANNED
	}

	public AddCardEvent(Type type, Object payload) {
		super(type, payload);
	}

	/** The form as typed. */
	public static class Form {
		/**
		 * The fields are raw text and may contain spaces or dashes; the presenter strips and
		 * checks them.
		 */
		public final String number;
		public final String expiry;
		public final String securityCode;
		public final String holder;

		public Form(String number, String expiry, String securityCode, String holder) {
			this.number = number;
			this.expiry = expiry;
			this.securityCode = securityCode;
			this.holder = holder;
		}
	}
}
