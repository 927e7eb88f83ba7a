/*
 * Drives the booking model. The constructor derives the pickup, destination, change signals and
 * payment-method list from the waypoint list. onStart copies the profile into orderState, sends
 * each pair of points and deadline to the routing manager, and sends each route list for a backend
 * quote. The quote flows through requestQuote, which builds the request; then priced, which fills
 * each class's price locally; then applyQuote on the MAIN scheduler, which rebuilds
 * serviceProfiles and emits quote. serviceClasses and observeChanges then read both.
 */
package app.sync;

import app.state.AppState;
import app.watch.Watcher;

import com.multibrains.core.log.Logger;

import events.PaymentResultEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import logging.LoggerFactory;

import model.GeoPoint;

import routes.Route;

import routing.RoutingManager;

import util.Pair;

import waypoints.WaypointList;

/**
 * The ride being booked: its points (slot 0 the pickup), the preorder time (deadline, 0 = now)
 * and, while started, the routes through the points at that time.
 */
public class RouteModel extends Watcher {
	public final Logger logger = LoggerFactory.instance.getLogger(RouteModel.class, null);
	public final RoutingManager routing;
	public final WaypointList waypoints;
	/**
	 * May be null; onStart and requestQuote check for it before using it.
	 */
	public final AppState state;
	/** True when the points are given by the caller and not edited here. */
	public final boolean fixedRoute;
	/** Every change of the points. */
	public final Observable<WaypointList> changes;
	/** The latest routes through the located points (empty with fewer than two). */
	public final BehaviorSubject<List<Route>> routeUpdates = BehaviorSubject.create();

	/** The points' list on every change (the stops screen renders it again). */
	public final Observable<WaypointList> stateChanges;
	/** One point changed in place (its address line found ...): the point. */
	public final io.reactivex.subjects.PublishSubject<waypoints.Waypoint> pointChanges = io.reactivex.subjects.PublishSubject.create();

	/** A signal on every change of the points (the route fields recompute their state). */
	public final Observable<PaymentResultEvent> events;
	/** The pickup's address line, tagged PICKUP (the value is null while it is unresolved). */
	public final Observable<app.util.Tagged<String, app.location.LocationType>> pickup;
	/** The destination slot and whether its field must be filled. */
	public final BehaviorSubject<model.WaypointState> destination = BehaviorSubject.create();
	/** Whether the destination must be given (HIDDEN: a ride without destination). */
	public fields.FieldVisibility destinationRequirement = fields.FieldVisibility.REQUIRED;
	/** The points as route entries with their details (the pickup's carrier name). */
	public final app.route.RouteItem route;
	/** The order's reference given on the details form (empty: none). */
	public final app.observables.mutable.MutableProperty<java.util.Optional<String>> reference = new app.observables.mutable.MutableProperty<>(java.util.Optional.empty());
	/** The service class chosen on the options page (null: none yet). */
	public items.ItemRef selectedClass;
	/** The service profiles of the route quote (each with its payment methods). */
	public List<data.ServiceProfile> serviceProfiles = new java.util.ArrayList<>();
	/** Whether the order's filter is on (profiles marked filtered are offered then). */
	public boolean filterEnabled;
	/** The ids of the stored cards the passenger may pay with (null: cards are not offered). */
	public List<model.DeviceId> cardIds;
	/** The payment methods the chosen class allows (the payment screen preselects a single one). */
	public final state.DiffCallback<model.PaymentMethod> selection = new state.DiffCallback<>();
	/** The chosen payment method and the cards it may use. */
	public final app.observables.mutable.MutableProperty<java.util.Optional<model.PaymentMethod>> paymentMethod = new app.observables.mutable.MutableProperty<>(java.util.Optional.empty());
	/**
	 * Has no default, so it stays null until a caller sets it.
	 */
	public List<model.DeviceId> paymentCards;
	/** The wallet the order is paid from (the first the wallet check found paying; null: none). */
	public model.DeviceId walletId;

