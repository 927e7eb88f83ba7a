/*
 * Gathers one order's state from backend snapshots and serves it to many screens through interface
 * getters. Identity rests on the id, so an older and a newer snapshot of the same order compare
 * equal. update and take merge a newer snapshot into this object in place, so every screen holding
 * it sees the new values. Most fields are public and mutable, and their getters return them
 * unchanged.
 */
package wallet;

import domain.OrderStatus;
import entity.Event;
import model.DeviceId;

/**
 * An order as the app knows it; two snapshots of the same order are equal.
 */
public class WalletEvent extends app.orderdata.OrderSnapshot implements app.items.OrderItem, app.wallet.WalletState, app.orderapi.OrderData, app.orderapi.Releasable, query.ItemQuery {
	/**
	 * The only field used by equals and hashCode, and the one returned by getId, getDeviceId,
	 * orderId and getOrderId.
	 */
	public final DeviceId id;
	/**
	 * Mutable: take overwrites it with each newer push.
	 */
	public OrderStatus status;
	/** What the order event carries (a wallet's info for wallet events); null for none. */
	public Object payload;

	public WalletEvent(DeviceId id, OrderStatus status) {
		this.id = id;
		this.status = status;
	}

	public DeviceId getId() {
		return id;
	}

	public OrderStatus getStatus() {
		return status;
	}

	@Override
	public boolean equals(Object o) {
		// Equality ignores every field but the id. An event with a null id is never equal to
		// anything, itself included.
		return o instanceof WalletEvent && id != null && id.equals(((WalletEvent) o).id);
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, and any two events that are equal share their id's hash.
		return id == null ? 0 : id.hashCode();
	}

	/** The preorder time (epoch millis); 0 for an order for now. */
	public long scheduledTime;

	public boolean isFuture() {
		// Example: 0 means an order for now, so this is false; any positive millisecond value
		// means a preorder.
		return scheduledTime > 0;
	}

