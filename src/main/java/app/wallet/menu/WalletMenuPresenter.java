/*
 * Drives the wallet side menu on the home screen. The constructor gathers repositories and
 * preferences from the app component. onStart, run once through asChild, sets up the form fields,
 * installs MenuItemsCombiner as the list binder and subscribes MenuActionConsumer instances to
 * clicks and data streams. Those consumers write back into this class's public fields and call
 * refreshPhoneFields. setMenuView attaches or detaches the actual view, and getState rebuilds the
 * menu state on each call and updates anonymous.
 */
package app.wallet.menu;

import account.CardRepository;
import account.OfferSource;
import account.WalletStatus;

import app.checkout.RideFunctions;
import app.dispatch.EventConsumer2;
import app.dispatch.MappingFunction;
import app.items.FormPresenter;
import app.items.ItemListView;
import app.orders.PresentedScreen;
import app.orders.StateMapper;
import app.rx.mapping.OfferQuery;
import app.screens.OrderViewModel;
import app.ui.factory.DetailPresenter;

import base.ScreenState;

import app.framework.Factory;

import app.di.AppComponent;

import events.PaymentResultEvent;

import filters.EventFilters;

import forms.AvatarField;

import image.TextImage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.Objects;

import model.Message;

import phone.Phone;
import phone.PhoneNumbers;

import prefs.WalletPreferences;

import screen.AppEnvironment;
import screen.MenuScreen;
import screen.ScreenEvent;

import status.StatusHolder;

import storage.KeyValueStore;

import text.StringConcat;

import util.Strings;

import widget.ListWidget;
import widget.Widget;

public class WalletMenuPresenter extends OrderViewModel<MenuScreen, ScreenEvent, ItemListView> implements forms.FormHost<ItemListView> {
    public StatusHolder statusHolder;
    public final PresentedScreen<?> lifecycle;
    public final FormPresenter views;
    /**
     * Latest referral code from the state stream; null until that stream first emits.
     */
    public String referralCode;
    /**
     * Created in onStart and null before it; MenuItemsCombiner.bind reads it.
     */
    public ConfigHolder holder;
    /**
     * Set by MenuActionConsumer kind 4 to whether the card repository is enabled or the wallet is
     * active; it gates the onboarding step when the wallet item is clicked.
     */
    public boolean onboardingPending;
    public OfferQuery offerQuery;
    public DetailPresenter interactor;
    public OfferSource offerSource;
    public CardRepository cardRepository;
    public WalletStatus walletStatus;
    public WalletPreferences preferences;
    public final AppEnvironment environment;
    public final PhoneNumbers phoneNumbers;
    /** No profile has been saved yet (set on each read of the state). */
    public boolean anonymous;
    /** Started as the home screen's child (asChild). */
    public boolean started;

