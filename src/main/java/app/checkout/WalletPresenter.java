/*
 * Drives the wallet screen: it keeps an action list for payment methods, tips and transactions,
 * opens related screens on request, and creates or selects a wallet. bindData fills in the data
 * sources. onAttach subscribes to them through WalletStateConsumer, whose callbacks update fields
 * here and call updateActions to resend the action list. Navigation requests go through
 * walletInteractor.requestCache, and each resulting subscription is kept in disposables. bindData
 * must run before onAttach, because onAttach dereferences sources that only bindData sets.
 */
package app.checkout;

import app.analytics.Analytics;
import app.state.ScreenAction;
import app.state.ScreenState;
import model.DeviceId;
import app.di.AppComponent;
import app.data.Data;
import app.dispatch.MessageMapper;
import app.events.WalletViewEvent;
import app.messages.WalletMessage;
import app.mvp.Event;
import ui.ViewModelOwner;
import orders.OrderEvent;
import app.orders.PresentedScreen;
import app.payments.BalanceSources;
import app.payments.PaymentMethodsProvider;
import app.payments.WalletsStream;
import app.rx.mapping.FunctionSwitch;
import app.rx.mapping.OfferQuery;
import app.framework.Factory;
import app.screens.PreferenceKeys;
import app.session.Company;
import app.settings2.FunctionDispatcher;
import app.tips.TipSettings;
import app.ui.factory.DetailPresenter;
import app.ui.factory.ResultHandler;
import app.ui.factory.ScreenFactory;
import app.ui.factory.ViewFactory;
import app.walletui.WalletViewModel;
import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WalletPresenter extends PresentedScreen<WalletViewModel> {
    public static int instanceCount;

    public DetailPresenter walletInteractor;
    public PaymentMethodsProvider paymentMethodsProvider;
    public BalanceSources balanceSources;
    /**
     * Starts empty; WalletStateConsumer kind 1 replaces it.
     */
    public Collection<DeviceId> availableWallets;
    /**
     * Filled by WalletStateConsumer kind 4 and read only when a wallet is created without a
     * payload.
     */
    public Collection<Company> companies;
    /**
     * Null means no wallet is chosen, which leaves the transactions action out.
     */
    public DeviceId selectedWallet;
    public TipSettings tipSettings;
    /**
     * Stays 0.0 until the tip stream emits.
     */
    public double tipAmount;
    public OfferQuery paymentRepository;
    public final boolean isModal;
    public WalletsStream tipsStream;
    /**
     * Set to the negation of the repository's enabled flag (kind 2). When it is true, the payments
     * action is shown even with no wallets.
     */
    public boolean tipsDisabled;

    public WalletPresenter(Factory<ScreenState, ScreenAction> factory, boolean modal) {
        super(factory);
        // Empty collections rather than null let updateActions and wallet creation run before the
        // streams emit.
        companies = Collections.emptyList();
        availableWallets = Collections.emptyList();
        isModal = modal;
        messageFactory = PreferenceKeys.WALLET_MESSAGES;
    }

    @Override
    public void handleEvent(Event event) {
        WalletViewEvent message = (WalletViewEvent) event;

        // The ordinal of WalletViewEvent.Type picks the branch. Ordinal 4 carries an ActionType
        // and switches again on its ordinal, ignoring ordinals it does not list.
        switch (((WalletViewEvent.Type) message.type).ordinal()) {
            case 4: {
                switch (((WalletMessage.ActionType) message.payload).ordinal()) {
                    case 0: {
                        Analytics.logEvent("Wallet_PaymentMethods");
                        // Each request builds a screen or view factory and a result handler by
                        // kind number, maps the result to a Completable and subscribes at once.
                        // The subscription goes into disposables.
                        disposables.addAll(new Disposable[]{walletInteractor.requestCache
                                .request(this, new ScreenFactory(walletInteractor, 4), new ResultHandler(walletInteractor, 7))
                                .flatMapCompletable(MessageMapper.RESULT_FUNCTION).subscribe()});
                        return;
                    }
                    case 1: {
                        Analytics.logEvent("Wallet_DefaultTip");
                        disposables.addAll(new Disposable[]{walletInteractor.requestCache
                                .request(this, new ScreenFactory(walletInteractor, 5), new ResultHandler(walletInteractor, 11))
                                .flatMapCompletable(MessageMapper.RESULT_FUNCTION).subscribe()});
                        return;
                    }
                    case 3: {
                        Analytics.logEvent("Wallet_TransactionsHistory");
                        // Passes the current selectedWallet, which may be null.
                        disposables.addAll(new Disposable[]{walletInteractor.requestCache
                                .request(this, new ViewFactory(
                                        walletInteractor,
                                        selectedWallet,
                                        2), new ResultHandler(walletInteractor, 10))
                                .flatMapCompletable(MessageMapper.RESULT_FUNCTION).subscribe()});
                        return;
                    }
                }
                return;
            }
            case 3: {
                disposables.addAll(new Disposable[]{walletInteractor.requestCache
                        .request(this, new ViewFactory(
                                walletInteractor,
                                (DeviceId) message.payload,
                                1), new ResultHandler(walletInteractor, 8))
                        .flatMapCompletable(MessageMapper.RESULT_FUNCTION).subscribe()});
                return;
            }
            case 2: {
                Analytics.logEvent("Wallet_CreateNew");

                DeviceId wallet = (DeviceId) message.payload;
                // Without a wallet, take the only company or ask to choose one
                if (wallet == null) {
                    // Exactly one company means its wallet is used. More than one logs the event,
                    // asks the view to pick a company and stops; for example, two companies send
                    // REQUEST_MERCHANT with both. Zero companies return silently, so no wallet is
                    // loaded.
                    int size = companies.size();
                    switch (size) {
                        case 1: {
                            wallet = companies.iterator().next().wallet;
                            break;
                        }
                        default: {
                            if (size > 1) {
                                Analytics.logEvent("Wallet_Create_ChooseCompany");
                                dispatch(messageFactory.apply(
                                        WalletMessage.Command.REQUEST_MERCHANT,
                                        companies));
                            }
                            return;
                        }
                    }
                }
                loadWallet(wallet);
                return;
            }
            case 0: {
                // Closing is the whole action for ordinal 0; the break leaves the switch with
                // nothing more to run.
                close();
                break;
            }
            case 1: {
                // An empty Optional clears the selection.
                selectedWallet = (DeviceId) ((Optional) message.payload).orElse(null);
                updateActions();
            }
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The back button is shown as a cross only when the screen is not modal.
        dispatch(messageFactory.apply(
                WalletMessage.Command.SET_BACK_AS_CROSS,
                !isModal));
        // The first render uses the initial fields. Since availableWallets is empty and
        // tipsDisabled is false, paymentRepository is not touched yet.
        updateActions();
        // Kinds 0 to 2 update tipAmount, availableWallets and tipsDisabled and redraw the actions.
        // Kind 3 combines the tips stream with the two balance sources, merged by
        // RideFunctions.COLLECTION_REMOVE, through FunctionSwitch.WALLETS_INFO. Kind 4 subscribes
        // to its own separate combination of the balance sources. Kind 5 takes only the first
        // tips-stream value that passes WALLET_FILTER.
        disposables.addAll(new Disposable[]{tipSettings.observeTip().subscribe(
                new WalletStateConsumer(
                        this,
                        0)),
                paymentMethodsProvider.observe().subscribe(
                        new WalletStateConsumer(
                                this,
                                1)),
                paymentRepository.observe().map(MessageMapper.ENABLED_FUNCTION).subscribe(
                        new WalletStateConsumer(this, 2)),

                io.reactivex.Observable
                        .combineLatest(
                                tipsStream.observe(),
                                io.reactivex.Observable.combineLatest(
                                        balanceSources.primary.observe(),
                                        balanceSources.secondary.observe(),
                                        RideFunctions.COLLECTION_REMOVE),
                                FunctionSwitch.WALLETS_INFO)
                        .subscribe(new WalletStateConsumer(this, 3)),

                io.reactivex.Observable.combineLatest(
                        balanceSources.primary.observe(),
                        balanceSources.secondary.observe(),
                        RideFunctions.COLLECTION_REMOVE)
                        .subscribe(new WalletStateConsumer(this, 4)),

                tipsStream.observe().filter(FunctionDispatcher.WALLET_FILTER).take(1L).map(MessageMapper.WALLET_FUNCTION)
                        .subscribe(new WalletStateConsumer(this, 5))});
    }

    @Override
    public void bindData(Data component) {
        AppComponent source = ((AppComponent) component);
        ViewModelOwner viewContext = source.host.viewModelOwner();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        presenter = new WalletViewModel(viewContext);
        paymentMethodsProvider = source.paymentMethodsProvider();
        OfferQuery offerQuery = source.dataModule.offerQuery();
        Objects.requireNonNull(offerQuery, "Cannot return null from a non-@Nullable component method");
        paymentRepository = offerQuery;
        tipsStream = source.walletsStream();
        balanceSources = source.balanceSources();
        tipSettings = source.tipSettings();
        // The interactor from walletNavigator serves every navigation request this screen makes.
        walletInteractor = source.walletNavigator.get();
    }

    public final void loadWallet(DeviceId wallet) {
        // The result of view kind 3 is mapped through JOB_TO_TRIP_ID and handed to consumer kind
        // 6, which stores the wallet and sends SELECT_WALLET.
        disposables.addAll(new Disposable[]{walletInteractor.requestCache
                .request(this, new ViewFactory(
                        walletInteractor,
                        wallet,
                        3), new ResultHandler(walletInteractor, 19))
                .flatMap(ResultMapper.JOB_TO_TRIP_ID)
                .subscribe(new WalletStateConsumer(
                        this,
                        6))});
    }

    public final void updateActions() {
        final List<WalletMessage.ActionItem> items = new ArrayList<>();
        // Payments appear when wallets exist or tips are disabled. The label is null when the
        // repository returns no method.
        if (!availableWallets.isEmpty() || tipsDisabled) {
            final OrderEvent paymentMethod = paymentRepository.getPaymentMethod(availableWallets);
            final String paymentMethodName = paymentMethod != null ? paymentMethod.getName() : null;
            items.add(new WalletMessage.ActionItem(
                    WalletMessage.ActionType.PAYMENTS,
                    paymentMethodName));
        }
        // The tips action is always present. For example, with no wallets, tips enabled and
        // nothing selected, it is the only item.
        items.add(new WalletMessage.ActionItem(WalletMessage.ActionType.TIPS, tipAmount));
        if (selectedWallet != null) {
            items.add(new WalletMessage.ActionItem(WalletMessage.ActionType.TRANSACTIONS, null));
        }
        // Sends the whole list each time, so the view replaces its actions rather than patching
        // them.
        dispatch(messageFactory.apply(WalletMessage.Command.SET_ACTIONS, items));
    }
}
