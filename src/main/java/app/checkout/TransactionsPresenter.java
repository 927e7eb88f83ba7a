/*
 * Presents a wallet's transactions with a filter. The constructor stores the wallet and sets the
 * message factory, and bindData builds the view and wraps the transactions source in a
 * SubscriptionTracker. onStart applies the ANY filter. applyFilter dispatches the filter state and
 * replaces the single totals subscription, whose results reach TransactionListCallback kind 0 on
 * the MAIN scheduler. Events close the screen, apply a filter from the payload, or delete the
 * wallet's item while progress shows. onStop disposes both the shared disposables and the totals
 * subscription.
 */
package app.checkout;

import app.state.ScreenAction;
import app.state.ScreenState;
import combiners.Combiners;
import app.payment.UiCommand;
import app.di.AppComponent;
import app.data.Data;
import events.TransactionsEvent;
import io.reactivex.disposables.Disposable;
import messages.TransactionsMessage;
import model.DeviceId;
import app.orders.PresentedScreen;
import screens.TransactionsMessageFactory;
import app.data.source.TotalsSource;
import app.framework.Factory;
import app.sync2.SubscriptionTracker;
import app.entry.EventType;
import transactionsview.TransactionsView;
import app.mvp.Event;
import ui.ViewModelOwner;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TransactionsPresenter extends PresentedScreen<TransactionsView> {
    /**
     * Fixed filter choices sent with every SET_FILTER message, ANY first.
     */
    public final List<EventType> filters =
            Arrays.asList(EventType.ANY, EventType.TOP_UP, EventType.PAYMENT, EventType.FINE);
    /**
     * Kept apart from disposables because each filter change replaces it.
     */
    public Disposable subscription;
    public final DeviceId wallet;
    public SubscriptionTracker repository;

    // -------------------------------------------------------------------------------------------

    public TransactionsPresenter(Factory<ScreenState, ScreenAction> factory, DeviceId wallet) {
        super(factory);
        this.wallet = wallet;
        messageFactory = TransactionsMessageFactory.INSTANCE;
    }

    @Override
    public void bindData(Data dependencies) {
        AppComponent component = (AppComponent) dependencies;
        ViewModelOwner owner = component.host.viewModelOwner();
        Objects.requireNonNull(owner, "Cannot return null from a non-@Nullable component method");
        presenter = new TransactionsView(owner);
        repository = new SubscriptionTracker(component.transactionsSourceProvider.get());
    }

    @Override
    public void handleEvent(Event event) {
        // Branches on the enum ordinal, so the TransactionsEvent type order decides each branch.
        switch (((TransactionsEvent) event).type.ordinal()) {
            case 0:
                close();
                break;

            case 2:
                Disposable[] subscriptions = new Disposable[1];
                // The subscribe hook posts SHOW_PROGRESS, and doFinally runs after observeOn, so
                // it runs on MAIN.
                subscriptions[0] = ((TotalsSource) repository.target).deleteItem(wallet)
                        .doOnSubscribe(new TransactionListCallback(this, 1))
                        .observeOn(app.payment.AddCardPresenter.MAIN)
                        .doFinally(new UiCommand(this))
                        .subscribe();
                disposables.addAll(subscriptions);
                break;

            case 1:
                applyFilter((EventType) ((TransactionsEvent) event).payload);
        }
    }

    public final void applyFilter(EventType selected) {
        dispatch(messageFactory.apply(TransactionsMessage.Type.SET_FILTER, new TransactionsMessage.Filter(filters, selected)));
        // The old stream is disposed first so an earlier filter's totals cannot arrive after the
        // new ones.
        if (subscription != null) subscription.dispose();
        // combineLatest emits once both sources have emitted, then on each new value from either:
        // PAYMENT totals A and ANY totals B give Pair(A, B). With ANY selected, both sources load
        // the same totals.
        subscription = io.reactivex.Observable.combineLatest(
                ((TotalsSource) repository.target).loadMonthlyTotals(wallet, selected),
                ((TotalsSource) repository.target).loadMonthlyTotals(wallet, EventType.ANY),
                Combiners.TO_PAIR)
                .observeOn(app.payment.AddCardPresenter.MAIN)
                .subscribe(new TransactionListCallback(this, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start resets the filter to ANY and reloads.
        applyFilter(EventType.ANY);
    }

    @Override
    public void onStop() {
        disposables.dispose();
        // Disposed separately because this subscription is not held in disposables.
        if (subscription != null) subscription.dispose();
    }
}
