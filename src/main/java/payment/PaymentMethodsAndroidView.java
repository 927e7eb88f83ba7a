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
		removeAllViews();
		Object items = state instanceof PaymentModule ? ((PaymentModule) state).cardSelection.value.get() : null;
		if (!(items instanceof Iterable)) {
			return;
		}
		for (Object item : (Iterable<?>) items) {
			PaymentPresenter.PaymentItem row = (PaymentPresenter.PaymentItem) item;
			String label = getContext().getString(label(row.type));
			// A stored card's row keeps the card's offer tag.
			boolean stored = row instanceof PaymentPresenter.CreditCardPaymentItem && !((PaymentPresenter.CreditCardPaymentItem) row).isNewCard;
			addView(button(row.selected ? "\u2713 " + label : label, () -> stored
					? new PaymentMethodAction(PaymentMethodAction.Type.STORE_SELECTED_CARD, ((PaymentPresenter.CreditCardPaymentItem) row).tag)
					: new PaymentMethodAction(action(row.type), null)));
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
				return PaymentMethodAction.Type.ADD_CARD;
		}
	}
}
