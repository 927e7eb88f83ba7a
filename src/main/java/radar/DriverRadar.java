package radar;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.dispatch.DeferredAction;
import app.repository.CountrySelectionStore;

import api.Sample;

import com.multibrains.core.log.Logger;

import data.Device;

import fleet.DeviceMarkers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Provider;

import lists.ListState;

import logging.LoggerFactory;

import maps.StandInMapView;

import markers.DeviceMarker;
import markers.Entity;

import model.ProfileKey;

import store.DataService;

/**
 * The drivers around the home map's centre, as markers on the map. Each rest of the camera selects
 * the point the backend lists the drivers around (CountrySelectionStore); the listed drivers go
 * into the radar items (DeferredAction 25, 27 for those no longer listed) and rebuild the device
 * markers (29); each pushed move of
 * a listed driver updates its entity (28). Runs while the map view is attached.
 */
public class DriverRadar implements StandInMapView.CameraListener, View.OnAttachStateChangeListener {
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(DriverRadar.class, null);
	/** One radar store per backend service: the store registers its handlers on the service once. */
	public static final Map<DataService, CountrySelectionStore> stores = new WeakHashMap<>();

	public final StandInMapView map;
	public final Provider<DataService> service;
	public final Handler main = new Handler(Looper.getMainLooper());
	public final RadarItems items = new RadarItems(error -> logger.error(error, "radar"));
	public final RadarEntities entities = new RadarEntities();
	public final DeviceMarkers markers = new DeviceMarkers();
	public final CompositeDisposable disposables = new CompositeDisposable();
	public CountrySelectionStore store;

	public DriverRadar(StandInMapView map, Provider<DataService> service) {
		this.map = map;
		this.service = service;
		map.addOnAttachStateChangeListener(this);
	}

	/** Shows the drivers on the map of a home screen view; returns the view. */
	public static <V extends View> V show(V view, StandInMapView map, Provider<DataService> service) {
		new DriverRadar(map, service);
		return view;
	}

	@Override
	public void onViewAttachedToWindow(View view) {
		DataService backend = service.get();
		if (backend == null) {
			return;
		}
		synchronized (stores) {
			store = stores.get(backend);
			if (store == null) {
				stores.put(backend, store = new CountrySelectionStore(backend));
			}
		}
		disposables.addAll(
				store.observeOrderList().subscribe(list -> main.post(() -> list(list)), error -> logger.error(error, "radar list")),
				store.observeOrderMap().subscribe(move -> main.post(() -> move(new Sample(move.first, new ProfileKey(move.second.latitude, move.second.longitude), move.second.bearing, null))),
						error -> logger.error(error, "radar moves")));
		map.addCameraListener(this);
		if (map.latitude != 0 || map.longitude != 0) {
			onCameraIdle(map.latitude, map.longitude, false);
		}
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
		map.removeCameraListener(this);
		disposables.clear();
		if (store != null) {
			store.clearOrderStream().subscribe();
		}
	}

	@Override
	public void onCameraIdle(double latitude, double longitude, boolean byUser) {
		disposables.add(store.selectOrder(new ProfileKey(latitude, longitude)).subscribe(() -> {
		}, error -> logger.error(error, "radar select")));
	}

	/** The drivers now listed around the point replace the markers. */
	public void list(List<ListState> list) {
		List<Device> devices = new ArrayList<>();
		for (ListState state : list) {
			devices.add(new Device(state.id, state.point));
		}
		for (model.DeviceId gone : new ArrayList<>(items.items.keySet())) {
			if (!list.contains(new ListState(gone, null))) {
				run(new DeferredAction(items, gone));
				entities.entities.remove(gone);
			}
		}
		run(new DeferredAction(items, list));
		run(new DeferredAction(markers, devices));
		for (StandInMapView.Marker marker : new ArrayList<>(map.markers.values())) {
			if (marker.id.startsWith("driver:")) {
				map.removeMarker(marker.id);
			}
		}
		for (DeviceMarker marker : markers.markers.values()) {
			map.setMarker("driver:" + marker.device.deviceId.value, marker.device.position.latitude, marker.device.position.longitude, "driver");
		}
	}

	/** A listed driver moved. */
	public void move(Sample sample) {
		if (!markers.markers.containsKey(sample.deviceId)) {
			return;
		}
		run(new DeferredAction(entities, sample));
		Collection<Entity> all = entities.changes.getValue();
		for (Entity entity : all) {
			map.setMarker("driver:" + entity.deviceId.value, entity.snapshot.position.latitude, entity.snapshot.position.longitude, "driver");
		}
	}

	private static void run(DeferredAction action) {
		try {
			action.run();
		} catch (Exception e) {
			logger.error(e, "radar");
		}
	}
}
