/*
 * Static reads over a RouteModel and lists of service classes that derive the booking's payment
 * state. They cover whether a method is chosen, the card selection, the card-payable tariffs, the
 * per-card offers and the effective payment methods.
 */
package orderdata;

import app.sync.RouteModel;

import java.util.ArrayList;
import java.util.List;

import model.PaymentMethod;
import model.PaymentTariff;

import values.PaymentSelection;

/**
 * Reads of the order being booked.
 */
public final class OrderDataQueries {
	private OrderDataQueries() {
	}

	/** Whether a payment method was chosen already. */
	public static boolean isPaymentPreselected(RouteModel routeModel) {
		// paymentMethod holds an Optional, and any present value counts as chosen.
		return routeModel.paymentMethod.get().isPresent();
	}

	/** The cards the order may use, the chosen one selected. */
	public static PaymentSelection paymentSelection(RouteModel routeModel) {
		PaymentSelection selection = new PaymentSelection();
		// A null cardIds leaves items as PaymentSelection initialised them; otherwise items
		// becomes a copy.
		if (routeModel.cardIds != null) {
			selection.items = new ArrayList<>(routeModel.cardIds);
		}
		// The first payment card becomes the selection; null or empty cards give null.
		selection.selected = routeModel.paymentCards != null && !routeModel.paymentCards.isEmpty() ? routeModel.paymentCards.get(0) : null;
		return selection;
	}

	/** The tariffs the order may be paid under by card: the chosen class's tariffs that take a card. */
	public static List<PaymentTariff> availableTariffs(RouteModel routeModel) {
		List<PaymentTariff> tariffs = new ArrayList<>();
		for (collections.ValuePair<items.ItemRef, List<catalog.Tariff>> serviceClass : routeModel.serviceClasses()) {
			// Classes other than the selected one iterate an empty list, so only the selected
			// class's tariffs count, and a null selectedClass matches none. For example, with
			// tariffs t1 (cash, card) and t2 (cash) in the selected class, the result is [t1].
			for (catalog.Tariff tariff : serviceClass.first.equals(routeModel.selectedClass) ? serviceClass.second : java.util.Collections.<catalog.Tariff>emptyList()) {
				if (tariff.paymentMethods.contains(PaymentMethod.CREDIT_CARD)) tariffs.add(new PaymentTariff(tariff.id));
			}
		}
		return tariffs;
	}

	/** The passenger's card offers: each stored card offers to pay each tariff of the classes that takes a card. */
	public static List<events.OrderEvent> cardOffers(List<?> cards, List<collections.ValuePair<items.ItemRef, List<catalog.Tariff>>> classes) {
		List<events.OrderEvent> offers = new ArrayList<>();
		// Every card yields the same set of offers, and the card itself is not stored in them. Two
		// cards and three card-payable tariffs give six offers.
		for (Object card : cards) {
			for (collections.ValuePair<items.ItemRef, List<catalog.Tariff>> serviceClass : classes) {
				for (catalog.Tariff tariff : serviceClass.second) {
					if (tariff.paymentMethods.contains(PaymentMethod.CREDIT_CARD)) {
						events.OrderEvent offer = new events.OrderEvent(null);
						offer.info.tariff = new PaymentTariff(tariff.id);
						offers.add(offer);
					}
				}
			}
		}
		return offers;
	}

	/** The payment methods the order is paid by: the one chosen on the payment screen, else those the chosen class allows. */
	public static List<PaymentMethod> selectedPaymentMethods(RouteModel routeModel) {
		// A chosen method becomes a one-element list; otherwise the selection property's list is
		// used. orElse evaluates selection.get() even when a method is chosen.
		List<PaymentMethod> methods = routeModel.paymentMethod.get().map(java.util.Collections::singletonList).orElse(routeModel.selection.get());
		// Always a new mutable list, empty for a null source, so callers can change it without
		// touching the model.
		return methods == null ? new ArrayList<>() : new ArrayList<>(methods);
	}
}
