/*
 * Maps each OrderData of a TripsPage to a WalletEvent through toTrip, then uses the instance the
 * app state already holds for that id when there is one. The result is a Single that already holds
 * the whole list.
 */
package app.trips;

import api.WalletInfo;

import app.domain.Place;
import app.state.AppState;
import app.tripdata.Driver;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import messages.OrderData;
import messages.TripsPage;

import wallet.WalletEvent;

/**
 * Turns a page of the backend's trips (kind 1: a TripsPage) into the trips the list shows, each
 * carrying its booking time as the pager's cursor (payload WalletInfo, read by
 * MappingFunction.WALLET_VALUE_MAPPER); trips the app already follows are kept by id.
 */
public final class TripStateMapper implements Function<Object, Single<List<WalletEvent>>> {
	public final AppState state;
	public final int kind;

	public TripStateMapper(AppState state, int kind) {
		this.state = state;
		this.kind = kind;
	}

	@Override
	public Single<List<WalletEvent>> apply(Object page) {
		List<WalletEvent> trips = new ArrayList<>();
		for (OrderData data : ((TripsPage) page).trips) {
			WalletEvent trip = toTrip(data);
			// putIfAbsent keeps the first instance stored for an id: a trip already in ordersById
			// is returned as is, and the freshly mapped copy is dropped, so its fields do not
			// overwrite the stored one.
			WalletEvent known = state.ordersById.putIfAbsent(trip.getId(), trip);
			trips.add(known != null ? known : trip);
		}
		return Single.just(trips);
	}

	public static WalletEvent toTrip(OrderData data) {
		WalletEvent trip = new WalletEvent(new model.DeviceId(data.orderId), data.status);
		// With no addresses, last is -1, so origin, destination and the point list stay unset or
		// empty. With one address, that address is both origin and destination.
		int last = data.addresses.size() - 1;
		if (last >= 0) {
			trip.origin = new Place(data.addresses.get(0), data.startedAt);
			trip.destination = new Place(data.addresses.get(last), data.finishedAt);
		}
		// The order's points as the details screen reads them (OrderDetailsPresenter: getPlace()).
		trip.place = new app.protocol.Place();
		// Addresses, latitudes and longitudes are read by the same index, so both coordinate lists
		// must be at least as long as the address list.
		for (int i = 0; i <= last; i++) {
			model.Message point = new model.Message((model.MessageType) null);
			point.address = data.addresses.get(i);
			point.query = new model.Query(data.latitudes.get(i), data.longitudes.get(i), null);
			trip.place.add(point);
		}
		trip.scheduledTime = data.preorderTime;
		trip.createdAt = data.createdAt;
		// Empty strings become null here and below, so readers of these fields test for null
		// rather than emptiness.
		trip.serviceType = data.serviceClass.isEmpty() ? null : data.serviceClass;
		// Driver and contact are set when either the name or the phone is present, and both are
		// built from the same two values.
		if (!data.driverPhone.isEmpty() || !data.driverName.isEmpty()) {
			trip.driver = new Driver(data.driverName, data.driverPhone);
			// The details' courier block (with the code row) shows the driver as the order's contact.
			trip.contact = new app.domain.Contact(data.driverName, data.driverPhone);
		}
		if (!data.carModel.isEmpty() || !data.carPlate.isEmpty()) {
			trip.vehicle = new yh.Vehicle(data.carModel, data.carColor, data.carPlate);
		}
		trip.driverRating = data.driverRating;
		trip.locationUpdatedAt = data.driverLocationAt > 0 ? data.driverLocationAt : null;
		trip.code = data.code.isEmpty() ? null : data.code;
		trip.startTime = data.startedAt > 0 ? data.startedAt : null;
		trip.endTime = data.finishedAt > 0 ? data.finishedAt : null;
		trip.supportPhone = data.supportPhone.isEmpty() ? null : data.supportPhone;
		trip.supportContact = new domain.SupportContact(trip.supportPhone, data.supportEmail.isEmpty() ? null : data.supportEmail);
		trip.payload = new WalletInfo(data.createdAt);
		// The payment screen's reads: the fare, the method the driver is paid by.
		if (data.cost > 0) trip.finalCost = trip.total = new model.Money(data.cost, data.currency.isEmpty() ? null : entity.CurrencyCode.valueOf(data.currency));
		// fromTag is called twice; a tag it does not recognize leaves paymentMethods unset.
		if (model.PaymentMethod.fromTag(data.paymentMethod) != null) trip.paymentMethods = java.util.Collections.singletonList(model.PaymentMethod.fromTag(data.paymentMethod));
		trip.threeDsUrl = data.threeDsUrl.isEmpty() ? null : data.threeDsUrl;
		for (String cardId : data.cardIds) trip.cardIds.add(new model.DeviceId(cardId));
		// The tips (the live trip's panel, the details' estimate).
		trip.serviceSettings = new app.protocol.ServiceSettings();
		trip.serviceSettings.tipsEnabled = data.tipsEnabled;
		trip.tipOptions = new ArrayList<>(data.tipOptions);
		trip.tipsFixed = data.tipsFixed;
		trip.tipRate = data.tipRate;
		trip.tip = data.tip;
		// The coupon chosen for the trip: its id (the coupon screens' selection), code and amount.
		if (!data.couponId.isEmpty()) {
			trip.selectedCouponId = new model.DeviceId(data.couponId);
			trip.promo = new app.model.Promo(data.couponCode);
			trip.coupon = new si.ProfileSnapshot(data.couponAmount, data.couponCurrency.isEmpty() ? null : new ce.Currency(data.couponCurrency, null));
		}
		if (!data.paymentError.isEmpty()) {
			trip.paymentError = new domain.PaymentErrorEvent();
			// valueOf throws IllegalArgumentException when the error name matches no PaymentStatus
			// constant; the method is always recorded as credit card.
			trip.paymentError.status = app.model.PaymentStatus.valueOf(data.paymentError);
			trip.paymentError.method = model.PaymentMethod.CREDIT_CARD;
		}
		return trip;
	}
}
