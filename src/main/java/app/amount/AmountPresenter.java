/*
 * Keeps the last amount sent by SHOW_AMOUNT and hands it out as the view's state.
 */
package app.amount;

import app.events.PaymentAmountEvent;
import app.presenters.BasePresenter;

import ui.ViewModelOwner;

/** The view half of the default-tip screen: the amount it shows (AmountView). */
public class AmountPresenter extends BasePresenter<AmountCommand, PaymentAmountEvent, Double> {
	/**
	 * Null until the first SHOW_AMOUNT arrives; AmountView.render ignores null.
	 */
	public Double amount;

	public AmountPresenter(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	public void onCommand(AmountCommand command) {
		// Any other command type leaves the amount unchanged.
		if (command.type == AmountCommand.Type.SHOW_AMOUNT) amount = (Double) command.payload;
	}

	@Override
	public Double createState() {
		return amount;
	}
}
