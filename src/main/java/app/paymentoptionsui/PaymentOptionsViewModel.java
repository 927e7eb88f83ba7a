/*
 * Keeps the option list from the last SHOW_OPTIONS command and returns it as the render state.
 * BasePresenter renders after every command, so a new list shows at once.
 */
package app.paymentoptionsui;

import app.events.PaymentOptionsViewEvent;
import app.messages.PaymentOptionsMessage;
import app.presenters.BasePresenter;

import java.util.Collections;
import java.util.List;

import ui.ViewModelOwner;

/** The view half of the payment-option filter dialog: the options it shows. */
public class PaymentOptionsViewModel extends BasePresenter<PaymentOptionsMessage, PaymentOptionsViewEvent, List<PaymentOptionsMessage.Option>> {
	/**
	 * Empty until the first SHOW_OPTIONS command, so an early render shows no rows.
	 */
	public List<PaymentOptionsMessage.Option> options = Collections.emptyList();

	public PaymentOptionsViewModel(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	public void onCommand(PaymentOptionsMessage message) {
		// Other commands leave the list as it was. The list is stored as given, not copied.
		if (message.command == PaymentOptionsMessage.Command.SHOW_OPTIONS) options = message.options;
	}

	@Override
	public List<PaymentOptionsMessage.Option> createState() {
		return options;
	}
}
