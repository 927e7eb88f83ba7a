/*
 * Drives a payment-method picker screen. The constructor derives the allowed methods from route
 * arguments, bindData pulls collaborators from the app component, and onStart subscribes to result
 * and selection streams before drawing the options. Each stream feeds back through
 * PaymentResultConsumer or PaymentTask, which call refreshMethods to redraw or selectPaymentMethod
 * to store and dispatch a choice. View events reach handleEvent, whose action type decides between
 * closing, card flows, a tag removal, a wallet check or an immediate cash or terminal pick.
 * paymentRepo, sessionStore, cardSource and walletSource are assigned in bindData, so it must run
 * before onStart or handleEvent uses them.
 */
package app.payment.checkout;

import static model.PaymentMethod.CASH;
import static model.PaymentMethod.CREDIT_CARD;
import static model.PaymentMethod.TERMINAL;
import static model.PaymentMethod.WALLET;
import static view.PaymentMethodsView.Property.ALLOW_ADD_CARD;
import static view.PaymentMethodsView.Property.SHOW_PAYMENTS;
import static view.PaymentMethodsView.Property.SHOW_PROGRESS;

import actions.PaymentMethodAction;

import analytics.Analytics;

import settings.SessionStore;

import base.ErrorConsumer;
import app.screens.PreferenceKeys;

import data.ServiceProfile;

import detail.DetailCallback;
import app.ui.factory.DetailPresenter;
import app.ui.factory.ListTransitionFactory;

import app.data.Data;
import app.di.AppComponent;

import app.dispatch.Mapper;
import dispatch.SelectionCallback;

import filters.OptionFilter;

import app.framework.Factory;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;



import items.ItemMatcher;
import items.ItemRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.checkout.ResultMapper;

import app.rx.mapping.DispatchFunction;
import app.rx.mapping.FunctionSwitch;
import app.rx.mapping.OfferLookup;

import model.DeviceId;
import model.PaymentMethod;
import model.PaymentMethodChange;

import app.state.ScreenState;
import app.state.ScreenAction;

import orders.OrderEvent;

import payment.PaymentPresenter;



import routes.RouteArgs;

import app.sync.RouteModel;

import app.orders.PresentedScreen;
import app.orders.StateMapper;

import settings.PaymentSettings;

import state.DiffCallback;

import app.mvp.Event;
import ui.ViewModelOwner;

import util.CollectionUtils;

import view.PaymentMethodsView;

import wallet.WalletState;

/**
 * Makes a selection and gives a selected payment method back
 */
public class PaymentMethodPresenter extends PresentedScreen<PaymentPresenter> {
    
    /**
     * Wallet state whose status and account-presence streams are combined in handleEvent case 5 to
     * produce the value that decides the wallet flow.
     */
    public WalletState cardSource;
    /**
     * Offer lookup used for offer groups, tag matching against cardIds, removals and accepted
     * addresses; its repository results trigger redraws when credit cards are allowed.
     */
    public OfferLookup paymentRepo;
    /**
     * Detail presenter whose request cache starts the card-list transition in handleEvent case 2.
     */
    public DetailPresenter walletSource;
    /**
     * Holds the payment settings where selectPaymentMethod records the current and previous method
     * tags.
     */
    public SessionStore sessionStore;
    /**
     * Route model that supplies the constructor's arguments, the selection updates stream and the
     * dispatch target for each choice.
     */
    public final RouteModel config;
    /**
     * Card ids from the route; when null, refreshMethods draws no credit card entries.
     */
    public final List<DeviceId> cardIds;
    /**
     * Union of the methods from matching profiles, in HashSet iteration order; null when there is
     * no item ref, no profiles or no accepted match, which makes onStart close the screen.
     */
    public final List<PaymentMethod> allowedMethods;
    /**
     * Set by the selection stream to the sole allowed method when exactly one is given, otherwise
     * null; decides which option is drawn as selected.
     */
    public PaymentMethod selectedMethod;
    /**
     * Offer tag stored by handleEvent case 3 and read by the removal in case 4 and by PaymentTask
     * afterwards.
     */
    public String selectedTag;
    
