/*
 * Manages the stops of a route held in RouteModel's WaypointList, whose first point is never
 * listed in the view. Events close the screen, open the address picker to add or change a point,
 * remove or move a stop, or dismiss the hint. View positions are shifted by one to index the full
 * list. updateStops rebuilds the listed stops, their deletability and the add permission; it runs
 * on start and after each removal. onStart also subscribes to the model's state and point changes.
 */
package app.checkout;

import app.analytics.Analytics;
import app.analytics.EventParams;
import app.api.Settings;
import app.di.AppComponent;
import app.data.Data;
import app.hints.TutorialManager;
import listing.ItemPosition;
import waypoints.Waypoint;
import app.nav.Transition;
import app.framework.Factory;
import app.orders.PresentedScreen;
import app.payment.UiCommand;
import waypoints.WaypointList;
import app.route.AddressPicker;
import app.screens.ErrorLogger;
import app.state.ScreenState;
import app.state.AppState;
import app.sync.RouteModel;
import app.mvp.Event;
import app.ui.events.StopsEvent;
import app.ui.factory.DetailPresenter;
import app.ui.messages.StopsMessage;
import app.util.Collections2;
import util.Pair;
import io.reactivex.Completable;
import java.util.ArrayList;
import java.util.List;

public class StopsPresenter extends PresentedScreen<app.stops.StopsPresenter> {
    public final RouteModel dependencies;
    public final WaypointList stops;
    /**
     * When true, the last remaining listed stop is shown as not deletable, and removeStop refuses
     * to delete it.
     */
    public boolean canDelete = true;

    public DetailPresenter router;
    public TutorialManager tutorialManager;

    public StopsPresenter(Factory<ScreenState, app.state.ScreenAction> graph, RouteModel dependencies) {
        super(graph);

        this.dependencies = dependencies;
        stops = dependencies.waypoints;
    }

    @Override public void handleEvent(Event action) {
        StopsEvent event = (StopsEvent) action;

        // The cases follow StopsEvent.Type ordinals. Ordinals 0 and 5 both close the screen, and
        // any other value is ignored.
        switch (((StopsEvent.Type) event.type).ordinal()) {
            case 0:
            case 5:
                close();
                break;
            case 1:
                onAddPoint();
                break;
            case 2:
                onAddressChanged((Waypoint) event.payload);
                break;
            case 3:
                removeStop((ItemPosition) event.payload);
                break;
            case 4:
                onStopPositionChanged((Pair) event.payload);
                break;
            case 6:
                tutorialManager.preferences.putBoolean(TutorialManager.Section.STOPS.key(), true);
                break;
            default:
                break;
        }
    }

    @Override public void onStart() {
        super.onStart();

        // The current list is shown before the subscriptions start, so the view has data even if
        // no change arrives.
        updateStops();

        disposables.addAll(
            dependencies.stateChanges.subscribe(new RouteStateConsumer(this, 0)),
            dependencies.pointChanges.subscribe(new RouteStateConsumer(this, 1))
        );
    }

    @Override public void bindData(Data component) {
        AppComponent appComponent = (AppComponent) component;
        presenter = new app.stops.StopsPresenter(appComponent.host.viewModelOwner());
        tutorialManager = appComponent.tutorialManager();
        router = appComponent.detailPresenterProvider.get();
    }

    public final void updateStops() {
        WaypointList points = this.stops;
        int size = points.items.size();
        // The copy is later cut from index 1, so at least one point is expected; an empty list
        // would make subList(1, 0) throw.
        List<Waypoint> all = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            all.add((Waypoint) points.items.get(i));
        }

        // Skip the first point; only the following ones are listed
        List<Waypoint> stops = all.subList(1, all.size());
        // With canDelete true, a single listed stop is not deletable. With two or more stops, or
        // with canDelete false, every stop is deletable.
        boolean deletable = !canDelete || stops.size() != 1;

        dispatch(new StopsMessage(StopsMessage.Type.SHOW_STOPS, Collections2.map(stops, new StopItemMapper(deletable))));

        Completable hint = tutorialManager.showHint(stops, TutorialManager.Section.STOPS);

        if (hint != null) {
            disposables.addAll(
                hint.subscribe(new UiCommand(
                    this), new ErrorLogger(logger, 18)));
        }

        // Example: a setting of 5 becomes 4 after the decrement, so adding is allowed while fewer
        // than 4 stops are listed. A setting of 0 or less falls back to 2, which leaves a limit of
        // 1, so adding is allowed only when no stop is listed.
        int maxStops = ((Settings) ((AppState) getState()).settings).maxStops;

        if (maxStops <= 0) {
            maxStops = 2;
        }

        maxStops--;

        dispatch(new StopsMessage(StopsMessage.Type.ALLOW_ADD, stops.size() < maxStops));
    }

    private void onStopPositionChanged(Pair fromTo) {
        // View positions skip the first point, so 1 is added to each; moving view 0 to view 2
        // moves list index 1 to index 3.
        int from = ((ItemPosition) fromTo.first).index + 1;
        int to = ((ItemPosition) fromTo.second).index + 1;

        Collections2.move(stops.items, from, to);

        int start = Math.min(from, to);
        int end = Math.max(from, to);

        // Every index from the lower to the higher position is set again with
        // ChangeType.Everything, since each may now hold a different point; for a move from 1 to 3
        // these are 1, 2 and 3.
        for (int i = start; i <= end; i++) {
            stops.set(i, stops.items.get(i), WaypointList.ChangeType.Everything);
        }
    }

    private void onAddPoint() {
        int tripStops = stops.size();

        if (tripStops >= 2) {
            Analytics.trackWithParams("Order_MutipleDropoff_AddressClick", new EventParams(tripStops, 3));
        }

        // The size is captured here, so ActionConsumer receives the count from the moment the
        // picker was opened.
        int stopCount = stops.size();

        disposables.addAll(
            router.observeDetails(this, dependencies, 
                    new AddressPicker.Mode(2, stops.size())).subscribe(new ActionConsumer(this, stopCount))
        );
    }

    private void onAddressChanged(Waypoint point) {
        int index = -1;

        // Matching is by identity, not equals. A point that is no longer in the list ends the
        // handler without any request.
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i) == point) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        Waypoint item = stops.get(index);

        // The last point opens the picker with mode 1; any other point opens it with mode 2 and
        // its own index.
        disposables.addAll(
            router.observeDetails(this, dependencies, 
                index == stops.size() - 1 ?
                    new AddressPicker.Mode(1) :
                    new AddressPicker.Mode(2, index)
            ).subscribe(new ResultConsumer(this, index, item))
        );
    }

    private void removeStop(ItemPosition position) {
        int index = position.index + 1;

        // Two points means one listed stop. With canDelete set, that stop is kept and the view
        // gets NOTIFY_CANT_DELETE_POINT instead.
        if (canDelete && stops.size() == 2) {
            dispatch(new StopsMessage(StopsMessage.Type.NOTIFY_CANT_DELETE_POINT));
            return;
        }

        stops.remove(index);
        updateStops();
    }

    @Override public Transition.Type getTransitionType() {
        return Transition.Type.FADE;
    }
}
