/*
 * Runs the create-or-edit screen for a saved place: a null entry means a new place, otherwise the
 * entry seeds id, name, model and description. bindData must run before onStart, because loading,
 * saving and deleting use the store and interactor it sets. Name and description edits collect in
 * fields until a save event writes them into the model and calls the repository.
 */
package app.checkout;

import app.actions.PlaceActions;
import app.di.AppComponent;
import app.data.Data;
import app.events.Event;
import app.handlers.PlaceResultHandler;
import app.framework.Factory;
import app.store.PlaceEntry;
import model.Message;
import model.ProfileData;
import app.orders.PresentedScreen;
import app.state.ScreenState;
import app.state.ScreenAction;
import app.screenevents.PlaceEditEvent;
import app.screens.DependencyProvider;
import app.screens.LoggingConsumer;
import app.search.SearchStore;
import app.storedetail.StoreDetailPresenter;
import app.ui.factory.DetailFunctions;
import app.ui.factory.DetailPresenter;
import app.util.StringUtils;
import app.viewstate.PlaceScreen;
import app.wallet.menu.ActionMapper;

import io.reactivex.disposables.Disposable;

public class DestinationPresenter extends PresentedScreen<StoreDetailPresenter>  {

    public final boolean isNew;
    public Integer placeId;
    public String name;
    public String description;
    public Message placeModel;
    public SearchStore service;
    public DetailPresenter interactor;

    public DestinationPresenter(Factory<ScreenState, ScreenAction> screenLauncher, PlaceEntry args) {
        super(screenLauncher);
        isNew = args == null;
        messageFactory = PlaceActions.FACTORY;
        // An entry that is passed in must carry a non-null place, since its profile is read
        // without a check; a place without a profile leaves description null.
        if (!isNew) {
            placeId = args.id;
            name = args.name;
            placeModel = args.place;
            description = placeModel.profile != null ? placeModel.profile.description : null;
        }
    }

    @Override
    public void bindData(Data component) {
        AppComponent appComponent = ((AppComponent) component);
        this.presenter = new StoreDetailPresenter(appComponent.parent.viewFactory());
        service = appComponent.searchStore();
        interactor = appComponent.detailPresenterProvider.get();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Delete is offered only for existing places, because a new one has no placeId.
        dispatch(messageFactory.apply(PlaceScreen.Command.ALLOW_DELETE, !isNew));
        if (isNew) {
            loadPlace();
        } else {
            showPlaceInfo();
        }
    }

    @Override
    public void handleEvent(app.mvp.Event event) {
        // Dispatches on the ordinal of the event's PlaceEditEvent.Type.
        switch (((PlaceEditEvent.Type) ((PlaceEditEvent) event).type).ordinal()) {
            // Case numbers follow the declaration order of PlaceEditEvent.Type, so reordering that
            // enum changes which action each event triggers.
            case 0:
                close();
                break;
            case 1:
                loadPlace();
                break;
            case 2:
                // Without a place model the save is skipped without notice; updateSaveAction also
                // keeps save disabled in that case.
                if (placeModel != null) {
                    // Description edits are held in this field and copied into the profile only at
                    // save time. A place without a profile gets one (no point) to hold it.
                    if (placeModel.profile == null) {
                        placeModel.profile = new ProfileData(null);
                    }
                    placeModel.profile.description = description;
                    // New places are added by name and existing ones are updated under placeId;
                    // tag 1 marks this as the save completion for DestinationCallback.
                    disposables.addAll(new Disposable[]{
                            (isNew ? service.repository.add(placeModel, name) : service.repository.update(placeId, placeModel, name))
                                    .subscribe(new DestinationCallback(this, 1))});
                }
                break;
            case 3:
                // Tag 2 marks the delete completion.
                disposables.addAll(new Disposable[]{
                        service.repository.delete(placeId).subscribe(new DestinationCallback(this, 2))});
                break;
            case 4:
                // A description change only updates the field; nothing reaches the view or the
                // repository until save.
                description = (String) ((PlaceEditEvent) event).value;
                break;
            case 5:
                name = (String) ((PlaceEditEvent) event).value;
                // Save availability is recomputed on each name change, so clearing the name to
                // blank disables save.
                updateSaveAction();
                break;
        }
    }

    public final void loadPlace() {
        ProfileData detail = placeModel != null ? placeModel.profile : null;
        // Results are flatMapped through ActionMapper.MAYBE_TO_OBSERVABLE, and each emission goes
        // to PlaceResultHandler. Errors go to a LoggingConsumer, and completion reaches
        // DestinationCallback with tag 0.
        disposables.addAll(new Disposable[]{
                interactor.requestCache.request(this, new DependencyProvider(interactor, detail), new DetailFunctions(interactor, 23))
                        .flatMap(ActionMapper.MAYBE_TO_OBSERVABLE)
                        .subscribe(new PlaceResultHandler(this), new LoggingConsumer(logger, 17), new DestinationCallback(this, 0))});
    }

    public final void showPlaceInfo() {
        dispatch(messageFactory.apply(
                PlaceScreen.Command.SHOW_PLACE_INFO,
                new PlaceScreen.PlaceInfo(placeModel != null ? placeModel.profile : null, name, description)));
    }

    public final void updateSaveAction() {
        // Save is enabled only when a place model exists and StringUtils.hasText accepts the name.
        dispatch(messageFactory.apply(PlaceScreen.Command.ALLOW_SAVE, placeModel != null && StringUtils.hasText(name)));
    }
}
