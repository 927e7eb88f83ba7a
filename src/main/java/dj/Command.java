/*
 * A presenter action carrying an enum type and an untyped payload. The nested Dispatch is a
 * mutable picture of an order that the details view reads field by field.
 */
package dj;

import ce.Place;

import ic.PresenterAction;

import java.util.List;

import vg.Courier;

import yh.Attachment;
import yh.OrderInfo;
import yh.Route;
import yh.Vehicle;

/**
 * A command of the order details screen to its view (app.trip2.TripPresenter), which switches on
 * the ordinal of the type (app.viewstate.OrderDetailsState.EventType).
 */
public class Command implements PresenterAction {
	public final Enum<?> type;
	public final Object payload;

	public Command(Enum<?> type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	/** The order as the details view shows it. */
	public static class Dispatch {
		public OrderInfo info;
		/**
		 * started and completed both start false.
		 */
		public boolean started;
		public boolean completed;
		public Vehicle vehicle;
		/**
		 * route starts as a new Route, unlike the other object fields, which start null.
		 */
		public Route route = new Route();
		public Place origin;
		public Place destination;
		public Place waypoint;
		public Place extraPlace;
		public Double extraValue;
		public List<Attachment> attachments;
		public Long pickupTime;
		public Long dropoffTime;
		/**
		 * A primitive long, so it defaults to 0 and cannot be null, unlike the nullable Long times
		 * beside it.
		 */
		public long pickupStopTime;
		public Long dropoffStopTime;
		/** The stop the order ends at (null: the route's last stop). */
		public Object destinationId;
		public Courier courier;
		public Object status;
		public String address;
	}
}
