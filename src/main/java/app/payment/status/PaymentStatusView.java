/*
 * Holds the state of one finished trip for the rating view. The constructor first turns the order
 * status into the list entry's trip status and builds the entry text from the start address and
 * operation id. It then stores the raw fields as given.
 */
package app.payment.status;

import app.domain.Place;

import domain.OrderStatus;

import messages.TripStatus;

import trips.TripList;

/** The trip the rating view shows with its payment. */
public final class PaymentStatusView {
	private PaymentStatusView() {
	}

	/**
	 * A finished trip (TripList.Entry): its payment status (PaymentStatus), where it started, the
	 * payment's operation id (when it failed) and the trip's status; described by its start and the
	 * operation id.
	 */
	public static class State extends TripList.Entry {
		public final int paymentStatus;
		public final Place origin;
		public final String operationId;
		public final OrderStatus tripStatus;

		public State(int paymentStatus, Place origin, String operationId, OrderStatus tripStatus) {
			super(toTripStatus(tripStatus), describe(origin, operationId));
			this.paymentStatus = paymentStatus;
			this.origin = origin;
			this.operationId = operationId;
			this.tripStatus = tripStatus;
		}

		/**
		 * Only the two finished states map across, so any other order status, including null,
		 * gives a null trip status.
		 */
		static TripStatus toTripStatus(OrderStatus status) {
			return status == OrderStatus.FINISHED_PAID ? TripStatus.FINISHED_PAID
					: status == OrderStatus.FINISHED_UNPAID ? TripStatus.FINISHED_UNPAID : null;
		}

		/**
		 * Example: address "X" and id "7" give "X #7"; no place and id "7" give " #7" with a
		 * leading space; no id gives the address alone.
		 */
		static String describe(Place origin, String operationId) {
			String text = origin == null ? "" : origin.address;
			return operationId == null ? text : text + " #" + operationId;
		}
	}
}