    public PaymentMethodPresenter(Factory<ScreenState, ScreenAction> container, RouteModel config) {
        super(container);
        this.config = config;
        ItemRef itemRef = RouteArgs.itemRef(config).orElse(null);
        List<ServiceProfile> profiles = RouteArgs.serviceData(config).profiles();
        List<PaymentMethod> methods = null;
        // Methods are gathered only when both an item ref and profiles exist. Each profile that
        // matches the item's service id and region and passes the option filter adds all its
        // methods, and the set drops duplicates. For example, profiles offering {CASH,
        // CREDIT_CARD} and {CASH} yield two methods.
        if ((itemRef != null) && (profiles != null)) {
            boolean filterEnabled = RouteArgs.isFilterEnabled(config);
            HashSet<PaymentMethod> set = new HashSet<>();
            for (ServiceProfile itemProfile : profiles) {
                if (ItemMatcher.matches(itemProfile, itemRef.serviceId, itemRef.region)) {
                    OptionFilter filter = new OptionFilter();
                    filter.setOption(itemProfile);
                    if (filter.accepts(filterEnabled)) {
                        set.addAll(itemProfile.paymentMethods);
                    }
                }
            }
            // An empty set leaves methods null rather than an empty list, so onStart treats no
            // accepted method like missing input.
            if (!set.isEmpty()) {
                methods = new ArrayList<>(set);
            }
        }
        allowedMethods = methods;
        cardIds = RouteArgs.cardIds(config);
        // Every render call in onStart, refreshMethods and the helpers builds its properties
        // through this mapper.
        propertyMapper = PreferenceKeys.DEFAULT;
    }
    
    @Override
    public void bindData(Data component) {
        AppComponent appComponent = (AppComponent) component;
        ViewModelOwner owner = appComponent.host.viewModelOwner();
        // Fails at once with a NullPointerException when the host gives no view model owner,
        // instead of building a presenter around null.
        Objects.requireNonNull(owner, "Cannot return null from a non-@Nullable component method");
        presenter = new PaymentPresenter(owner);
        OfferLookup lookup = appComponent.offersModule.offerLookup();
        Objects.requireNonNull(lookup, "Cannot return null from a non-@Nullable component method");
        paymentRepo = lookup;
        sessionStore = appComponent.sessionStore();
        cardSource = appComponent.walletState();
        walletSource = appComponent.detailPresenterProvider.get();
    }
    
    @Override
    public void handleEvent(Event action) {
        PaymentMethodAction event = (PaymentMethodAction) action;
        PaymentMethod method;
        // Branches on the enum ordinal, so reordering the action types changes which branch runs.
        // Types 0 and 1 both close, 6 and 7 break out to select cash or terminal, and any other
        // type is ignored.
        switch (((PaymentMethodAction.Type) event.type).ordinal()) {
        case 0:
        case 1:
            close();
            return;
        case 2:
            // Starts the card-list transition for cardIds. The resulting order event reaches
            // PaymentResultConsumer kind 2, which selects CREDIT_CARD with the addresses accepted
            // for that event's tag.
            disposableList.addAll(new Disposable[]{
                walletSource.requestCache.request(this,
                    new ListTransitionFactory(walletSource, cardIds, 2),
                    new DetailCallback(walletSource, 24)
                ).flatMap(StateMapper.WRAP_HISTORY_2).subscribe(
                    new PaymentResultConsumer(this, 2))
            });
            return;
        case 3:
            // Only remembers the tag and shows progress; the removal itself waits for case 4,
            // which reads this tag.
            selectedTag = (String) event.payload;
            render(propertyMapper.apply(SHOW_PROGRESS, true));
            return;
        case 4: {
            // Removes matches for the stored tag. doFinally with PaymentTask kind 1 hides progress
            // whether the removal completes, fails or is disposed. On success, kind 2 selects
            // CREDIT_CARD with the tag's accepted addresses, and errors go to the error consumer.
            Completable removal = paymentRepo.removeMatching(selectedTag, cardIds);
            Completable removalWithProgress = removal.doFinally(
                new PaymentTask(this, 1));
            disposableList.addAll(new Disposable[]{
                removalWithProgress.subscribe(
                    new PaymentTask(this, 2),
                    new ErrorConsumer(logger, 27))
            });
            return;
        }
        case 5: {
            // Stores WALLET first. Because selectPaymentMethod does not close for WALLET, the
            // screen stays open until the Completable built from the check below completes and
            // PaymentTask kind 0 finishes it.
            selectPaymentMethod(WALLET, null);
            Observable walletUpdates = Observable.combineLatest(
                cardSource.observeStatus(),
                cardSource.observeAccounts().map(ResultMapper.IS_PRESENT),
                FunctionSwitch.WALLET_USABLE);
            // first combined value, or false when the source ends without one
            disposableList.addAll(new Disposable[]{
                walletUpdates.elementAt(0L, Boolean.FALSE)
                    .flatMapCompletable(new DispatchFunction(this))
                    .subscribe(new PaymentTask(this, 0))
            });
            return;
        }
        case 6:
            method = CASH;
            break;
        case 7:
            method = TERMINAL;
            break;
        default:
            return;
        }
        selectPaymentMethod(method, null);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Adding a card is allowed only when the route supplied card ids.
        render(propertyMapper.apply(ALLOW_ADD_CARD, CollectionUtils.isNotEmpty(cardIds)));
        // A missing method list is logged as an error and ends the screen before any subscription,
        // because refreshMethods calls contains on it.
        if (allowedMethods == null) {
            logger.error(new NullPointerException("Finishing a select payment method screen with allowedPaymentMethods = null"));
            close();
            return;
        }
        // Offer results only affect the credit card entries, so this redraw subscription is made
        // only when CREDIT_CARD is allowed.
        if (allowedMethods.contains(CREDIT_CARD)) {
            disposableList.addAll(new Disposable[]{
                paymentRepo.repository.observeResults().map(Mapper.TO_PAYMENT_RESULT_EVENT).subscribe(
                    new PaymentResultConsumer(this, 0))
            });
        }
        // Selection updates go to PaymentResultConsumer kind 1, which sets selectedMethod and
        // redraws.
        disposableList.addAll(new Disposable[]{((DiffCallback) config.selection).updates.subscribe(new PaymentResultConsumer(this, 1))});
        // Initial draw; later draws come from the subscriptions above.
        refreshMethods();
    }
    
