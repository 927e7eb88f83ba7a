package payment;

import actions.PaymentMethodAction;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.mvp.Event;
import app.presenters.ScreenView;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.function.Consumer;

/**
 * The payment method screen's Android view: one row per method the ride allows (a check marks
 * the chosen one); a tap chooses it.
 */
public class PaymentMethodsAndroidView extends LinearLayout implements ScreenView<Object> {
	public Consumer<Event> sink;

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
			Button button = new Button(getContext());
			String label = getContext().getString(label(row.type));
			button.setText(row.selected ? "\u2713 " + label : label);
			if (row instanceof PaymentPresenter.CreditCardPaymentItem && !((PaymentPresenter.CreditCardPaymentItem) row).isNewCard) {
				// A stored card: its row keeps the card's offer tag.
				button.setOnClickListener(v -> sink.accept(new PaymentMethodAction(PaymentMethodAction.Type.STORE_SELECTED_CARD, ((PaymentPresenter.CreditCardPaymentItem) row).tag)));
			} else {
				button.setOnClickListener(v -> sink.accept(new PaymentMethodAction(action(row.type), null)));
			}
			addView(button);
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

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
