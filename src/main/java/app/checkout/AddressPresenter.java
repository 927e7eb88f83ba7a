/*
 * Drives an address screen: bindData builds the AddressView and takes the API client and a
 * DetailPresenter interactor from the AppComponent, and onStart wires two event streams to
 * numbered TripPresenterConsumer and PresenterMapper callbacks. A destination passed to the
 * constructor is dispatched as a SET_ADDRESS_VALUE command. handleEvent reads interactor, so
 * bindData must have run before events arrive.
 */
package app.checkout;

import actions.AddressAction;

import address.AddressView;

import api.ApiClient;

import app.dispatch.EventMappers;
import app.orders.PresentedScreen;
import app.orders.StateMapper;
import app.rx.mapping.EventFilters;
import app.ui.factory.DetailPresenter;
import app.ui.factory.ResultReader;
import app.ui.factory.ScreenFactory;

import commands.AddressCommand;

import app.data.Data;
import app.di.AppComponent;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.Objects;

import model.Message;
import model.ProfileData;

import app.mvp.Event;
import screen.ViewContext;

import app.state.ScreenAction;

import app.framework.Factory;

import suggest.AddressSuggestion;

import transition.ScreenTransition;

public class AddressPresenter extends PresentedScreen<AddressView> {
    public List<AddressSuggestion> addresses;
    public ApiClient repository;
    public DetailPresenter interactor;
    public Message currentLocation;

    @Override
    public void handleEvent(Event action) {
        // Branches on the enum ordinal: 0 closes the screen, 2 opens a follow-up screen through
        // the interactor, and every other ordinal, including 1, is ignored.
        switch(((AddressAction)action).type.ordinal()) {
            case 0: {
                close();
                return;
            }
            case 2: {
                // The request goes through the interactor's request cache with this screen as
                // owner; the result is flat-mapped to a Maybe and handed to TripPresenterConsumer
                // variant 0, and the subscription is held in disposables.
                disposables.addAll(new Disposable[]{this.interactor.requestCache.request(this, new ScreenFactory(this.interactor, 0), new ResultReader(this.interactor, 0)).flatMap(StateMapper.TO_MAYBE).subscribe(new TripPresenterConsumer(this, 0))});
                return;
            }
            default: {
            }
        }
    }

    @Override
    public void bindData(Data injector) {
        AppComponent component = (AppComponent) injector;
        ViewContext viewContext = component.core.viewContext();
        // A null from the component fails here with NullPointerException rather than later inside
        // the view.
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        this.presenter = new AddressView(viewContext);
        ApiClient apiClient = component.core.apiClient();
        Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable component method");
        this.repository = apiClient;
        this.interactor = component.interactorProvider.get();
    }

    @Override
    public ScreenTransition.Direction getTransition() {
        return ScreenTransition.Direction.TO_BOTTOM;
    }

    public AddressPresenter(Factory<app.state.ScreenState, ScreenAction> presenterDeps, ProfileData destination) {
        super(presenterDeps);
        // A null destination skips the dispatch, so no address value is set at construction.
        if(destination != null) {
            dispatch(new AddressCommand(AddressCommand.Type.SET_ADDRESS_VALUE, destination));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Two subscriptions: events passing EventFilters.IS_ACTIVE are unwrapped, repeats skipped
        // and switchMapped through PresenterMapper 0, so a new value drops the previous inner
        // stream, with side steps 2, 3 and 4 before consumer 5; events passing PROVIDES_ACTION are
        // mapped and switchMapped the same way into consumer 1. Both are held in disposables.
        disposables.addAll(new Disposable[]{this.events().filter(EventFilters.IS_ACTIVE).map(EventMappers.UNWRAP).distinctUntilChanged().doOnNext(new TripPresenterConsumer(this, 2)).switchMap(new PresenterMapper(this, 0)).doOnNext(new TripPresenterConsumer(this, 3)).doOnNext(new TripPresenterConsumer(this, 4)).subscribe(new TripPresenterConsumer(this, 5)), this.events().filter(AddressEventFilters.PROVIDES_ACTION).map(new PresenterMapper(this, 1)).switchMap(new PresenterMapper(this, 2)).subscribe(new TripPresenterConsumer(this, 1))});
    }
}
