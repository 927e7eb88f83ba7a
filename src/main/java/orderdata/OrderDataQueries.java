package orderdata;

import app.sync.RouteModel;

import java.util.ArrayList;
import java.util.List;

import model.PaymentMethod;
import model.PaymentMethodType;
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
		return routeModel.paymentMethod.get().isPresent();
	}

	/** The cards the order may use, the chosen one selected. */
	public static PaymentSelection paymentSelection(RouteModel routeModel) {
		PaymentSelection selection = new PaymentSelection();
		if (routeModel.cardIds != null) {
			selection.items = new ArrayList<>(routeModel.cardIds);
		}
		selection.selected = routeModel.paymentCards != null && !routeModel.paymentCards.isEmpty() ? routeModel.paymentCards.get(0) : null;
		return selection;
	}

	/** The tariffs the order may be paid under. */
	public static List<PaymentTariff> availableTariffs(RouteModel routeModel) {
		return routeModel.tariffSelection.get();
	}

	/** The payment methods the chosen class allows. */
	public static List<PaymentMethodType> selectedPaymentMethods(RouteModel routeModel) {
		List<PaymentMethodType> types = new ArrayList<>();
		List<PaymentMethod> methods = routeModel.selection.get();
		if (methods != null) {
			for (PaymentMethod method : methods) {
				types.add(PaymentMethodType.valueOf(method.name()));
			}
		}
		return types;
	}
}
