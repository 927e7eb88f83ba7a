/*
 * Turns a finished child screen of the payment flow into the value the flow continues with. apply
 * reads the child's result field, and for kind 22 it wraps a card that toCard converts. toCard
 * copies each field of the backend's saved card onto an OrderEvent card and its details.
 */
package app.payflow;

import app.checkout.OrderUpdateResult;
import app.screens.OrderViewModel;
import app.ui.factory.DetailPresenter;

import dto.SavedCard;

import io.reactivex.functions.Function;

import orders.OrderEvent;

/**
 * Reads a finished child screen of the payment flow. Kind 22 (add card): the card added as an
 * OrderUpdateResult (no card: an empty one, which the payment ignores). Other kinds: the child's result, or the child itself.
 */
public final class ChildResultReader implements Function<Object, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public ChildResultReader(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(Object child) {
		// Every child passed in must be an OrderViewModel, else the cast throws
		// ClassCastException.
		Object result = ((OrderViewModel) child).result;
		if (kind == 22) {
			if (!(result instanceof SavedCard)) {
				return new OrderUpdateResult(null);
			}
			return new OrderUpdateResult(toCard((SavedCard) result));
		}
		// A null result falls back to the child itself, so a non-null child always yields a
		// non-null value.
		return result != null ? result : child;
	}

	public static OrderEvent toCard(SavedCard saved) {
		OrderEvent card = new OrderEvent(new OrderEvent.Data(saved));
		card.id = model.DeviceId.of(saved.cardId);
		card.tag = saved.paymentGatewayId;
		card.number = saved.maskedNumber;
		card.holder = saved.holder;
		card.expiry = saved.expiry;
		card.isDefault = saved.isDefault;
		// card.id and details.cardId hold the same DeviceId, while details.reference keeps the raw
		// cardId string.
		card.details.cardId = card.id;
		card.details.reference = saved.cardId;
		card.details.requiresCvv = saved.requiresCvv;
		// Brand matching ignores case, so "visa" matches a constant named VISA; with no match,
		// card.card.brand keeps whatever the OrderEvent constructor left there.
		for (domain.CardScheme scheme : domain.CardScheme.values()) {
			if (scheme.name().equalsIgnoreCase(saved.brand)) {
				card.card.brand = scheme;
			}
		}
		return card;
	}
}