    public WalletMenuPresenter(Factory<MenuScreen, ScreenEvent> ctx, PresentedScreen<?> lifecycle) {
        super(ctx);
        AppComponent component = (AppComponent) getState().component;
        statusHolder = component.statusHolder();
        OfferQuery query = component.accountModule.offerQuery();
        // Construction fails at once if the component returns null for either of these
        // dependencies.
        Objects.requireNonNull(query, "Cannot return null from a non-@Nullable component method");
        offerQuery = query;
        offerSource = component.offerSource();
        interactor = component.navigatorProvider.get();
        cardRepository = component.cardRepository();
        walletStatus = component.walletStatus();
        KeyValueStore storage = component.storageModule.storage();
        Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable component method");
        // The onboarding key that the menu checks and observes is read from this preferences
        // store.
        preferences = new WalletPreferences(storage);
        this.lifecycle = lifecycle;
        environment = getState().environment;
        phoneNumbers = services.phoneNumbers();
        views = new FormPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ScreenState state = getState();
        Message profile = getState().profile;

        AvatarField icon = views.titleField;
        icon.image.set(services.images.get("AVATAR_PLACEHOLDER"));
        // The name and phone are shown by refreshPhoneFields (below), which handles a missing profile.
        views.subtitleField.setVisible(false);

        // Created before the binder below, because binding rows reads holder.settings.
        holder =  new ConfigHolder(environment);

        views.statusField.binder = new MenuItemsCombiner(this, 1);

        Widget listView = views.statusField.view;
        // An already bound list is refreshed so that it uses the new binder.
        if (listView != null) {
            ((ListWidget) listView).refresh();
        }
        // Title clicks pass through EventConsumer2.CLICK_FILTER as a side step before kind 5; list
        // clicks go to kind 6, which handles item keys.
        disposables.addAll(new Disposable[] {views.titleField.clicks.doOnNext(EventConsumer2.CLICK_FILTER).subscribe(new MenuActionConsumer(this, 5)),
                views.statusField.clicks.subscribe(new MenuActionConsumer(this, 6))});
        // Fills the name and phone at once, before the change streams below first emit.
        refreshPhoneFields();

        // combineLatest emits only after every source has emitted once. The four startWith
        // defaults count as emitted from the start, so the first list waits only for the card,
        // wallet, offers and onboarding-key sources. Each later value rebuilds the whole list.
        disposables.addAll(new Disposable[] {
        Observable.combineLatest(cardRepository.isEnabled(), walletStatus.isActive(),
                cardRepository.selectedCard().startWith(Optional.empty()),
                this.offerQuery.activeOrders().map(ActionMapper.NON_EMPTY).startWith(Boolean.FALSE),
                Observable.merge(this.offerQuery.events.created(), this.offerQuery.events.updated()).filter(EventFilters.RELEVANT).map(MappingFunction.TO_SIGNAL).startWith(PaymentResultEvent.INSTANCE),
                offerSource.offers(),
                state.referralCode.map(StateMapper.TO_OPTIONAL).toObservable().startWith(Optional.empty()),
                preferences.store.observe("ONBOARDING_WALLET_KEY").map(ActionMapper.IS_PRESENT),
                new MenuItemsCombiner(this, 0))
                .subscribe(new MenuActionConsumer(this, 0)),

        state.referralCode.subscribe(new MenuActionConsumer(this, 1)),
        state.profileChanges.subscribe(new MenuActionConsumer(this, 2)),
        state.phoneChanges.subscribe(new MenuActionConsumer(this, 3)),
        Observable.combineLatest(cardRepository.isEnabled(), walletStatus.isActive(), RideFunctions.LOGICAL_OR).subscribe(new MenuActionConsumer(this, 4))
        });
    }

    public final void refreshPhoneFields() {
        // Calling getState here also refreshes anonymous, so the check below sees the current
        // state.
        Message profile = getState().profile;
        if (profile == null || anonymous) {
            views.titleField.value.set(null);
            views.iconField.value.set(null);
        } else {
            views.titleField.value.set(TextImage.of(profile.displayName));
            views.iconField.value.set(formatPhone(profile.phone));
        }
    }

    public final String formatPhone(String number) {
        // A number that cannot be parsed is reported through logger and returned unchanged instead
        // of stopping the refresh.
        Phone phone = phoneNumbers.parse(number);
        if (phone == null)  {
            logger.report(new RuntimeException(StringConcat.join("Can't create Phone object from international phone: ", number)));
            return number;
        } else {
            return Strings.toDisplayText(phone.formatted());
        }

    }

    /** The app state as the menu reads it (screen.MenuScreen over app.state.AppState). */
    @Override
    @SuppressWarnings("rawtypes")
    public MenuScreen getState() {
        // A new MenuScreen is built from the factory's current AppState on each call, so callers
        // that need one consistent snapshot should keep the result.
        MenuScreen state = new MenuScreen((app.state.AppState) ((Factory) context).state);
        anonymous = state.anonymous;
        return state;
    }

    /** The menu has no view presenter of its own: it binds its fields into the side menu view. */
    @Override
    public app.mvp.Presenter<ItemListView, ? extends app.mvp.Model, ? extends app.mvp.Event> createPresenter(app.mvp.Context context) {
        return null;
    }

    /** The menu as the home screen's child: started once. */
    public WalletMenuPresenter asChild() {
        // The flag makes repeated calls return this presenter without subscribing everything a
        // second time.
        if (!started) {
            started = true;
            onStart();
        }
        return this;
    }

    /** Shows the menu in the home screen's side menu panel (null: the panel went). */
    public void setMenuView(app.menu.SideMenuView menuView) {
        // A null view unbinds the fields and leaves the panel untouched.
        if (menuView == null) {
            views.bind(null);
            return;
        }
        binding.BoundView view = new binding.BoundView(menuView.getContext(), ItemListView.class);
        // The panel is cleared first, so afterwards it holds only the menu view.
        menuView.removeAllViews();
        menuView.addView(view);
        views.bind(view.contractView);
    }
}
