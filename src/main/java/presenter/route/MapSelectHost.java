/*
 * Hosts the route fields over a RouteModel. View events take one of two paths: RouteViewEvents go
 * into the actions subject, which the CompositePresenter's action and state bindings consume, and
 * everything else is read as a RouteFieldsView command. onStart must keep its order: start the
 * presenter, subscribe both bindings, then update the state. pickOnMap pads the shared
 * WaypointList up to the active index before it opens the map screen. DONE closes with the list as
 * result only after refresh has set ready.
 */
package presenter.route;

import app.data.Data;
import app.di.AppComponent;
import app.events.RouteViewEvent;
import app.framework.Factory;
import app.mvp.Event;
import app.orders.PresentedScreen;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.sync.RouteModel;

import events.StateEvent;

import io.reactivex.subjects.PublishSubject;

import waypoints.Waypoint;
import waypoints.WaypointList;

/**
 * The route screen: the pickup and destination fields (CompositePresenter) over the ride's
 * points. The fields' events go to the presenters, their commands to the view; picking a point on
 * the map (MapSelectPresenter) sets the active field's slot. Done closes with the points as result
 * once the route is ready.
 */
public class MapSelectHost extends PresentedScreen<RouteFieldsView> {
	public final RouteModel routeModel;
	public final WaypointList waypoints;
	public final CompositePresenter fieldsPresenter;
	/**
	 * A PublishSubject delivers only to its current subscribers, so any event sent before onStart
	 * subscribes the bindings is lost.
	 */
	public final PublishSubject<RouteViewEvent> actions = PublishSubject.create();
	/**
	 * Set by pickOnMap and never cleared in this class.
	 */
	public boolean hasSelection;
	/**
	 * False until refresh runs; while it is false, DONE leaves the screen open.
	 */
	public boolean ready;

	public MapSelectHost(Factory<ScreenState, ScreenAction> factory, RouteModel routeModel) {
		super(factory);
		this.routeModel = routeModel;
		// This is the same list object the route model holds, so slots added here are visible
		// through routeModel.
		this.waypoints = routeModel.waypoints;
		this.fieldsPresenter = new CompositePresenter(new ActionConsumer(this, 0), routeModel, new PresenterRunnable(this, 0));
	}

	@Override
	public void bindData(Data data) {
		ui.ViewModelOwner owner = ((AppComponent) data).host.viewModelOwner();
		// Registers the Android view factory on the owner before the presenter that uses it is
		// created.
		RouteViews.register(owner);
		presenter = new RouteFieldsView(owner);
	}

	@Override
	public void onStart() {
		fieldsPresenter.start();
		disposables.add(fieldsPresenter.bindActions(actions).subscribe());
		disposables.add(fieldsPresenter.bindStateResults(actions).subscribe());
		fieldsPresenter.updateState();
	}

	@Override
	public void onStop() {
		fieldsPresenter.stop();
	}

	@Override
	public void handleEvent(Event event) {
		// Field events go straight into the presenter streams. Any other event must be a UiEvent
		// whose type is a RouteFieldsView.Command, or the casts below throw.
		if (event instanceof RouteViewEvent) {
			actions.onNext((RouteViewEvent) event);
			return;
		}
		switch (((RouteFieldsView.Command) ((events.UiEvent<?>) event).type)) {
			case PICK_ON_MAP:
				pickOnMap();
				break;
			case DONE:
				fieldsPresenter.onDone();
				// ready is read after onDone has run; while it is false, the tap does nothing
				// further.
				if (ready) {
					result = waypoints;
					close();
				}
				break;
			// BACK, or any other command, closes without setting result here.
			default:
				close();
				break;
		}
	}

	/** Opens the map for the active field's slot; the result draws the chosen point. */
	public void pickOnMap() {
		int index = fieldsPresenter.getIndex();
		// Pads the list with empty points so that the index exists. For example, an empty list
		// with index 1 gains two empty slots.
		while (waypoints.size() <= index) {
			waypoints.add(waypoints.createEmpty());
		}
		hasSelection = true;
		// The map screen is requested through the app's request cache, and its outcome goes to
		// ResultCallback; the subscription is kept in disposables.
		app.ui.presenter.ActorRequestCache requestCache = ((AppComponent) context.data).requestCache;
		disposables.add(requestCache.request(this, () -> new app.checkout.MapSelectPresenter(context, routeModel, index), screen -> screen)
				.subscribe(new ResultCallback(this, 2)));
	}

	public void emit(StateEvent event) {
		dispatch(event);
	}

	/** The route is ready (resolved, available pickup and a destination where one is needed). */
	public void refresh() {
		ready = true;
	}

	/**
	 * Wraps the waypoint in a StateEvent of the given type and sends it to the view through emit
	 * and dispatch.
	 */
	public void drawMarker(StateEvent.Type type, Waypoint waypoint) {
		emit(new StateEvent(type, waypoint));
	}
}
