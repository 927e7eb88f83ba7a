/*
 * onStart subscribes to the search store's places sorted by date, caching each list in places and
 * then showing it. handleEvent maps view events to close, delete, open, reorder, hint dismissal
 * and new-place actions. Delete, open and reorder look up places by position, so a list must
 * already have been delivered. Opening an existing or a new place goes through showPlace, which
 * asks the router's request cache for the detail screen and discards the result.
 */
package app.checkout;

import app.di.AppComponent;
import app.data.Data;
import app.dispatch.MessageMapper;
import app.hints.TutorialManager;
import app.framework.Factory;
import app.orders.PresentedScreen;
import app.orders.StateMapper;
import app.places.PlacesView;
import app.screens.DependencyProvider;
import app.search.SearchStore;
import app.sorting.PlacePosition;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.store.PlaceEntry;
import app.mvp.Event;
import app.ui.events.PlacesEvent;
import app.ui.factory.DetailCallback;
import app.ui.factory.DetailPresenter;
import app.util.Collections2;
import app.util.Pair;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.List;
import routes.BiFunctionDispatcher;

/**
 * Saved places screen. Show and move events give positions in the last delivered list, held in
 * places.
 */
public class PlacesPresenter extends PresentedScreen<PlacesView> {
    public TutorialManager tutorialManager;
    public SearchStore placesService;
    public DetailPresenter router;

    /**
     * This is the last list delivered by the store, in date-sorted order. It stays null until the
     * first emission.
     */
    public List<PlaceEntry> places;

    public PlacesPresenter(Factory<ScreenState, ScreenAction> graph) {
        super(graph);

        messageFactory = BiFunctionDispatcher.FACTORY;
    }

    @Override public void onStart() {
        super.onStart();

        // doOnNext runs before the subscriber, so places already matches a list by the time the
        // view receives it.
        disposables.addAll(
            placesService.places.observe()
                .map(StateMapper.SORT_BY_DATE)
                .doOnNext(new PlacesConsumer(this, 0))
                .subscribe(new PlacesConsumer(this, 1))
        );
    }

    @Override
    public void bindData(Data component) {
        AppComponent appComponent = (AppComponent) component;
        presenter = new PlacesView(appComponent.core.viewContext());
        placesService = appComponent.searchStore();
        tutorialManager = appComponent.tutorialManager();
        router = appComponent.detailPresenterProvider.get();
    }

    @Override public void handleEvent(Event action) {
        PlacesEvent event = (PlacesEvent) action;

        // The cases follow PlacesEvent.Type ordinals, so the mapping changes if that enum is
        // reordered.
        switch (((PlacesEvent.Type) event.type).ordinal()) {
            case 0:
                close();
                break;
            case 4:
                // The payload is a position in places; the place with that id is deleted.
                int index = ((Integer) event.payload);
                disposables.addAll(
                    placesService.places.delete(places.get(index).id).subscribe()
                );
                break;
            case 2:
                index = ((Integer) event.payload);
                showPlace(places.get(index));
                break;
            case 3:
                Pair fromTo = (Pair) event.payload;
                int from = (Integer) fromTo.first;
                int to = (Integer) fromTo.second;

                // Moves a copy, so places keeps the delivered order until the store emits again.
                List<PlaceEntry> reordered = new ArrayList<>(places);
                Collections2.move(reordered, from, to);

                // Priorities are 1-based positions in the new order. For example, a reordered list
                // of B, C, A gives B priority 1, C priority 2 and A priority 3.
                List<PlacePosition> positions = new ArrayList<>(reordered.size());
                for (int i = 0; i < reordered.size(); i++) {
                    Integer placeId = reordered.get(i).id;
                    int priority = i + 1;
                    positions.add(new PlacePosition(placeId, priority));
                }

                disposables.addAll(
                    placesService.places.reorder(positions)
                        .subscribe()
                );
                break;
            case 5:
                // Stores true under the places tutorial key in the tutorial preferences.
                tutorialManager.preferences.putBoolean(TutorialManager.Section.PLACES.key(), true);
                break;
            // A null place requests the detail screen without an existing entry.
            case 1:
                showPlace(null);
                break;
        }
    }

    public final void showPlace(PlaceEntry place) {
        // The request result is mapped to completion and discarded; only the subscription is kept,
        // in disposables.
        disposables.addAll(
            router.requestCache.request(this, new DependencyProvider(router, place), new DetailCallback(router, 9))
                .flatMapCompletable(MessageMapper.IGNORE_RESULT)
                .subscribe()
        );
    }
}
