/*
 * RxJava Function that bundles seven mappings behind one class; each constructor binds a source
 * object and fixes kind, and apply casts both source and input according to kind. Kind 0 turns a
 * tapped payment row into a PaymentAction, and kind 1 turns a payment result into a trip action.
 * Kind 2 builds a DeviceSnapshot, and kinds 3 and 6 delegate to a list or pricing mapper. Kinds 4
 * and 5 convert entries into wallet transactions, map each one, and pair the result with the
 * device id.
 */
package payment;

import actions.PaymentAction;
import actions.TripAction;

import util.Collections2;

import app.connection.MappingFunction;

import snapshot.DeviceSnapshot;

import model.DeviceId;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

import app.mapping.ConverterFunction;
import app.mapping.ItemListMapper;
import app.mapping.PricingMapper;
import app.mapping.SummaryMapper;
import app.mapping.TripMapper;

import model.DeviceSnapshotResponse;
import messages.FullResponse;
import messages.PricingResponse;
import messages.Sample;
import messages.SummaryMessage;

import util.Pair;

import events.PaymentResultEvent;

import app.trip2.TripPresenter;

public final class PaymentMapper implements Function {

	/**
	 * The object the chosen mapping reads from or delegates to; its runtime type must match kind,
	 * because apply casts it without checking.
	 */
	public final Object source;
	// Selects which mapping this instance performs.
	public final int kind;

	@Override
	public final Object apply(Object input) {
		Object result = null;

		switch (kind) {
		case 0: {
			PaymentPresenter parent = (PaymentPresenter) source;
			PaymentPresenter.PaymentItem item = (PaymentPresenter.PaymentItem) input;

			Objects.requireNonNull(parent);
			PaymentAction.Type action;

			// A CREDIT_CARD row with isNewCard false becomes STORE_SELECTED_CARD, while one with
			// isNewCard true becomes ADD_CARD, just like a CREDIT_CARD_EMPTY row.
			switch (item.type) {
				case CASH:
					action = PaymentAction.Type.SELECT_CASH;
					break;
				case WALLET:
					action = PaymentAction.Type.SELECT_WALLET;
					break;
				case TERMINAL:
					action = PaymentAction.Type.SELECT_TERMINAL;
					break;
				case CREDIT_CARD_EMPTY:
					action = PaymentAction.Type.ADD_CARD;
					break;
				case CREDIT_CARD:
					action = ((PaymentPresenter.CreditCardPaymentItem) item).isNewCard ? PaymentAction.Type.ADD_CARD
							: PaymentAction.Type.STORE_SELECTED_CARD;
					break;
				default:
					// Every current PaymentType constant is handled above, so this is reached only
					// for a constant not listed.
					throw new IllegalArgumentException("Unknown payment type: " + item.type);
			}

			// Only STORE_SELECTED_CARD carries the card's offer tag. The other actions are sent without
			// a payload.
			if (action == PaymentAction.Type.STORE_SELECTED_CARD) {
				result = new PaymentAction(action, ((PaymentPresenter.CreditCardPaymentItem) item).tag);
			} else {
				result = new PaymentAction(action);
			}
			break;
		}
		case 1: {
			TripPresenter parent = (TripPresenter) source;
			PaymentResultEvent p = (PaymentResultEvent) input;

			// The event's contents are not read; only the presenter's cancelAllowed flag chooses
			// between cancelling the order and reporting a problem.
			result = new TripAction(parent.cancelAllowed ? TripAction.Type.CANCEL_ORDER
					: TripAction.Type.REPORT_PROBLEM);
			break;
		}
		case 2: {
			ConverterFunction parent = (ConverterFunction) source;
			// This local named source shadows the field, so below it source means the response.
			DeviceSnapshotResponse source = (DeviceSnapshotResponse) input;

			Objects.requireNonNull(parent);
			result = new DeviceSnapshot(source.deviceId, source.data);
			break;
		}
		case 3: {
			result = ((ItemListMapper) source).apply((FullResponse) input);
			break;
		}
		case 4: {
			SummaryMapper parent = (SummaryMapper) source;
			// Shadows the source field, as in kind 2.
			SummaryMessage source = (SummaryMessage) input;

			Objects.requireNonNull(parent);
			DeviceId deviceId = source.deviceId;
			// Each entry becomes a WalletTransaction, and each transaction is then mapped through
			// a MappingFunction bound to the summary mapper.
			List actions = Collections2.map(utils.ListUtils.map(source.entries, model.WalletTransaction::of),
					new MappingFunction(parent));
			result = new Pair<>(deviceId, actions);
			break;
		}
		case 5: {
			TripMapper parent = (TripMapper) source;
			// Same steps as kind 4, except that the MappingFunction is bound to the TripMapper.
			Sample source = (Sample) input;

			Objects.requireNonNull(parent);
			DeviceId deviceId = source.deviceId;
			List actions = Collections2.map(utils.ListUtils.map(source.entries, model.WalletTransaction::of), new MappingFunction(parent));
			result = new Pair<>(deviceId, actions);
			break;
		}
		default: {
			// Only kind 6, set by the PricingMapper constructor, reaches this branch.
			result = ((PricingMapper) source).apply((PricingResponse) input);
			break;
		}
		}

		return result;
	}

	public PaymentMapper(TripMapper source) {
		this.kind = 5;
		this.source = source;
	}

	public PaymentMapper(ConverterFunction source) {
		this.kind = 2;
		this.source = source;
	}

	public PaymentMapper(ItemListMapper source) {
		this.kind = 3;
		this.source = source;
	}

	public PaymentMapper(SummaryMapper source) {
		this.kind = 4;
		this.source = source;
	}

	public PaymentMapper(PricingMapper source) {
		this.kind = 6;
		this.source = source;
	}

	public PaymentMapper(PaymentPresenter source) {
		this.kind = 0;
		this.source = source;
	}

	public PaymentMapper(TripPresenter source) {
		this.kind = 1;
		this.source = source;
	}
}