	/** The points under the name the options page reads. */
	public final WaypointList waypointList;
	/** The state of the order being booked: the passenger's profile settings for it (EMPTY while none are loaded). */
	public final BehaviorSubject<Object> orderState = BehaviorSubject.createDefault(app.profile.ProfileResult.EMPTY);
	/** The surcharges of the route quote. */
	public final rxvalues.ObservableValueHolder<Object> surcharges = new rxvalues.ObservableValueHolder<>(null);
	/** The payment methods the order may use. */
	public final rxvalues.ObservableValueHolder<List<Object>> paymentMethods = new rxvalues.ObservableValueHolder<>(new java.util.ArrayList<>());
	/** The tariffs the order may be paid under. */
	public final values.ValueHolder<List<model.PaymentTariff>> tariffSelection = new rxvalues.ObservableValueHolder<>(new java.util.ArrayList<>());
	/** The order's extra options (the payment-options screen edits them). */
	public final values.ValueHolder extras = new app.order.PaymentSelection();
	/** The order's settings (the passenger's languages ...). */
	public final Settings settings = new Settings();
	/** The wallets the order is paid from (app.wallets.PaymentSelector). */
	public final Object paymentSelector = new app.wallets.PaymentSelector();
	/** Which offers the route's services have (empty until the quote comes). */
	public final Source<java.util.Optional<Object>> offerAvailability = new Source<>(java.util.Optional.empty());
	/** The payment method preset by the passenger's profile. */
	public final Source<Object> presetPayment = new Source<>(null);

	/** The service classes of the route quote (each with its tariffs) on each change of the points or of the quote. */
	public Observable<List<collections.ValuePair<items.ItemRef, List<catalog.Tariff>>>> observeChanges() {
		// Emits whenever either source emits once both have a value; quote starts with an empty
		// list. The combined values are ignored, and every emission recomputes serviceClasses()
		// from the current serviceProfiles and quote.
		return Observable.combineLatest(waypoints.observe(), quote, (list, classes) -> serviceClasses());
	}

	/** The route quote's service classes for the latest routes (empty until it comes). */
	public final BehaviorSubject<List<messages.RouteQuote.ServiceClass>> quote = BehaviorSubject.createDefault(new java.util.ArrayList<>());

	/** Each service profile as a class with one tariff: the payment methods it takes and its quoted fee for each. */
	public List<collections.ValuePair<items.ItemRef, List<catalog.Tariff>>> serviceClasses() {
		List<collections.ValuePair<items.ItemRef, List<catalog.Tariff>>> classes = new java.util.ArrayList<>();
		for (data.ServiceProfile profile : serviceProfiles) {
			// Each tariff is numbered by its class's position; for example, the third profile gets
			// Tariff(2).
			catalog.Tariff tariff = new catalog.Tariff(classes.size());
			List<catalog.FeeEntry> fees = new java.util.ArrayList<>();
			for (model.PaymentMethod method : profile.paymentMethods) {
				tariff.paymentMethods.add(method);
				// The whole quote is scanned for each method, so every method gets the fee of each
				// quoted class with this id and a positive fee. For example, one match with fee 5
				// and methods [cash, card] gives (cash, 5) and (card, 5).
				for (messages.RouteQuote.ServiceClass quoted : quote.getValue()) {
					if (quoted.id.equals(profile.serviceId) && quoted.fee > 0) {
						fees.add(new catalog.FeeEntry(method, quoted.fee));
					}
				}
			}
			// A class with no positive fee gets a tariff with its methods but no FIXED fee.
			if (!fees.isEmpty()) {
				tariff.fees.add(new catalog.Fee(catalog.FeeType.FIXED, fees));
			}
			// One single-tariff entry per profile, keyed by service id and region, in
			// serviceProfiles order.
			classes.add(new collections.ValuePair<>(new items.ItemRef(profile.serviceId, profile.region), java.util.Collections.singletonList(tariff)));
		}
		return classes;
	}

