/*
 * Wraps the PaymentApi given at construction and holds nothing else.
 */
package gateway;

import api.PaymentApi;

/**
 * The card payment gateway and its API.
 */
public class PaymentGateway {
	public final PaymentApi api;

	public PaymentGateway(PaymentApi api) {
		this.api = api;
	}
}
