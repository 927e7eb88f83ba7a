/*
 * Presenter for the payment-method screen. Its constructor sets the button labels and the
 * selection listener, then refreshes a card list view that is already bound. handleEvent applies
 * incoming PaymentEvents to the module by enabling the add-card button, replacing the list, or
 * showing or dismissing the confirmation dialog. actions merges button clicks, row selections and
 * dialog answers into one PaymentAction stream. Row taps go through PaymentMapper kind 0, which
 * reads the item types declared here.
 */
package payment;

import actions.PaymentAction;

import binding.ValueBinding;
import binding.ViewBinding;

import util.Collections2;
import common.Entry;
import objects.ObjectUtils;

import controls.DialogControl;
import controls.ConfirmationDialog;

import domain.CardScheme;

import events.PaymentEvent;

import factories.ActionFactories;

import io.reactivex.Observable;

import java.util.List;

import lambdas.PaymentLambdas;

import listeners.CardSelectionListener;

import lists.DiffableItem;

import orders.OrderEvent;

import presentation.Event;
import presentation.PresenterArgs;

import screen.ScreenPresenter;

import streams.ActionStreams;

import strings.ScreenTexts;

import viewmodel.ViewModel;

public class PaymentPresenter extends ScreenPresenter {

	public PaymentPresenter(PresenterArgs screen) {
		super(screen);
		((PaymentModule) viewModel).addCardSection.label.set(new PaymentSupplier(this, 0));
		((PaymentModule) viewModel).doneSection.label.set(new PaymentSupplier(this, 1));

		((PaymentModule) viewModel).cardSelection.selectionListener = new CardSelectionListener(this);

		// notifyChanged pushes the current state to a view that is already bound; when none is
		// bound yet, there is nothing to refresh.
		ViewBinding cardSelection = ((PaymentModule) viewModel).cardSelection.view;
		if (cardSelection != null) {
			((ValueBinding) cardSelection).notifyChanged();
		}
	}

	/** The screen's commands are its events (PaymentMethodPresenter renders PaymentEvents). */
	@Override
	public void onCommand(Object command) {
		// Commands that are not Events are ignored.
		if (command instanceof Event) {
			handleEvent((Event) command);
		}
	}

	@Override
	public void handleEvent(Event event) {
		PaymentEvent action = (PaymentEvent) event;
		// Dispatches on the ordinal, so the cases follow the declaration order of
		// PaymentEvent.Type. Case 0 toggles the add-card button, 1 replaces the list, 2 shows or
		// hides the confirmation, and any other ordinal does nothing.
		switch (((PaymentEvent.Type) action.type).ordinal()) {
		case 0:
			((PaymentModule) viewModel).addCardSection.setEnabled((Boolean) action.payload);
			break;
		case 1:
			// Each stored card is converted by PaymentLambdas.toPaymentItem before it replaces the
			// list.
			List storedCards = (List) action.payload;
			((PaymentModule) viewModel).cardSelection.setItems(Collections2.map(storedCards, PaymentLambdas.toPaymentItem));
			break;
		case 2:
			boolean confirmed = (Boolean) action.payload;
			if (confirmed) {
				DialogControl dialog = ((PaymentModule) viewModel).dialog;
				ScreenTexts texts = texts();
				String message = texts.confirmationText();
				// Dialog id 1 matches the Entry keys used in actions, so the answers to this
				// dialog become SELECT_STORED_CARD or EXIT.
				dialog.request.set(new ConfirmationDialog(message, 1, true));
			} else {
				((PaymentModule) viewModel).dialog.dismiss();
			}
			break;
		}
	}