	/** Asks the backend for the quote of the routes through the points (nothing without a route). */
	public io.reactivex.Maybe<List<messages.RouteQuote.ServiceClass>> requestQuote(List<Route> routes) {
		messages.RouteQuote request = new messages.RouteQuote();
		// Coordinates go into two parallel lists, one latitude and one longitude per point.
		for (GeoPoint point : waypoints.points()) {
			request.latitudes.add(point.latitude);
			request.longitudes.add(point.longitude);
		}
		for (Route route : routes) {
			// Empty routes are skipped, so distances and durations stay paired but may be fewer
			// than the routes.
			if (!route.isEmpty()) {
				request.distances.add(route.distance);
				request.durations.add(route.duration);
			}
		}
		// Without a non-empty route or an AppState, the Maybe ends without a value, so applyQuote
		// is not called and the previous quote stays.
		if (request.distances.isEmpty() || state == null) {
			return io.reactivex.Maybe.empty();
		}
		// Answers that are not a RouteQuote become empty. An error is logged and turned into
		// completion, so one failed quote does not end the switchMapMaybe chain in onStart.
		return state.<messages.Message>send(request).filter(answer -> answer instanceof messages.RouteQuote)
				.map(answer -> priced(((messages.RouteQuote) answer).classes, routes))
				.doOnError(e -> logger.error("Route quote failed", e)).onErrorComplete();
	}

	/** Prices each class from its tariff at the cheapest of the routes (DispatchingFunction 20). */
	public static List<messages.RouteQuote.ServiceClass> priced(List<messages.RouteQuote.ServiceClass> classes, List<Route> routes) {
		// Mutates and returns the same list; a class's price is overwritten only when the local
		// calculation yields one, and otherwise it keeps the backend's value.
		for (messages.RouteQuote.ServiceClass quoted : classes) {
			domain.Ride ride = new domain.Ride();
			ride.baseFare = quoted.baseFare;
			ride.perKilometer = quoted.perKilometer;
			ride.perMinute = quoted.perMinute;
			// blockingFirst waits on the calling thread for the controller's first result; in
			// requestQuote this runs before the switch to MAIN.
			routing.RouteResult result = new screen.RouteController(ride)
					.results(Observable.just(java.util.Optional.of(new domain.RouteResponse())), Observable.just(routes)).blockingFirst();
			if (result.quote != null && result.quote.price != null) {
				quoted.price = result.quote.price.amount;
			}
		}
		return classes;
	}

	/** The quote's classes become the service profiles (with their payment methods), then the quote. */
	public void applyQuote(List<messages.RouteQuote.ServiceClass> classes) {
		// The profiles are built completely before they are assigned, and quote is emitted after
		// that, so observeChanges recomputes with the new serviceProfiles.
		List<data.ServiceProfile> profiles = new java.util.ArrayList<>();
		for (messages.RouteQuote.ServiceClass quoted : classes) {
			// The region is null for every profile built here, so serviceClasses keys each one
			// with a null region.
			data.ServiceProfile profile = new data.ServiceProfile(quoted.id, null);
			for (String tag : quoted.paymentMethods) {
				// Tags that fromTag maps to null are dropped; for example, tags [a, x] with x
				// unknown give one method.
				model.PaymentMethod method = model.PaymentMethod.fromTag(tag);
				if (method != null) {
					profile.paymentMethods.add(method);
				}
			}
			profiles.add(profile);
		}
		serviceProfiles = profiles;
		quote.onNext(classes);
	}

	public static class Settings {
		/**
		 * Starts with an empty set, so a subscriber gets a value at once.
		 */
		public final BehaviorSubject<java.util.Set<String>> updates = BehaviorSubject.createDefault(new java.util.HashSet<>());
	}

	/** A value that can be observed (the latest first). */
	public static class Source<T> {
		public final BehaviorSubject<T> subject;

		public Source(T initial) {
			// A null initial gives a subject with no value, so observe() emits nothing until the
			// first set; a non-null initial is replayed to each new subscriber.
			subject = initial != null ? BehaviorSubject.createDefault(initial) : BehaviorSubject.create();
		}

		public Observable<T> observe() {
			return subject;
		}

		public void set(T value) {
			// RxJava 2 subjects reject null items, so set(null) throws.
			subject.onNext(value);
		}
	}

