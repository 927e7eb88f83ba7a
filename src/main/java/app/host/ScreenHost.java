/*
 * Gathers the services screens reach from their host: a main-thread Handler and a location client
 * made on first use, the Android context and Activity through the navigator, the map camera and
 * model, subjects for location and lifecycle, and the geocoder and router that init builds.
 * geoService and router stay null until init has run with a context. The host also tracks
 * registered listeners and child screens, and it counts attached map views so release can disable
 * the camera when the last one goes.
 */
package app.host;

import android.os.Handler;
import android.os.Looper;

import actor.Navigator;

/**
 * What the screens reach of their host: the main-thread handler, the Android context and the
 * platform services the home screen uses. S is the app state, R the result type (unused here).
 */
public class ScreenHost<S, R> {
	public final Navigator navigator;
	public Handler handler;

	public ScreenHost(Navigator navigator) {
		this.navigator = navigator;
	}

	public Handler handler() {
		// Created on the first call, not in the field, and always bound to the main looper
		// whichever thread asks.
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	public android.content.Context context() {
		// The context is taken from the navigator on every call.
		return navigator.getAndroidContext();
	}

	/** The map's camera (the home screen's map view once attached). */
	public final app.map.MapCamera camera = new app.map.MapCamera();
	/** What builds the map's parts (the stand-in map's camera). */
	public final app.map.MapCamera mapProvider = camera;
	/** The device's location fixes (fed by LocationPrompt while updates run). */
	public final io.reactivex.subjects.BehaviorSubject<model.Query> locations = io.reactivex.subjects.BehaviorSubject.create();
	/** Answers to the location permission request (the Activity hands them on). */
	public final io.reactivex.subjects.PublishSubject<app.permissions.LocationPrompt.Result> permissionResults = io.reactivex.subjects.PublishSubject.create();
	/** The Activity's lifecycle (RESUMED when it shows again). */
	public final io.reactivex.subjects.BehaviorSubject<app.lifecycle.LifecycleEvent> lifecycleEvents = io.reactivex.subjects.BehaviorSubject.createDefault(app.lifecycle.LifecycleEvent.RESUMED);
	/**
	 * Starts at RESUMED, so a subscriber sees RESUMED before any real event. lifecycle is this
	 * same subject typed as an Observable.
	 */
	public final io.reactivex.Observable<app.lifecycle.LifecycleEvent> lifecycle = lifecycleEvents;
	/** Host-wide settings (the location policy text). */
	public final HostSettings settings = new HostSettings();
	/** Views attached to the host (the home screen counts its map views). */
	public int attachCount;
	/**
	 * An identity map, so listeners are told apart by reference; the Boolean is the active flag
	 * given to register.
	 */
	public final java.util.Map<Object, Boolean> registered = new java.util.IdentityHashMap<>();
	public final java.util.List<Object> children = new java.util.ArrayList<>();
	public location.GeocodingService geoService;
	public app.util.FlowManager flowManager = new app.util.FlowManager();
	/** Routes through the booked points at the preorder time (checkout.CheckoutController). */
	public routing.RoutingManager router;

	/** The map's state besides its camera, and where a picked point's pin sits. */
	public final app.mapmodel.MapModel mapModel = new app.mapmodel.MapModel();
	/**
	 * Starts with a zero offset on both axes.
	 */
	public app.markers.MarkerOffset markerOffset = new app.markers.MarkerOffset(0, 0);

	public app.mapmodel.MapModel getMapModel() {
		return mapModel;
	}

	/** The lifecycle a map follows. */
	public io.reactivex.Observable<app.lifecycle.LifecycleEvent> getLifecycleOwner() {
		return lifecycle;
	}

	/** A camera of its own for a map (a screen's map view is attached to it). */
	public app.map.MapCamera getMapHost() {
		// Each call returns a new camera, unlike the shared camera field.
		return new app.map.MapCamera();
	}

	public io.reactivex.Observable<model.Query> getLocationProvider() {
		return locations;
	}

	public static class HostSettings {
		public final app.observables.mutable.MutableProperty<String> locationPolicy = new app.observables.mutable.MutableProperty<>("");
	}

	/** Sets up the platform services once the Android context is known. */
	/** The address of the geo web services (suggestions, address lookup, routes). */
	public String geoServiceUrl;

	public void init(android.content.Context context, String geoServiceUrl) {
		this.geoServiceUrl = geoServiceUrl;
		// The location policy text is copied from the app's resources into the host settings.
		settings.locationPolicy.set(context.getString(com.multibrains.taxi.passenger.traevaldivia.R.string.location_policy_text));
		location.GeocodingService.PointGeocoder device = new location.GeocodingService.DeviceGeocoder(context);
		// One ApiClient aimed at the geo address serves both the web geocoder and the route
		// service.
		api.ApiClient<?> client = new api.ApiClient<>(new prefs.UserSettings(), geoServiceUrl);
		geoService = new location.GeocodingService(device, new location.GeocodingService.WebGeocoder(client));
		router = new routes.RouteBuilder(new location.RouteService(client));
	}

	/** The Activity showing the screens (permission requests need it); the app context before. */
	public android.content.Context getActivity() {
		android.view.ViewGroup container = navigator.owner.container;
		// While no container is attached, the navigator's context is returned instead of an
		// Activity.
		return container != null ? container.getContext() : context();
	}

	public app.permissions.Permissions getPermissions() {
		return new app.permissions.Permissions(context());
	}

	public app.location.LocationClient getLocationClient() {
		// Built on the first call from the system LocationManager and given the locations subject.
		if (locationClient == null) {
			locationClient = new app.location.LocationClient((android.location.LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE), locations);
		}
		return locationClient;
	}

	public app.location.LocationClient locationClient;

	public android.content.res.Resources resources() {
		return context().getResources();
	}

	/** A screen that lives alongside the shown one (the side menu). */
	public void addChild(Object child) {
		// Null and a child already in the list are ignored, so each child appears once; contains
		// compares with equals.
		if (child != null && !children.contains(child)) {
			children.add(child);
		}
	}

	public void register(Object listener, boolean active) {
		registered.put(listener, active);
	}

	public void unregister(Object listener) {
		registered.remove(listener);
	}

	/** The last map view went: the camera lets it go. */
	public void release() {
		// The guard keeps the count from going below zero. Example: 2 goes to 1 and the camera
		// stays; the next release reaches 0 and disables it; later calls stay at 0 and disable it
		// again.
		if (attachCount > 0) {
			attachCount--;
		}
		if (attachCount == 0) {
			camera.disable();
		}
	}
}