	@Override
	public Observable<PaymentAction> actions() {
		ActionStreams.Builder acts = new ActionStreams.Builder<>(ActionFactories.PAYMENT_METHOD);

		acts.add(((PaymentModule) viewModel).cardsSection.clicks(), PaymentAction.Type.EXIT);

		acts.add(((PaymentModule) viewModel).addCardSection.clicks(), PaymentAction.Type.ADD_CARD);

		acts.add(((PaymentModule) viewModel).doneSection.clicks(), PaymentAction.Type.DONE);

		// Row taps are mapped per item rather than to one fixed type, because the resulting action
		// depends on the tapped row's payment type.
		Observable<PaymentAction> selections = ((PaymentModule) viewModel).cardSelection.selections
				.map(new PaymentMapper(this));
		acts.streams.add(selections);

		{
			DialogControl dialog = ((PaymentModule) viewModel).dialog;
			// A positive answer to dialog 1 sends SELECT_STORED_CARD.
			acts.addDialog(dialog, PaymentAction.Type.SELECT_STORED_CARD, new Entry<>(1, Boolean.TRUE));
		}

		{
			DialogControl dialog = ((PaymentModule) viewModel).dialog;
			// A negative answer to the same dialog sends EXIT.
			acts.addDialog(dialog, PaymentAction.Type.EXIT, new Entry<>(1, Boolean.FALSE));
		}

		return acts.build();
	}

	/**
	 * List row for one payment method: its identity is its type and its content is the selected
	 * flag, so a row whose check mark toggled counts as the same row with changed content.
	 */
	public static class PaymentItem implements DiffableItem {
		public final PaymentType type;
		public final boolean selected;

		@Override
		public Object getType() {
			return type;
		}

		public PaymentItem(PaymentType type, boolean selected) {
			this.type = type;
			this.selected = selected;
		}

		/** The row's text. */
		@Override
		public String toString() {
			// A selected WALLET row reads as a check mark, a space, then WALLET; an unselected one
			// reads just WALLET.
			return (selected ? "\u2713 " : "") + type;
		}

		@Override
		public boolean isSameItem(DiffableItem other) {
			return other instanceof PaymentItem && type == ((PaymentItem) other).type;
		}

		@Override
		public boolean hasSameContent(DiffableItem other) {
			return other instanceof PaymentItem && selected == ((PaymentItem) other).selected;
		}
	}

	/**
	 * Credit-card row copied from an OrderEvent, always of type CREDIT_CARD.
	 */
	public static class CreditCardPaymentItem extends PaymentItem {
		public final String number;
		public final CardScheme scheme;
		public final String holder;
		public final String expiry;
		public final boolean isDefault;
		public final boolean isNewCard;
		/** The offer tag the card pays through (the payment screen keeps it when the row is tapped). */
		public final String tag;

		/**
		 * newCard decides what a tap does: true sends ADD_CARD, and false stores this card's
		 * offer tag.
		 */
		public CreditCardPaymentItem(OrderEvent card, boolean newCard, boolean selected) {
			super(PaymentType.CREDIT_CARD, selected);
			this.number = card.number();
			this.scheme = card.data.scheme;
			this.holder = card.holder();
			this.expiry = card.expiry();
			this.isDefault = card.isDefault();
			this.isNewCard = newCard;
			this.tag = card.getTag();
		}

		/** The row's text: the card number and holder. */
		@Override
		public String toString() {
			// An unselected new card with number N and no holder reads "+ N".
			return (selected ? "\u2713 " : "") + (isNewCard ? "+ " : "") + number + (holder == null ? "" : " " + holder);
		}

		@Override
		public boolean isSameItem(DiffableItem other) {
			// Two card rows are the same item only when both are credit-card rows with equal
			// numbers.
			return super.isSameItem(other)
					&& other instanceof CreditCardPaymentItem
					&& ObjectUtils.equal(number, ((CreditCardPaymentItem) other).number);
		}

		@Override
		public boolean hasSameContent(DiffableItem other) {
			// Content compares the selected flag, the default flag, expiry, holder and scheme; tag
			// and isNewCard are not compared.
			return super.hasSameContent(other)
					&& other instanceof CreditCardPaymentItem
					&& isDefault == ((CreditCardPaymentItem) other).isDefault
					&& ObjectUtils.equal(expiry, ((CreditCardPaymentItem) other).expiry)
					&& ObjectUtils.equal(holder, ((CreditCardPaymentItem) other).holder)
					&& scheme == ((CreditCardPaymentItem) other).scheme;
		}
	}

	@Override
	public ViewModel createViewState() {
		// The constructor's casts of viewModel to PaymentModule rely on the view model being the
		// module built here.
		return new PaymentModule(this);
	}
}
