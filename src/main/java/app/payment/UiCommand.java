/*
 * Bundles many small RxJava Action callbacks into one class. Each constructor takes one target
 * type and fixes kind, and run switches on kind to cast target back and act on it. Most kinds
 * clear a stored subscription, hide a progress indicator or dispatch a view command. The cache
 * kinds empty their store and notify subscribers, and kind 29 starts a cloud sync. The constructor
 * picks kind from the argument's static type, so a new case needs both a constructor and a branch
 * with the same number.
 */
package app.payment;

import analytics.Analytics;

import anim.Transition;

import app.account.DeleteProfilePresenter;
import app.account.VerificationPresenter;
import app.checkout.CardPaymentPresenter;
import app.checkout.CouponActivationPresenter;
import app.checkout.CouponPresenter;
import app.checkout.OrderDetailsPresenter;
import app.checkout.PaymentAmountPresenter;
import app.checkout.PlacesPresenter;
import app.checkout.ProfileEditPresenter;
import app.checkout.StopsPresenter;
import app.checkout.TransactionsPresenter;
import app.payment.api.CachedListApi;
import app.sync2.SyncCoordinator;
import app.wallet.menu.WalletMenuPresenter;

import cache.KeyedCache;
import cache.ListCache;
import cache.MapCache;
import cache.PendingKeyCache;
import cache.ValueCache;

import model.DeviceId;

import editing.EditFormPresenter;

import format.TagFormatter;

import forms.FormController;
import forms.FormScreen;

import gateway.GatewayController;

import io.reactivex.functions.Action;

import java.util.Optional;

import java.util.Iterator;

import navigation.Navigator;

import order.CreateOrderPresenter;

import presenter.route.RoutePresenter;

import tags.OrderTags;

import topup.TopUpConfirmPresenter;
import topup.TopUpPresenter;

import transitions.PageController;
import transitions.PageState;

import ui.ViewCommand;

import app.ui.messages.WalletMessage;
import uicommands.CouponCommand;
import app.action.ProfileCommand;
import uicommands.EditFormCommand;
import uicommands.PlacesCommand;
import uicommands.StopsCommand;
import uicommands.TransactionsCommand;

import util.CollectionHelper;

