/*
 * Serves as the coordinator's cache of listed drivers. Each method returns a Completable that does
 * nothing until it is subscribed, and the work is then done by a DeferredAction on this object.
 * Items is a synchronized map, so the coordinator can edit it from its own threads. Updates and
 * removals are publish subjects, so a subscriber sees only what is emitted after it subscribes.
 */
package radar;

import app.dispatch.DeferredAction;
import app.payment.api.SyncCache;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lists.ListState;

import model.DeviceId;
import model.Query;

import util.Pair;

/**
 * The listed drivers by device, as a SyncCoordinator keeps them: a list replaces them (DeferredAction
 * 25 adds them), a fix updates one and is emitted (26), a removal is emitted (27); a removal of an
 * unlisted driver is reported.
 */
public class RadarItems implements SyncCache {
	public final Map<DeviceId, ListState> items = Collections.synchronizedMap(new LinkedHashMap<>());
	public final PublishSubject<ListState> updates = PublishSubject.create();
	public final PublishSubject<DeviceId> removals = PublishSubject.create();
	public final ErrorHandler errorHandler;

	public RadarItems(ErrorHandler errorHandler) {
		this.errorHandler = errorHandler;
	}

	/** A list names the drivers listed now: those it leaves out are dropped before it is added. */
	@Override
	public Completable addOrders(List<ListState> orders) {
		// retainAll runs first and the add starts only after it completes; e.g. items {A, B} and
		// orders [B, C] leave {B} before B and C are added.
		return Completable.fromAction(() -> items.keySet().retainAll(orders.stream().map(order -> order.id).collect(Collectors.toSet())))
				.andThen(Completable.fromAction(new DeferredAction(this, orders)));
	}

	@Override
	public Completable mapOrders(Pair<DeviceId, Query> orderMapping) {
		// The incoming util.Pair is copied into a tuple.Pair with the same first and second before
		// it is handed over.
		return Completable.fromAction(new DeferredAction(this, new tuple.Pair<>(orderMapping.first, orderMapping.second)));
	}

	@Override
	public Completable removeOrder(DeviceId orderId) {
		return Completable.fromAction(new DeferredAction(this, orderId));
	}

	@Override
	public Observable<ListState> observeOrders() {
		return updates;
	}

	@Override
	public Observable<DeviceId> observeOrderId() {
		return removals;
	}

	@Override
	public Completable clearOrders() {
		// Clears the map without emitting on removals, so subscribers are not told about each
		// dropped driver.
		return Completable.fromAction(items::clear);
	}

	/** Where unexpected radar errors go. */
	public interface ErrorHandler {
		void report(Throwable error);
	}
}
