/*
 * Pushes a new tariff list into the route model's observable tariff selection.
 */
package payments;

import app.sync.RouteModel;

import java.util.List;

import model.PaymentTariff;

/**
 * Sets the tariffs the order may be paid under.
 */
public final class TariffUpdater {
	private TariffUpdater() {
	}

	/**
	 * The casts are unchecked, so list elements that are not PaymentTariff fail only where they
	 * are read.
	 */
	@SuppressWarnings("unchecked")
	public static void update(RouteModel routeModel, List<?> tariffs) {
		((rxvalues.ObservableValueHolder<List<PaymentTariff>>) routeModel.tariffSelection).set((List<PaymentTariff>) tariffs);
	}
}
