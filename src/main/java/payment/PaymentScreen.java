/*
 * View contract of the payment screen: bindings for three buttons and a keyed card list, plus
 * per-row bindings for card name, expiry, scheme image, holder and a check state.
 */
package payment;

import binding.ButtonBinding;
import binding.CheckBinding;
import binding.ImageBinding;
import binding.TextBinding;
import binding.ValueBinding;
import binding.ViewBinding;

import items.KeyedList;

import lists.ListItem;

import screen.ScreenView;

public interface PaymentScreen extends ScreenView {

	ButtonBinding getStoredCards();

	ButtonBinding getAddCardAction();

	ButtonBinding getDoneAction();

	/**
	 * Rows are keyed by PaymentType, matching the module's card selection list.
	 */
	ValueBinding<KeyedList<PaymentScreen.CardData, PaymentType>> cardStream();

	public interface CardData extends ListItem {
		public TextBinding name();

		public ViewBinding getExpiry();

		public ImageBinding getScheme();

		public ViewBinding getHolder();

		public CheckBinding getStatus();
	}

}
