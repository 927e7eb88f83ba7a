/*
 * Vertical layout that, on each render, rebuilds one button per payment item from the
 * PaymentModule's card selection. When a confirmation dialog is requested, it also adds the
 * dialog's message with OK and Cancel buttons. The static label and action maps translate a
 * PaymentType into a string resource and a PaymentMethodAction type for the rows.
 */
package payment;

import actions.PaymentMethodAction;

import android.content.Context;
import app.presenters.EventLayout;

import com.multibrains.taxi.passenger.traevaldivia.R;

/**
 * The payment method screen's Android view: one row per method the ride allows (a check marks
 * the chosen one); a tap chooses it.
 */
public class PaymentMethodsAndroidView extends EventLayout<Object> {
	public PaymentMethodsAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	@Override
	public void render(Object state) {
		// The whole layout is rebuilt on every render.
		removeAllViews();
		Object items = state instanceof PaymentModule ? ((PaymentModule) state).cardSelection.value.get() : null;
		// Returning here also means the later PaymentModule cast runs only when state is one.
		if (!(items instanceof Iterable)) {
			return;
		}
		for (Object item : (Iterable<?>) items) {
			// Each item must be a PaymentItem, or the cast fails.
			PaymentPresenter.PaymentItem row = (PaymentPresenter.PaymentItem) item;
			// A card's row shows its number; a stored card's row keeps the card's offer tag.
			String label = getContext().getString(label(row.type)) + (row instanceof PaymentPresenter.CreditCardPaymentItem ? " " + ((PaymentPresenter.CreditCardPaymentItem) row).number : "");
			// A credit-card row counts as stored unless it is the new-card entry.
			boolean stored = row instanceof PaymentPresenter.CreditCardPaymentItem && !((PaymentPresenter.CreditCardPaymentItem) row).isNewCard;
			// A stored card sends its tag with STORE_SELECTED_CARD. Any other row sends the action
			// its type maps to, with no payload.
			addView(button(row.selected ? "\u2713 " + label : label, () -> stored
					? new PaymentMethodAction(PaymentMethodAction.Type.STORE_SELECTED_CARD, ((PaymentPresenter.CreditCardPaymentItem) row).tag)
					: new PaymentMethodAction(action(row.type), null)));
		}
		// The confirmation the screen asks for (a stored card): its message, and OK / Cancel as the answers of its button.
		Object dialog = ((PaymentModule) state).dialog.request.get();
		if (dialog instanceof controls.ConfirmationDialog) {
			controls.ConfirmationDialog confirm = (controls.ConfirmationDialog) dialog;
			android.widget.TextView message = new android.widget.TextView(getContext());
			message.setText(confirm.message);
			addView(message);
			// OK answers true and Cancel answers false, both for the dialog's button.
			for (boolean answer : new boolean[] {true, false}) {
				android.widget.Button button = new android.widget.Button(getContext());
				button.setText(answer ? android.R.string.ok : android.R.string.cancel);
				button.setOnClickListener(v -> ((PaymentModule) state).dialog.answer(confirm.button, answer));
				addView(button);
			}
		}
	}

	public static int label(PaymentType type) {
		switch (type) {
			case CASH:
				return R.string.payment_method_cash;
			case TERMINAL:
				return R.string.payment_method_terminal;
			case WALLET:
				return R.string.payment_method_wallet;
			case CREDIT_CARD:
				return R.string.payment_method_card;
			default:
				// Any other type is labelled as adding a card.
				return R.string.payment_method_add_card;
		}
	}

	public static PaymentMethodAction.Type action(PaymentType type) {
		switch (type) {
			case CASH:
				return PaymentMethodAction.Type.SELECT_CASH;
			case TERMINAL:
				return PaymentMethodAction.Type.SELECT_TERMINAL;
			case WALLET:
				return PaymentMethodAction.Type.SELECT_WALLET;
			default:
				// CREDIT_CARD has no case here, so a credit-card row that is not stored triggers
				// ADD_CARD.
				return PaymentMethodAction.Type.ADD_CARD;
		}
	}
}
