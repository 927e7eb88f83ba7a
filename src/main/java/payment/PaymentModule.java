/*
 * View-model module for the payment screen, holding three buttons and a card list, each bound to
 * its part of PaymentScreen through an accessor. PaymentPresenter creates it and then fills in
 * labels, the selection listener and the list items.
 */
package payment;

import accessors.PaymentAccessors;

import lambdas.PaymentLambdas;

import screen.ScreenModule;

import viewmodel.BaseViewModel;
import viewmodel.ViewModelOwner;

public class PaymentModule extends ScreenModule<PaymentScreen> {

	public PaymentModule(ViewModelOwner<PaymentScreen> screen) {
		super(screen);
		cardsSection = new Button(PaymentAccessors.cardsSectionAccessor);
		addCardSection = new Button(PaymentAccessors.addCardAccessor);
		doneSection = new Button(PaymentLambdas.doneSectionAccessor);

		cardSelection = new ItemList<>(PaymentAccessors.cardSelectionAccessor);
	}

	public BaseViewModel<PaymentScreen, PaymentScreen>.Button cardsSection;
	public BaseViewModel<PaymentScreen, PaymentScreen>.Button addCardSection;
	public BaseViewModel<PaymentScreen, PaymentScreen>.Button doneSection;
	/**
	 * Rows are PaymentItem values shown as CardData views and keyed by PaymentType.
	 */
	public BaseViewModel<PaymentScreen, PaymentScreen>.ItemList<PaymentPresenter.PaymentItem, PaymentScreen.CardData, PaymentType> cardSelection;

}