	/** The preorder's date, as shown ("2024-05-01"). */
	public String getScheduledDate() {
		// Formats in the device's default locale and time zone. A new formatter is made on each
		// call because SimpleDateFormat keeps mutable state. For a non-preorder, scheduledTime is
		// 0, which formats as the epoch's day.
		return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date(scheduledTime));
	}

	/** The preorder's time of day, as shown ("14:30"). */
	public String getScheduledTime() {
		// Gives 24-hour hours and minutes in the default time zone, with a new formatter on each
		// call for the same reason as above.
		return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(scheduledTime));
	}

	/** The order's total and the part of it already paid (null when nothing was). */
	public model.Money total;
	public model.Money processed;

	public model.Money getTotal() {
		return total;
	}

	public model.Money getProcessed() {
		return processed;
	}

	/**
	 * Returns the order id.
	 */
	public DeviceId getDeviceId() {
		return id;
	}

	/** When the order was created (epoch millis; null when unknown). */
	public Long createdAt;
	/** Paid before the ride (the fare is held on a card). */
	public boolean prepaid;
	/** The order's place in the passenger's list (the backend's order). */
	public int position;
	/** The order's details (app.model.OrderDetails); null while not loaded. */
	public Object details = new app.model.OrderDetails(null);

	/** When the order is for: a pre-order's pickup time, else when it was placed (the details and the order tracker read it so). */
	public Long getCreatedAt() {
		// Autoboxes scheduledTime for a preorder. Otherwise it returns createdAt, which can be
		// null.
		return isPreorder() ? scheduledTime : createdAt;
	}

	public boolean isPrepaid() {
		return prepaid;
	}

	public int getPosition() {
		return position;
	}

	// The payment screen's reads (app.checkout.CardPaymentPresenter).
	/** The order's screen key (the payment screen's mode). */
	public final app.model.ItemKey mode = new app.model.ItemKey("order");
	/** The last payment error; null when none. */
	public domain.PaymentErrorEvent paymentError;
	/** The final cost (null while the trip runs), the estimate, the amount still due. */
	public model.Money finalCost;
	public model.Money estimatedCost;
	public model.Money dueAmount;
	/** How the driver may be paid. */
	public java.util.List<model.PaymentMethod> paymentMethods = new java.util.ArrayList<>();
	/** The order's emergency contact number (null for none). */
	public String contactInfo;
	/** The payment gateways a card for this order may use (empty: any). */
	public java.util.List<DeviceId> paymentGatewayIds = new java.util.ArrayList<>();
	/** The bank page of a card payment waiting for 3-D Secure; null for none. */
	public String threeDsUrl;

	/** Takes the payment state of a newer snapshot of this order. */
	public void update(WalletEvent fresh) {
		// Copying from itself would change nothing, so that case is skipped. total keeps its old
		// value when the fresh one is null, but every other payment field is overwritten, even
		// with null. paymentMethods and cardIds end up as the same list objects as fresh's.
		if (fresh != this) {
			paymentError = fresh.paymentError;
			finalCost = fresh.finalCost;
			if (fresh.total != null) total = fresh.total;
			estimatedCost = fresh.estimatedCost;
			dueAmount = fresh.dueAmount;
			paymentMethods = fresh.paymentMethods;
			threeDsUrl = fresh.threeDsUrl;
			cardIds = fresh.cardIds;
		}
	}

	/** Takes what a newer push of this order tells (app.trips.TripStateMapper.toTrip): its status, driver and places. */
	public WalletEvent take(WalletEvent fresh) {
		// Status, driver, vehicle, rating, tips, coupon, contact, times and support details are
		// overwritten unconditionally; origin and destination only when the fresh ones aren't
		// null. Fields not named here, such as title, number, scheduledTime, createdAt and stages,
		// keep their old values. It returns this so calls can be chained.
		status = fresh.status;
		driver = fresh.driver;
		update(fresh);
		vehicle = fresh.vehicle;
		driverRating = fresh.driverRating;
		locationUpdatedAt = fresh.locationUpdatedAt;
		if (fresh.origin != null) origin = fresh.origin;
		if (fresh.destination != null) destination = fresh.destination;
		serviceSettings = fresh.serviceSettings;
		tipOptions = fresh.tipOptions;
		tipsFixed = fresh.tipsFixed;
		tipRate = fresh.tipRate;
		tip = fresh.tip;
		selectedCouponId = fresh.selectedCouponId;
		promo = fresh.promo;
		coupon = fresh.coupon;
		code = fresh.code;
		contact = fresh.contact;
		startTime = fresh.startTime;
		endTime = fresh.endTime;
		supportPhone = fresh.supportPhone;
		supportContact = fresh.supportContact;
		return this;
	}

	public app.model.ItemKey mode() {
		return mode;
	}

	public domain.PaymentErrorEvent paymentError() {
		return paymentError;
	}

	/** The saved cards (ids) the backend allows to pay the order with (the card list's choice). */
	public java.util.List<DeviceId> cardIds = new java.util.ArrayList<>();

	public java.util.List<DeviceId> orderIds() {
		// Returns the cardIds list itself, not a copy, so a caller's edits reach this event.
		return cardIds;
	}

	public model.Money finalCost() {
		return finalCost;
	}

	public model.Money estimatedCost() {
		return estimatedCost;
	}

	public model.Money dueAmount() {
		// Falls back to finalCost when no due amount is set, so after the trip an unpaid order
		// reports its full cost.
		return dueAmount != null ? dueAmount : finalCost;
	}

	public OrderStatus status() {
		return status;
	}

	public java.util.List<model.PaymentMethod> paymentMethods() {
		return paymentMethods;
	}

	/** The order's contact: the emergency number (contactInfo) and the support's address. */
	public app.model.ContactInfo contactInfo() {
		// Builds a new ContactInfo on every call; the email is null when no support contact is
		// set.
		return new app.model.ContactInfo(contactInfo, supportContact == null ? null : supportContact.email);
	}

	/** The coupon chosen for the trip (app.billing.CouponSelector) and the trip's promotion. */
	public DeviceId selectedCouponId;
	public app.model.Promo promo;
	/** The chosen coupon's amount and currency (the live trip's "Change coupon" row); null for none. */
	public si.ProfileSnapshot coupon;

	@Override
	public DeviceId getSelectedId() {
		// Returns the chosen coupon's id.
		return selectedCouponId;
	}

	@Override
	public app.model.Promo getPromo() {
		return promo;
	}

	// The order details and the cancel screen (app.checkout.OrderDetailsPresenter, CancelOrderPresenter).
	/** The order's title, code (shown and copied), number and the reason it was cancelled with. */
	public String title;
	public String code;
	public String number;
	public Object reason;
	/** The pickup place's locations and the searches it was picked in. */
	public app.protocol.Place place;
	public data.SearchLog placeDetails;
	public app.protocol.ServiceSettings serviceSettings;
	public app.protocol.PaymentOptions paymentOptions;
	/** The price once the trip ended (null before). */
	public app.protocol.PriceDetails finalPrice;
	/** The tip rate the passenger chose (0.1 = 10 %). */
	public double tipRate;
	/** The tip amounts the order offers (fixed: a chosen tip is picked again from them, else changed) and the tip chosen (0: none). */
	public java.util.List<Double> tipOptions = new java.util.ArrayList<>();
	public boolean tipsFixed;
	public double tip;
	/** When the trip started and ended (null: not yet), when the order last changed. */
	public Long startTime;
	public Long endTime;
	public long updatedAt;
	public app.orderevents.OrderMeta meta;
	public app.domain.Contact contact;
	/** When the order reached each stage. */
	public final java.util.List<app.protocol.StageRecord> stages = new java.util.ArrayList<>();
	public String supportPhone;
	public domain.SupportContact supportContact;
	/** Whether a screen still holds the order (released when the details close it). */
	public boolean released;

	public String getTitle() {
		return title;
	}

	public String getCode() {
		return code;
	}

	public Object getReason() {
		return reason;
	}

	public app.model.OrderDetails getDetails() {
		// details must hold an OrderDetails or null, because this cast fails for anything else. It
		// starts out as a non-null OrderDetails.
		return (app.model.OrderDetails) details;
	}

	public boolean isPreorder() {
		return isFuture();
	}

	@Override
	public app.protocol.Place getPlace() {
		return place;
	}

	@Override
	public data.SearchLog getPlaceDetails() {
		return placeDetails;
	}

	@Override
	public app.protocol.ServiceSettings getServiceSettings() {
		return serviceSettings;
	}

	@Override
	public app.protocol.PaymentOptions getPaymentOptions() {
		return paymentOptions;
	}

	@Override
	public app.protocol.PriceDetails getFinalPrice() {
		return finalPrice;
	}

	@Override
	public double getTipRate() {
		return tipRate;
	}

	public Long getStartTime() {
		return startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public long getUpdatedAt() {
		return updatedAt;
	}

	public app.domain.Contact getContact() {
		return contact;
	}

	/** The record of the stage (the last one, or the first when first is set); null when never reached. */
	public app.protocol.StageRecord findStage(OrderStatus stage, boolean first) {
		app.protocol.StageRecord found = null;
		for (app.protocol.StageRecord record : stages) {
			if (record.status == stage) {
				if (first) {
					return record;
				}
				found = record;
			}
		}
		return found;
	}

	public model.Money getFinalCost() {
		return finalCost;
	}

	public model.Money getEstimatedCost() {
		return estimatedCost;
	}

	public domain.PaymentErrorEvent getPaymentError() {
		return paymentError;
	}

	public model.Money getPaidAmount() {
		return processed;
	}

	@Override
	public void release() {
		// Nothing in this class sets released back to false.
		released = true;
	}

	@Override
	public DeviceId orderId() {
		return id;
	}

	public DeviceId getOrderId() {
		return id;
	}

	public String getOrderNumber() {
		return number;
	}

	/** Forgets the running trip (the order was cancelled). */
	public void reset() {
		// Clears only the inherited tripHolder's value; the order's own fields stay unchanged.
		tripHolder.value = null;
	}

	/** The number the cancel screen's Call dials: the support's (its Call shows when there is one). */
	public String driverPhone() {
		// Returns the support phone, not a phone kept for the driver.
		return supportPhone;
	}

	public String getSupportPhone() {
		return supportPhone;
	}

	public domain.SupportContact getSupportContact() {
		return supportContact;
	}

	/** Where the passenger is picked up (the details' pickup); null while not set. */
	public model.Query getQuery() {
		// Returns null when details is null, and also when the details have no pickup.
		return getDetails() == null ? null : getDetails().pickup;
	}

	// The trip history's reads (app.checkout.TripListPresenter, app.trips.TripStateMapper).
	/** Where the trip started, where it was to end and where it ended (null: as planned), each with when it was there. */
	public app.domain.Place origin;
	public app.domain.Place destination;
	public app.domain.Place actualDestination;
	/** The drop-off's own name (a saved place's); null for none. */
	public String dropoffName;
	public app.tripdata.Driver driver;
	/** The driver's car (null while unknown) and rating (0: none). */
	public yh.Vehicle vehicle;
	public float driverRating;
	/** When the driver's location was last heard (ms); null when never. */
	public Long locationUpdatedAt;

	public app.domain.Place getOrigin() {
		return origin;
	}

	public app.domain.Place getDestination() {
		return destination;
	}

	public app.domain.Place getActualDestination() {
		return actualDestination;
	}

	/** Where the trip ends: where it ended, else where it was to end. */
	public app.domain.Place getDropoff() {
		// Example: with a planned destination P and an actual destination Q, this returns Q. With
		// no actual destination it returns P.
		return actualDestination != null ? actualDestination : destination;
	}

	public String getDropoffName() {
		return dropoffName;
	}

	/** A trip booked for later (a preorder). */
	public boolean isUpcoming() {
		return isFuture();
	}

	/** When the trip was booked (ms; 0 when unknown). */
	public long getTime() {
		// Unboxes createdAt, with 0 standing in for null.
		return createdAt == null ? 0L : createdAt;
	}

	/** The start's address line. */
	public app.domain.Message getStartLocation() {
		// Returns null without an origin; otherwise a new Message made from the origin's address
		// each time.
		return origin == null ? null : new app.domain.Message(origin.address);
	}

	public Long getLocationUpdatedAt() {
		return locationUpdatedAt;
	}

	/** The time trip lists order by: the scheduled time of a preorder, else the booking time. */
	public long sortTime() {
		// A preorder sorts by its pickup time. Any other order sorts by when it was booked, and
		// one with an unknown booking time sorts as 0.
		return isUpcoming() ? scheduledTime : getTime();
	}

	// The rating screen's reads (app.checkout.TripCompleteRatingPresenter).
	/** The trip's payment: the order's payment method, and its error when it failed; null while it has neither. */
	public domain.PaymentErrorEvent getPayment() {
		// With an error, this returns that same stored error object and sets its paymentType to
		// the first payment method, if there is one. With no error but some payment methods, it
		// returns a new event carrying the first method. With neither, it returns null.
		domain.PaymentErrorEvent payment = paymentError == null && !paymentMethods.isEmpty() ? new domain.PaymentErrorEvent() : paymentError;
		if (payment != null && !paymentMethods.isEmpty()) payment.paymentType = paymentMethods.get(0);
		return payment;
	}

	/** The trip's service class; null when unknown. */
	public String serviceType;

	public String getType() {
		return serviceType;
	}
}