    /**
     * Tracks the change, moves the previously stored method's tag to the second slot and stores
     * the new tag, then dispatches the choice with any candidate cards. For example, going from
     * CASH to TERMINAL stores CASH as the second method and closes the screen. method must be
     * non-null because its tag is read.
     */
    public final void selectPaymentMethod(PaymentMethod method, Collection<DeviceId> candidateCards) {
        Analytics.track("Order_PaymentMethodChange", new PaymentMethodChange(method));
        PaymentSettings paymentSettings = sessionStore.paymentSettings;
        PaymentMethod currentMethod = paymentSettings.getPaymentMethod("paymentMethodTag");
        // With no current method, the second slot keeps whatever it held before.
        if (currentMethod != null) {
            paymentSettings.storage.put("secondPaymentMethodTag", currentMethod.tag);
        }
        paymentSettings.storage.put("paymentMethodTag", method.tag);
        config.dispatch(new SelectionCallback(this, candidateCards, method));
        // Card and wallet choices leave the screen open; for WALLET, handleEvent case 5 finishes
        // it later.
        if (!(method.equals(CREDIT_CARD) || method.equals(WALLET))) {
            close();
        }
    }
    
    /**
     * Rebuilds the whole option list in a fixed order: credit card entries, then terminal, cash
     * and wallet, each only if allowed. Needs allowedMethods to be non-null.
     */
    public final void refreshMethods() {
        PaymentMethod method = CREDIT_CARD;
        ArrayList<PaymentMethodsView.Option> options = new ArrayList<>();
        // Credit card entries need cardIds; when there are no offer groups, one plain entry stands
        // for the method.
        if (allowedMethods.contains(method) && (cardIds != null)) {
            Collection<Collection<OrderEvent>> offerGroupsById = paymentRepo.getOfferGroups();
            if (offerGroupsById.isEmpty()) {
                options.add(new PaymentMethodsView.Option(method, (selectedMethod == method), null, false));
            } else {
                // Adds one entry per offer group, described by the group's first event. A group
                // whose tag matches no card is drawn disabled. An entry is marked selected only
                // when it is enabled, CREDIT_CARD is the selected method and the tag has an active
                // match. For example, two groups where only the second matches give a disabled
                // entry, then an enabled one.
                for (Collection<OrderEvent> offerGroup : offerGroupsById) {
                    // Assumes each group is non-empty, since next() on an empty group throws
                    // NoSuchElementException.
                    OrderEvent offerEvent = offerGroup.iterator().next();
                    String offerTag = offerEvent.getTag();
                    boolean enable = (paymentRepo.findMatching(offerTag, cardIds) != null);
                    options.add(new PaymentMethodsView.Option(method,
                        (enable && selectedMethod == method && paymentRepo.hasActiveMatch(offerTag, cardIds)),
                        offerEvent, !enable)
                    );
                }
            }
        }
        
        method = TERMINAL;
        if (allowedMethods.contains(method)) {
            options.add(new PaymentMethodsView.Option(method, (selectedMethod == method), null, false));
        }
        
        method = CASH;
        if (allowedMethods.contains(method)) {
            options.add(new PaymentMethodsView.Option(method, (selectedMethod == method), null, false));
        }
        
        method = WALLET;
        if (allowedMethods.contains(method)) {
            options.add(new PaymentMethodsView.Option(method, (selectedMethod == method), null, false));
        }
        render(propertyMapper.apply(SHOW_PAYMENTS, options));
    }
}
