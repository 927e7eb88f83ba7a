/*
 * Shared base for presenters that track one slot of the route model's waypoint list. The
 * constructor sends the slot's current waypoint to the consumer if the slot exists, then
 * subscribes to model changes through RouteChangeMapper and ChangeConsumer. stop disposes that
 * subscription and clears the subclasses' disposables. getIndex and getActionType are subclass
 * overrides, and they run here before any subclass field is initialised.
 */
package presenter.route;

import core.ChangeConsumer;

import events.StateEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.function.Consumer;

import sync.RouteChangeMapper;
import app.sync.RouteModel;

import waypoints.WaypointList;

public abstract class BasePresenter implements RoutePresenter {

    public final Consumer<StateEvent> consumer;
    public final RouteModel model;
    public final WaypointList waypoints;
    public final CompositeDisposable disposables;
    public final Disposable subscription;


    public BasePresenter(Consumer<StateEvent> consumer, RouteModel model) {
        disposables = new CompositeDisposable();
        this.consumer = consumer;
        this.model = model;
        waypoints = model.waypoints;
        // If the list is shorter than the slot, no initial event is sent, e.g. one waypoint and a
        // destination index of 1.
        if(waypoints.size() > getIndex()) {
            consumer.accept(new StateEvent(getActionType(), waypoints.get(getIndex())));
        }
        subscription = model.changes.filter(new RouteChangeMapper(this)).subscribe(new ChangeConsumer(this));
    }

    @Override
    public void stop() {
        if(subscription != null) {
            subscription.dispose();
        }
        disposables.clear();
    }

    /**
     * Resolved means the slot exists and its waypoint has a non-null message; an empty list or a
     * missing slot counts as unresolved.
     */
    public boolean hasResolvedWaypoint() {
        return waypoints.size() > getIndex() && waypoints.get(getIndex()).message != null;
    }
}