	public RouteModel(RoutingManager routing, WaypointList waypoints, AppState state, boolean fixedRoute) {
		this.routing = routing;
		this.waypoints = waypoints;
		// waypointList and waypoints are the same object, and so are changes and stateChanges
		// below.
		this.waypointList = waypoints;
		this.state = state;
		this.fixedRoute = fixedRoute;
		this.route = new app.route.RouteItem(waypoints);
		this.changes = waypoints.changes;
		this.stateChanges = waypoints.changes;
		// Each per-point listener call is forwarded as the point alone; the index and type are
		// dropped.
		waypoints.addListener((index, point, type) -> pointChanges.onNext(point));
		this.events = waypoints.observe().map(list -> PaymentResultEvent.INSTANCE);
		// Slot 0 is the pickup; with no points, the tagged value is null.
		this.pickup = waypoints.observe().map(list -> new app.util.Tagged<>(list.size() > 0 ? list.get(0).message : null, app.location.LocationType.PICKUP));
		// Made in the constructor, outside disposables, so destination keeps following the points
		// after the watcher stops.
		waypoints.observe().map(this::destinationState).subscribe(destination);
		// The chosen payment method is the one the order may use (none chosen: any).
		paymentMethod.observe().map(method -> method.<List<Object>>map(java.util.Collections::singletonList).orElse(java.util.Collections.emptyList()))
				.subscribe(paymentMethods::set);
	}

	/** The profile's settings for the order (EMPTY when the profile tells none). */
	public static app.profile.ProfileResult profileResult(Object profile) {
		// Any object that is not a UserProfile, including null, gives EMPTY, as does a UserProfile
		// whose paymentSettings is null.
		app.profile.ProfileResult.PaymentSettings settings = profile instanceof app.requests.UserProfile ? ((app.requests.UserProfile) profile).paymentSettings : null;
		return settings == null ? app.profile.ProfileResult.EMPTY : new app.profile.ProfileResult(new app.profile.ProfileResult.Profile(settings));
	}

	@Override
	protected void onStart(Object argument) {
		// The profile loaded from the backend, then each one it sends, is the order's state.
		if (state != null) {
			// Seeds orderState with the current profile before subscribing, so screens see its
			// settings without waiting for a change; when state is null, orderState stays at its
			// initial EMPTY.
			orderState.onNext(profileResult(state.profile));
			disposables.add(state.profileChanges.subscribe(profile -> orderState.onNext(profileResult(profile))));
		}
		// combineLatest waits for both the points and the deadline, then asks for routes again
		// when either changes, such as a moved pickup or a new time.
		Observable<Pair<List<GeoPoint>, Long>> requests = Observable.combineLatest(waypoints.observe(), deadline.observe(),
				(list, time) -> new Pair<>(list.points(), time));
		// Route errors are logged, and an error ends this subscription, so routeUpdates gets no
		// further routes after one.
		disposables.add(routing.routes(requests).subscribe(routeUpdates::onNext, e -> logger.error("Route failed", e)));
		// Each new route list is quoted by the backend and priced here (a newer list replaces a quote in flight).
		disposables.add(routeUpdates.switchMapMaybe(this::requestQuote).observeOn(app.payment.AddCardPresenter.MAIN)
				.subscribe(this::applyQuote, e -> logger.error("Route quote failed", e)));
	}

	/** Applies a change a screen made to the ride (a payment selection ...). */
	@SuppressWarnings("unchecked")
	public void dispatch(Object change) {
		// Only a Consumer is applied, and it is called with this model; any other object is
		// ignored.
		if (change instanceof java.util.function.Consumer) {
			((java.util.function.Consumer<RouteModel>) change).accept(this);
		}
	}

	/** The destination slot (1, or the last with stops) with its field's settings. */
	public model.WaypointState destinationState(WaypointList list) {
		// Fewer than two points leave no destination slot, which gives EMPTY.
		if (list.size() < 2) {
			return model.WaypointState.EMPTY;
		}
		// The last point is the destination; for example, a pickup, one stop and a drop-off (size
		// 3) give slot 2. destinationRequirement is read again at each change of the points.
		return new model.WaypointState(new model.WaypointState.Slot(list.get(list.size() - 1), new model.WaypointState.Settings(destinationRequirement)));
	}
}
