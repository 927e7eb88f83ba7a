/*
 * Carries a command and a list of options for the payment filter dialog. Each option wraps a
 * payment method with a mutable selected flag that starts false.
 */
package app.messages;

import model.PaymentMethod;

import java.util.List;

/** What the payment-option filter dialog shows: SHOW_OPTIONS with every option and whether it is selected. */
public class PaymentOptionsMessage {
	public enum Command {
		SHOW_OPTIONS
	}

	public final Command command;
	public final List<Option> options;

	public PaymentOptionsMessage(Command command, List<Option> options) {
		this.command = command;
		this.options = options;
	}

	public static class Option {
		public final PaymentMethod option;
		public boolean selected;

		public Option(PaymentMethod option) {
			this.option = option;
		}
	}
}
