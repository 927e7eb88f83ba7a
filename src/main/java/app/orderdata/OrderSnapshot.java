/*
 * Abstract entity event whose subclasses supply the order id and status; every instance creates
 * its own TripHolder along with the object to hold the running trip.
 */
package app.orderdata;

import app.cards.TripHolder;

import domain.OrderStatus;

import entity.Event;

import model.DeviceId;

/** What the cancel screen reads of an order: its id, its status and its running trip. */
public abstract class OrderSnapshot extends Event {
	/** The running trip (its app.domain.TripDetails); its value is null while none. */
	public final TripHolder tripHolder = new TripHolder();

	public abstract DeviceId orderId();

	public abstract OrderStatus status();
}