public final class UiCommand implements Action {
    /**
     * Chooses the branch in run; only the constructors below set it, to a value from 0 to 29.
     */
    public final int kind;
    /**
     * The object acted on; the constructors guarantee its runtime type matches the cast in the
     * branch for kind.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 only drops the reference to the card info subscription; nothing is disposed
            // here.
            case 0:
                ((AddCardPresenter)this.target).cardInfoSubscription = null;
                return;
            case 1:
                // Kind 1 targets a nested CardSubscription: it clears the disposable and turns
                // progress off on the enclosing presenter, reached through outer.
                AddCardPresenter.CardSubscription cardSubscription = (AddCardPresenter.CardSubscription)this.target;
                cardSubscription.disposable = null;
                cardSubscription.outer.setProgress(false);
                return;
            // Kinds 2 to 4 only null out the target's subscription field.
            case 2:
                ((GatewayController)this.target).subscription = null;
                return;
            case 3:
                ((TopUpPresenter)this.target).subscription = null;
                return;
            case 4:
                ((TopUpConfirmPresenter)this.target).subscription = null;
                return;
            // Kinds 5 to 7 hide a progress indicator by sending SHOW_PROGRESS with false. Kinds 5
            // and 6 build the command through messageFactory, while kind 7 constructs a
            // CouponCommand directly.
            case 5:
                CouponActivationPresenter couponActivationPresenter = (CouponActivationPresenter)this.target;
                couponActivationPresenter.dispatch(couponActivationPresenter.messageFactory.apply(WalletMessage.Type.SHOW_PROGRESS, false));
                return;
            case 6:
                TransactionsPresenter transactionsPresenter = (TransactionsPresenter)this.target;
                transactionsPresenter.dispatch((ViewCommand)transactionsPresenter.messageFactory.apply(TransactionsCommand.Type.SHOW_PROGRESS, false));
                return;
            case 7:
                ((CouponPresenter)this.target).dispatch(new CouponCommand(CouponCommand.Type.SHOW_PROGRESS, false));
                return;
            // Kinds 8 and 16 both hand control to the presenter's onRequestFinished.
            case 8:
                ((PaymentAmountPresenter)this.target).onRequestFinished();
                return;
            // Kinds 9 and 10 dispatch a one-off swipe demo command, for stops and for places
            // respectively.
            case 9:
                ((StopsPresenter)this.target).dispatch(new StopsCommand(StopsCommand.Type.SHOW_STOPS_SWIPE_DEMO));
                return;
            case 10:
                PlacesPresenter placesPresenter = (PlacesPresenter)this.target;
                placesPresenter.dispatch((ViewCommand)placesPresenter.messageFactory.apply(PlacesCommand.Type.SHOW_PLACES_SWIPE_DEMO, null));
                return;
            case 11:
                // Kind 11 clears the subscription first, so updateProgress runs with it already
                // null.
                OrderDetailsPresenter orderDetailsPresenter = (OrderDetailsPresenter)this.target;
                orderDetailsPresenter.subscription = null;
                orderDetailsPresenter.updateProgress();
                return;
            // Kinds 12 and 13 switch off the processing or progress view.
            case 12:
                ((CardPaymentPresenter)this.target).showProcessing(false);
                return;
            case 13:
                ((ProfileEditPresenter)this.target).setProgressVisible(false);
                return;
            case 14:
                // Kind 14 checks the order's tags. If they contain ORDER_DETAILS_ERROR, it reports
                // an UnknownError listing the formatted tags and leaves orderCreated unchanged;
                // otherwise it sets orderCreated to Optional.of(true).
                CreateOrderPresenter createOrderPresenter = (CreateOrderPresenter)this.target;
                if (CollectionHelper.contains(createOrderPresenter.tags, OrderTags.ORDER_DETAILS_ERROR)) {
                    createOrderPresenter.logger.report(new UnknownError("Order details error on create order command. Tags:\n " + TagFormatter.format(createOrderPresenter.tags)));
                    return;
                } else {
                    createOrderPresenter.state.orderCreated.set(Optional.of(true));
                    return;
                }
            case 15:
                // Kind 15 targets a nested Request: loading is switched off on the outer presenter
                // before the request is completed.
                CreateOrderPresenter.Request request = (CreateOrderPresenter.Request)this.target;
                CreateOrderPresenter.setLoading(request.outer, false);
                request.complete();
                return;
            case 16:
                ((VerificationPresenter)this.target).onRequestFinished();
                return;
            case 17:
                // Kind 17 clears the delete subscription, then hides progress through a
                // SHOW_PROGRESS command with false.
                DeleteProfilePresenter deleteProfilePresenter = (DeleteProfilePresenter)this.target;
                deleteProfilePresenter.deleteSubscription = null;
                deleteProfilePresenter.dispatch(deleteProfilePresenter.messageFactory.apply(ProfileCommand.Kind.SHOW_PROGRESS, false));
                return;
            case 18:
                // Kind 18 first re-enables saving, then validates the fields with false as the
                // second argument. Only a passing validation finishes the screen through its
                // navigator, and in that case the presenter must also be a FormScreen.Form or the
                // cast throws ClassCastException.
                EditFormPresenter editFormPresenter = (EditFormPresenter)this.target;
                editFormPresenter.dispatch(editFormPresenter.commandFactory.apply(EditFormCommand.Type.ENABLE_SAVE, true));
                if (editFormPresenter.validator.validate(editFormPresenter.fields, false)) {
                    Navigator navigator = ((FormScreen.Form)editFormPresenter).outer;
                    navigator.finish();
                    return;
                }
                return;
            // Kind 19 marks the route screen as no longer loading.
            case 19:
                ((presenter.route.RouteScreen)this.target).loading = false;
                return;
            case 20:
                // Kind 20 tracks the wallet onboarding event and stores the string "true" under
                // ONBOARDING_WALLET_KEY in the preference storage.
                WalletMenuPresenter walletMenuPresenter = (WalletMenuPresenter)this.target;
                Analytics.trackEvent("Wallet_Onboarding");
                walletMenuPresenter.preferences.storage.put("ONBOARDING_WALLET_KEY", String.valueOf(true));
                return;
            case 21:
                // Kinds 21 to 23 empty the cache's items and only then publish, so whatever
                // publish emits reflects the emptied store.
                ListCache listCache = (ListCache)this.target;
                listCache.items.clear();
                listCache.publish();
                return;
            case 22:
                KeyedCache keyedCache = (KeyedCache)this.target;
                keyedCache.items.clear();
                keyedCache.publish();
                return;
            case 23:
                ValueCache valueCache = (ValueCache)this.target;
                valueCache.items.clear();
                valueCache.publish();
                return;
            case 24:
                // Kind 24 emits every pending key on removals before clearing the map; clearing
                // first would leave no keys to emit.
                PendingKeyCache pendingKeyCache = (PendingKeyCache)this.target;
                Iterator<DeviceId> it = pendingKeyCache.pending.keySet().iterator();
                while (it.hasNext()) {
                    pendingKeyCache.removals.onNext(it.next());
                }
                pendingKeyCache.pending.clear();
                return;
            case 25:
                MapCache mapCache = (MapCache)this.target;
                // Kind 25 clears entries before emitting their values, so subscribers receive the
                // values of the cleared map.
                mapCache.entries.clear();
                mapCache.updates.onNext(mapCache.entries.values());
                return;
            case 26:
                // Kind 26 clears the subscription, hides the view's progress and then calls
                // onFinished, in that order.
                FormController formController = (FormController)this.target;
                formController.subscription = null;
                formController.getView().hideProgress();
                formController.onFinished();
                return;
            case 27:
                // Kind 27 sets the transition direction on the page state to LEFT_TO_RIGHT before
                // refreshing the view.
                PageController pageController = (PageController)this.target;
                ((PageState)pageController.state).direction = Transition.Direction.LEFT_TO_RIGHT;
                pageController.getView().refresh();
                return;
            // Kind 28 clears the cached list API.
            case 28:
                ((CachedListApi)this.target).clear();
                return;
            default:
                // Among the constructors, only the SyncCoordinator one leads here, with kind 29.
                // It starts a cloud sync and adds the resulting disposable to the coordinator's
                // disposables.
                SyncCoordinator syncCoordinator = (SyncCoordinator)this.target;
                syncCoordinator.disposables.add(syncCoordinator.cloud.sync().subscribe());
                return;
        }
    }

    /**
     * Java picks the overload from the argument's static type, so a reference typed only as Object
     * matches no constructor and doesn't compile.
     */
    public UiCommand(StopsPresenter target) {
        this.kind = 9;
        this.target = target;
    }

