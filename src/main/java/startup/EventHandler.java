/*
 * Receives each Order a load emits and forwards it, with the event it was loaded for, to the
 * loaded callback of the repository's api.
 */
package startup;

import domain.Order;

import events.OrderEvent;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;

import orders.OrderRepository;

import model.DeviceId;

/**
 * Hands an order loaded for an order event to the repository's listener.
 */
public class EventHandler implements Consumer<Order> {
	public final OrderRepository repository;
	public final OrderEvent event;

	public EventHandler(OrderRepository repository, OrderEvent event) {
		this.repository = repository;
		this.event = event;
	}

	@Override
	public void accept(Order order) {
		// The event is fixed at construction, so one handler reports every order it receives
		// against that same event.
		repository.api.loaded(event, order);
	}

	/** The backend's orders. */
	public interface OrderApi {
		Maybe<Order> load(DeviceId id);

		void loaded(OrderEvent event, Order order);
	}
}
