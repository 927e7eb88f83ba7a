/*
 * Checkout view model over ValidatedState. It keeps the payment method and card-save-mode
 * property, the flag property, the UI event stream and the session, and binds them to the base
 * view model once, in the constructor.
 */
package checkout;

import app.checkout.PaymentFunctions;

import app.rx.mapping.FunctionSwitch;

import viewstate.DiffContext;

import util.Pair;

import io.reactivex.Observable;

import java.util.Optional;

import reactive.Property;
import reactive.UiEvent;

import domain.CardSaveMode;
import domain.PendingState;

import combine.Combiners;

import base.BaseViewModel;

import entity.PaymentMethod;

import props.SimpleProperty;

import wallet.AppSession;

public class CheckoutViewModel extends BaseViewModel<ValidatedState> {

    public final Property<Pair<PaymentMethod, CardSaveMode>> stateFlow;
    public final Property<Optional<Boolean>> flagsFlow;
    public final Observable<UiEvent> eventStream;
    public final AppSession dependencies;
    public PendingState pendingState;

    public CheckoutViewModel(Property<Pair<PaymentMethod, CardSaveMode>> stateFlow,
                             Property<Optional<Boolean>> flagsFlow,
                             Observable<UiEvent> eventStream,
                             AppSession dependencies,
                             DiffContext context) {
        this.stateFlow = stateFlow;
        this.flagsFlow = flagsFlow;
        this.eventStream = eventStream;
        this.dependencies = dependencies;

        // bind gets two streams. The first combines method and mode pairs with the flag via
        // COMBINE_WITH_FLAG, then with each UI event into a payment state via BUILD_PAYMENT_STATE.
        // The second comes from both properties' change streams via CHECKOUT_CHANGE. combineLatest
        // emits only after every source has emitted. flagsFlow must be a SimpleProperty, or the
        // cast throws.
        bind(Observable.combineLatest(Observable.combineLatest(stateFlow.values(), ((SimpleProperty) flagsFlow).valueStream, Combiners.COMBINE_WITH_FLAG), eventStream, PaymentFunctions.BUILD_PAYMENT_STATE), Observable.combineLatest(stateFlow.changes(), ((SimpleProperty) flagsFlow).changeStream, FunctionSwitch.CHECKOUT_CHANGE), context);
    }
}