    public UiCommand(PlacesPresenter target) {
        this.kind = 10;
        this.target = target;
    }

    public UiCommand(CouponActivationPresenter target) {
        this.kind = 5;
        this.target = target;
    }

    public UiCommand(TransactionsPresenter target) {
        this.kind = 6;
        this.target = target;
    }

    public UiCommand(OrderDetailsPresenter target) {
        this.kind = 11;
        this.target = target;
    }

    public UiCommand(CouponPresenter target) {
        this.kind = 7;
        this.target = target;
    }

    public UiCommand(CardPaymentPresenter target) {
        this.kind = 12;
        this.target = target;
    }

    public UiCommand(PaymentAmountPresenter target) {
        this.kind = 8;
        this.target = target;
    }

    public UiCommand(ProfileEditPresenter target) {
        this.kind = 13;
        this.target = target;
    }

    public UiCommand(ListCache target) {
        this.kind = 21;
        this.target = target;
    }

    public UiCommand(KeyedCache target) {
        this.kind = 22;
        this.target = target;
    }

    public UiCommand(ValueCache target) {
        this.kind = 23;
        this.target = target;
    }

    public UiCommand(PendingKeyCache target) {
        this.kind = 24;
        this.target = target;
    }

    public UiCommand(MapCache target) {
        this.kind = 25;
        this.target = target;
    }

    public UiCommand(CreateOrderPresenter.Request target) {
        this.kind = 15;
        this.target = target;
    }

    public UiCommand(CreateOrderPresenter target) {
        this.kind = 14;
        this.target = target;
    }

    public UiCommand(VerificationPresenter target) {
        this.kind = 16;
        this.target = target;
    }

    public UiCommand(DeleteProfilePresenter target) {
        this.kind = 17;
        this.target = target;
    }

    public UiCommand(EditFormPresenter target) {
        this.kind = 18;
        this.target = target;
    }

    public UiCommand(FormController target) {
        this.kind = 26;
        this.target = target;
    }

    public UiCommand(presenter.route.RouteScreen target) {
        this.kind = 19;
        this.target = target;
    }

    public UiCommand(PageController target) {
        this.kind = 27;
        this.target = target;
    }

    /**
     * Kind 29 has no case label of its own and is handled by the default branch.
     */
    public UiCommand(SyncCoordinator target) {
        this.kind = 29;
        this.target = target;
    }

    public UiCommand(CachedListApi target) {
        this.kind = 28;
        this.target = target;
    }

    public UiCommand(AddCardPresenter.CardSubscription target) {
        this.kind = 1;
        this.target = target;
    }

    public UiCommand(AddCardPresenter target) {
        this.kind = 0;
        this.target = target;
    }

    public UiCommand(WalletMenuPresenter target) {
        this.kind = 20;
        this.target = target;
    }

    public UiCommand(GatewayController target) {
        this.kind = 2;
        this.target = target;
    }

    public UiCommand(TopUpPresenter target) {
        this.kind = 3;
        this.target = target;
    }

    public UiCommand(TopUpConfirmPresenter target) {
        this.kind = 4;
        this.target = target;
    }
}
