/*
 * Holds the actor factory and the payment service; getService hands the service out as a plain
 * Object. Each ConfirmationStep pairs a list of items with the PaymentPresenter that created it.
 */
package app.payment;

import factory.ActorFactory;

import java.util.List;

/** The card payment of an order: its confirmation steps (3-D Secure) go through the payment service. */
public class PaymentPresenter {
	public final ActorFactory actorFactory;
	public final service.PaymentService service;

	public PaymentPresenter(ActorFactory actorFactory, service.PaymentService service) {
		this.actorFactory = actorFactory;
		this.service = service;
	}

	public Object getService() {
		return service;
	}

	/** A confirmation of the payment of the items (a 3-D Secure page when the bank asks). */
	public class ConfirmationStep {
		public final List<?> items;
		public final PaymentPresenter outer = PaymentPresenter.this;

		public ConfirmationStep(List<?> items) {
			this.items = items;
		}
	}
}
