/*
 * Holds the caller's tariff list itself, not a copy, behind a final field.
 */
package app.protocol;

import java.util.List;

import model.PaymentTariff;

/**
 * The tariffs that apply to a query.
 */
public class TariffsResponse {
	public final List<PaymentTariff> tariffs;

	public TariffsResponse(List<PaymentTariff> tariffs) {
		this.tariffs = tariffs;
	}
}
