/*
 * Keeps driver markers on a map view in step with a backend's radar while the view is attached.
 * Attaching finds or makes the store shared per backend, builds a coordinator over it and the
 * local items, and subscribes to lists, moves and removals. Each result is posted to the main
 * looper, where list, move and gone edit the markers, the entities and the map. Camera rests feed
 * centres, which is handed to the coordinator. Detaching drops the subscriptions, signals stopped
 * and disposes the coordinator.
 */
package radar;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.dispatch.DeferredAction;
import app.repository.CountrySelectionStore;
import app.sync2.SyncCoordinator;

import api.Sample;

import com.multibrains.core.log.Logger;

import data.Device;

import events.PaymentResultEvent;

import fleet.DeviceMarkers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Provider;

import lists.ListState;

import logging.LoggerFactory;

import maps.StandInMapView;

import markers.DeviceMarker;
import markers.Entity;

import model.DeviceId;
import model.ProfileKey;
import model.Query;

import store.DataService;

/**
 * The drivers around the home map's centre, as markers on the map. A SyncCoordinator keeps the
 * radar items of the backend's drivers (CountrySelectionStore): each rest of the camera selects the
 * point they are listed around; each list rebuilds the device markers (DeferredAction 29); each
 * listed driver's fix updates its entity (28), and a driver that left is taken off. Runs while the
 * map view is attached; when it goes, the selection ends and the items are cleared.
 */
public class DriverRadar implements StandInMapView.CameraListener, View.OnAttachStateChangeListener {
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(DriverRadar.class, null);
	/** One radar store per backend service: the store registers its handlers on the service once. */
	public static final Map<DataService, CountrySelectionStore> stores = new WeakHashMap<>();

	public final StandInMapView map;
	public final Provider<DataService> service;
	/**
	 * Every subscribed result is posted through this handler, so list, move and gone receive them
	 * on the main thread one at a time.
	 */
	public final Handler main = new Handler(Looper.getMainLooper());
	/**
	 * Handed to each coordinator as its cache; errors it reports go to the shared logger under the
	 * tag radar.
	 */
	public final RadarItems items = new RadarItems(error -> logger.error(error, "radar"));
	public final RadarEntities entities = new RadarEntities();
	public final DeviceMarkers markers = new DeviceMarkers();
	/**
	 * Holds the three subscriptions of one attach; detach clears it rather than disposing it, so a
	 * later attach can add new ones.
	 */
	public final CompositeDisposable disposables = new CompositeDisposable();
	/** The camera's rests, as the fixes the drivers are selected around. */
	public final BehaviorSubject<Query> centres = BehaviorSubject.create();
	/** Signalled when the map goes, so that the coordinator clears the items. */
	public final PublishSubject<PaymentResultEvent> stopped = PublishSubject.create();
	public CountrySelectionStore store;
	/**
	 * Replaced on every attach that finds a service and null before the first one, which is why
	 * detach checks it.
	 */
	public SyncCoordinator coordinator;

	public DriverRadar(StandInMapView map, Provider<DataService> service) {
		this.map = map;
		this.service = service;
		// Nothing starts here; subscribing and camera listening begin only in
		// onViewAttachedToWindow.
		map.addOnAttachStateChangeListener(this);
	}

	/** Shows the drivers on the map of a home screen view; returns the view. */
	public static <V extends View> V show(V view, StandInMapView map, Provider<DataService> service) {
		// The instance needs no reference here because the map holds it as an attach listener; the
		// view is returned unchanged for chaining.
		new DriverRadar(map, service);
		return view;
	}

