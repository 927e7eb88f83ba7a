/*
 * Both lists start empty and are public and reassignable, so a tariff's lists can be replaced
 * whole or edited in place.
 */
package catalog;

import java.util.ArrayList;
import java.util.List;

import model.PaymentMethod;

/**
 * What every tariff has: the payment methods it takes and the fees it charges.
 */
public class TariffBase {
	public List<PaymentMethod> paymentMethods = new ArrayList<>();
	public List<Fee> fees = new ArrayList<>();
}
