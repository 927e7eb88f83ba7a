/*
 * Messages from the order details presenter to its view, each an EventType plus a payload.
 * OrderInfo is the payload for a single order. Its constructor keeps every argument as a public
 * field and, in the same pass, fills the inherited Dispatch fields the view reads, so the view can
 * render the order without the order's own types. Every derived value is fixed at construction and
 * never recomputed.
 */
package app.viewstate;

import app.domain.OrderExtras;
import app.domain.PickedLocation;
import app.orderevents.OrderMeta;
import app.protocol.Feedback;
import app.protocol.Place;
import app.protocol.ServiceSettings;
import app.protocol.TripLeg;

import ce.CourierProfile;

import dj.Command;

import domain.OrderStatus;

import java.util.ArrayList;
import java.util.List;

import model.Money;
import model.Query;

import vg.Courier;

import yh.Attachment;
import yh.CourierContact;

/**
 * A command of OrderDetailsPresenter to its view. The view (app.trip2.TripPresenter) switches on
 * the ordinals of EventType, so their order is the view's.
 */
public class OrderDetailsState extends Command {
	/**
	 * Adding or moving a constant anywhere but the end shifts the ordinals the view switches on.
	 */
	public enum EventType {
		SHOW_PROGRESS,
		SHOW_BACK_AS_CROSS,
		ALLOW_DELETE_ORDER,
		ALLOW_CANCEL_ORDER,
		ALLOW_REPORT_PROBLEM,
		SHOW_ORDER_INFO,
		SHOW_COST,
		SHOW_PAID_STATUS,
		SHOW_REMOVE_ORDER_CONFIRMATION,
		NOTIFY_ORDER_CANCELLED
	}

	public OrderDetailsState(EventType type, Object payload) {
		super(type, payload);
	}

	/**
	 * The order's information, read by the view as a Dispatch: the stops of the pickup place (the
	 * first at the start time, the last at the end time), fare and tip as rows, the price legs as
	 * attachments, the contact as the courier and the order's code as the address row.
	 */
	public static class OrderInfo extends Command.Dispatch {
		public final Query query;
		public final PickedLocation pickLocation;
		public final boolean preorder;
		public final boolean finished;
		public final OrderStatus orderStatus;
		public final long createdAt;
		public final ServiceSettings serviceSettings;
		public final Place place;
		public final Money fare;
		public final Long startTime;
		public final Long endTime;
		public final OrderExtras extras;
		public final Money extra;
		public final Money deduction;
		public final List<TripLeg> legs;
		public final double tipRate;
		public final Money tip;
		public final OrderMeta meta;
		public final String contactName;
		public final String code;
		public final long updatedAt;
		public final Long reviewTime;
		public final Feedback feedback;

		/**
		 * legs must be non-null because the attachment loop iterates it without a check. place,
		 * tip, contactName, meta and serviceSettings may each be null.
		 */
		public OrderInfo(Query query, PickedLocation pickLocation, boolean preorder, boolean finished, OrderStatus status, long createdAt, ServiceSettings serviceSettings, Place place, Money fare, Long startTime, Long endTime, OrderExtras extras, Money extra, Money deduction, List<TripLeg> legs, double tipRate, Money tip, OrderMeta meta, String contactName, String code, long updatedAt, Long reviewTime, Feedback feedback) {
			this.query = query;
			this.pickLocation = pickLocation;
			this.preorder = preorder;
			this.finished = finished;
			this.orderStatus = status;
			this.createdAt = createdAt;
			this.serviceSettings = serviceSettings;
			this.place = place;
			this.fare = fare;
			this.startTime = startTime;
			this.endTime = endTime;
			this.extras = extras;
			this.extra = extra;
			this.deduction = deduction;
			this.legs = legs;
			this.tipRate = tipRate;
			this.tip = tip;
			this.meta = meta;
			this.contactName = contactName;
			this.code = code;
			this.updatedAt = updatedAt;
			this.reviewTime = reviewTime;
			this.feedback = feedback;

			info = new yh.OrderInfo(code, serviceSettings == null ? null : serviceSettings.serviceName);
			// Started comes from enum order: any status at or after STARTED counts, so inserting
			// constants into OrderStatus changes the result. A null status counts as not started.
			started = status != null && status.ordinal() >= OrderStatus.STARTED.ordinal();
			completed = finished;
			this.status = status;
			address = code;
			// Two fallbacks: the given start time, else createdAt for a preorder, else null.
			// Example: startTime null, preorder true, createdAt 1000 gives 1000; with preorder
			// false it gives null, and pickupStopTime then falls back to 1000.
			pickupTime = startTime != null ? startTime : (preorder ? Long.valueOf(createdAt) : null);
			dropoffTime = endTime;
			pickupStopTime = pickupTime != null ? pickupTime : createdAt;
			dropoffStopTime = endTime;
			// Each entry of place becomes a stop. A missing point gives coordinates 0,0, and a
			// point time of 0 is passed as null.
			if (place != null) {
				for (model.Message stop : place) {
					Query point = stop.query;
					route.stops.add(new ce.Message(stop.address, point == null ? 0 : point.latitude, point == null ? 0 : point.longitude, new ce.Query(point == null || point.time == 0 ? null : point.time)));
				}
			}
			// One stop sets only origin; two or more set origin to the first stop and destination
			// to the last.
			if (route.stopCount() > 0) {
				origin = route.stop(0);
			}
			if (route.stopCount() > 1) {
				destination = route.stop(route.stopCount() - 1);
			}
			waypoint = fare;
			if (tip != null) {
				extraPlace = tip;
				extraValue = tipRate;
			}
			// One attachment per leg. The label is the name, plus a space and the cost's string
			// form when a cost exists, so a leg named Base with no cost reads just Base.
			attachments = new ArrayList<>();
			for (TripLeg leg : legs) {
				attachments.add(new Attachment(leg.name + (leg.cost == null ? "" : " " + leg.cost), null));
			}
			// Without a contact name, neither driver nor courier is set.
			if (contactName != null) {
				route.driver = contactName;
				courier = new Courier(new CourierProfile(contactName), new CourierContact(null, null, meta == null ? null : meta.serviceName));
			}
		}
	}
}
