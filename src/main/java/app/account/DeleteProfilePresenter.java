/*
 * Runs the delete-profile screen: bindData builds the view and an ItemStore around the data
 * service, and handleEvent either closes the screen or starts one delete request. While that
 * request runs, StateConsumer sends the progress and result commands through messageFactory,
 * UiCommand runs when the request ends, and errors go to the logger. The request's Disposable is
 * kept apart from the shared subscriptions, so that more confirm events cannot start a second
 * request and onHide can cancel it.
 */
package app.account;

import app.orders.PresentedScreen;

import app.state.ScreenState;
import app.state.ScreenAction;

import app.core.DeleteRequest;

import app.event.DeleteProfileEvent;

import app.wrap.ClearableWrapper;

import app.mvp.Event;
import ui.ViewModelOwner;

import app.data.Data;
import app.di.AppComponent;

import app.payment.api.ClearableApi;

import app.sync2.SubscriptionTracker;

import app.repository.CodeMapper;

import app.store.ItemStore;

import app.navigation.Api;
import app.framework.Factory;

import app.sync2.ErrorConsumer;
import app.screens.PreferenceKeys;

import app.payment.UiCommand;

import app.rx.mapping.DispatchFunction;

import app.ui.delete.DeleteProfileView;

import actor.Navigator;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class DeleteProfilePresenter extends PresentedScreen<DeleteProfileView> {
    /**
     * Built in bindData, so any delete event that arrives before bindData would dereference null
     * here.
     */
    public ItemStore deleter;
    /**
     * Stays null until the first delete starts and is never reset in this class, so each presenter
     * instance sends at most one delete request.
     */
    public Disposable deleteSubscription;

    public DeleteProfilePresenter(Factory<ScreenState, ScreenAction> parameters) {
        super(parameters);
        // StateConsumer reads this factory through the presenter to build its progress and failure
        // commands.
        this.messageFactory = PreferenceKeys.COMMANDS;
    }

    @Override
    public void onHide() {
        subscriptions.dispose();

        // The delete request may never have started, so the field can still be null.
        if (deleteSubscription != null) {
            deleteSubscription.dispose();
        }
    }

    @Override
    public void handleEvent(Event event) {
        // The cast means only DeleteProfileEvent may reach this presenter; ordinal 0 closes the
        // screen and ordinal 1 starts the deletion.
        DeleteProfileEvent e = (DeleteProfileEvent) event;
        switch (e.kind.ordinal()) {
            case 0:
                close();
                break;
            case 1:
                if (deleteSubscription == null) {
                    // Subscribing dispatches SHOW_PROGRESS through StateConsumer mode 0. Each
                    // emitted value goes to StateConsumer mode 1, which reports it as a
                    // DeleteError failure. Errors are logged by ErrorConsumer with code 24, and
                    // UiCommand runs on success, error or dispose.
                    deleteSubscription = ((CodeMapper) deleter.tracker.target).service
                            .delete(new DeleteRequest())
                            .flatMapMaybe(new DispatchFunction(deleter))
                            .doOnSubscribe(new StateConsumer(this, 0))
                            .doFinally(new UiCommand(this))
                            .subscribe(
                                    new StateConsumer(this, 1),
                                    new ErrorConsumer(Objects.requireNonNull(logger), 24));
                }
                break;
        }
    }

    @Override
    public void bindData(Data args) {
        AppComponent bindings = (AppComponent) args;
        ViewModelOwner viewContext = bindings.host.viewModelOwner();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        this.presenter = new DeleteProfileView(viewContext);
        // The tracker's target is this CodeMapper, and handleEvent reaches the delete service
        // through it.
        SubscriptionTracker tracker = new SubscriptionTracker(new CodeMapper(bindings.dataServiceProvider.get(), 1));
        Api api = bindings.apiProvider.get();
        Objects.requireNonNull(bindings.module);
        // The provided Api is captured here, so the wrapper clears that same instance.
        ClearableApi clearableApi = api::clear;
        this.deleter = new ItemStore(tracker, new ClearableWrapper(clearableApi));
    }

    @Override
    public Navigator.Transition getTransition() {
        return Navigator.Transition.TO_BOTTOM;
    }
}