	@Override
	public void onViewAttachedToWindow(View view) {
		DataService backend = service.get();
		// Without a service nothing is subscribed, and store and coordinator keep whatever they
		// held before.
		if (backend == null) {
			return;
		}
		// Locked because radars of the same backend may look up or add its store at once; the weak
		// map lets a backend that is no longer referenced take its store with it.
		synchronized (stores) {
			store = stores.get(backend);
			if (store == null) {
				stores.put(backend, store = new CountrySelectionStore(backend));
			}
		}
		// stopped is passed as a supplier; detach emits on it before it disposes this coordinator.
		coordinator = new SyncCoordinator(store, items, () -> stopped);
		// A move entry becomes a Sample of the entry's id, a key made from its query's latitude
		// and longitude, its bearing and null.
		disposables.addAll(
				store.observeOrderList().subscribe(list -> main.post(() -> list(list)), error -> logger.error(error, "radar list")),
				coordinator.loadStatus(centres).subscribe(entry -> main.post(() -> move(new Sample(entry.id, new ProfileKey(entry.query.latitude, entry.query.longitude), entry.query.bearing, null))),
						error -> logger.error(error, "radar moves")),
				coordinator.getProfile().subscribe(id -> main.post(() -> gone(id)), error -> logger.error(error, "radar removals")));
		// Camera listening starts only after the subscriptions exist, so no rest arrives before
		// the coordinator reads centres.
		map.addCameraListener(this);
		// A centre of exactly 0,0 counts as no position yet; any other centre is sent at once, so
		// drivers are listed without waiting for the camera to move.
		if (map.latitude != 0 || map.longitude != 0) {
			onCameraIdle(map.latitude, map.longitude, false);
		}
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
		map.removeCameraListener(this);
		disposables.clear();
		if (coordinator != null) {
			// Emitted while the coordinator's subscriptions are still live, so it receives the
			// signal before they are disposed.
			stopped.onNext(PaymentResultEvent.INSTANCE);
			coordinator.disposables.dispose();
		}
	}

	@Override
	public void onCameraIdle(double latitude, double longitude, boolean byUser) {
		// byUser is ignored: every rest, programmatic or not, becomes a centre stamped with the
		// current time.
		centres.onNext(new Query(latitude, longitude, System.currentTimeMillis()));
	}

	/** The drivers now listed around the point replace the markers. */
	public void list(List<ListState> list) {
		List<Device> devices = new ArrayList<>();
		Set<DeviceId> listed = new HashSet<>();
		// Example: states for ids A and B give two devices and the listed set {A, B}.
		for (ListState state : list) {
			devices.add(new Device(state.id, state.point));
			listed.add(state.id);
		}
		// Removing through the key view deletes the entries of drivers no longer listed from the
		// entity map itself.
		entities.entities.keySet().retainAll(listed);
		// If the marker rebuild throws, run logs it and the map is still redrawn from whatever
		// markers holds.
		run(new DeferredAction(markers, devices));
		// Walks a copy of the map's markers, so the loop does not depend on removeMarker leaving
		// map.markers unchanged; only ids with the driver: prefix are removed.
		for (StandInMapView.Marker marker : new ArrayList<>(map.markers.values())) {
			if (marker.id.startsWith("driver:")) {
				map.removeMarker(marker.id);
			}
		}
		for (DeviceMarker marker : markers.markers.values()) {
			// The id is driver: plus the device id's value, e.g. value 42 gives driver:42, the
			// same id gone removes.
			map.setMarker("driver:" + marker.device.deviceId.value, marker.device.position.latitude, marker.device.position.longitude, "driver");
		}
	}

	/** A listed driver left the radar. */
	public void gone(DeviceId id) {
		// Takes the driver out of the markers, the entities and the map under the same driver: id.
		markers.markers.remove(id);
		entities.entities.remove(id);
		map.removeMarker("driver:" + id.value);
	}

	/** A listed driver moved. */
	public void move(Sample sample) {
		// A sample for a driver missing from the current markers is dropped, so a late move cannot
		// bring back a driver that a list or removal took off.
		if (!markers.markers.containsKey(sample.deviceId)) {
			return;
		}
		run(new DeferredAction(entities, sample));
		// Every entity in the latest emitted collection is redrawn, not only the one that moved.
		Collection<Entity> all = entities.changes.getValue();
		for (Entity entity : all) {
			map.setMarker("driver:" + entity.deviceId.value, entity.snapshot.position.latitude, entity.snapshot.position.longitude, "driver");
		}
	}

	/**
	 * Any exception from the action is logged and swallowed, so the posted runnable goes on with
	 * the steps after it.
	 */
	private static void run(DeferredAction action) {
		try {
			action.run();
		} catch (Exception e) {
			logger.error(e, "radar");
		}
	}
}
