package app.wallet.menu;

import analytics.Analytics;
import app.analytics.EventParam;

import app.dispatch.LogConsumer;
import app.dispatch.MessageMapper;
import app.items.ItemKey;
import app.payment.UiCommand;
import app.screens.DependencyProvider;
import app.ui.factory.NavigationStep;
import app.ui.factory.ResultHandler;
import app.ui.factory.WalletResultHandler;
import app.update.ShareSource;

import enums.EnumValues;

import forms.ProfileFormStep;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import screen.MenuScreen;

import tracking.EventIds;

/**
 * One class serves several subscriptions. The kind picks the action and decides what type the
 * incoming value must be cast to.
 */
public final class MenuActionConsumer implements Consumer {
    public final int kind;
    public final WalletMenuPresenter presenter;

    public MenuActionConsumer(WalletMenuPresenter presenter, int subType) {
        this.kind = subType;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                // Kind 0 receives the List built by MenuItemsCombiner.apply and replaces all menu
                // rows.
                presenter.views.statusField.setItems((List) o);
                break;
            }
            case 1:
                // Stores the emitted value. The share row later passes it to sharing(), and it
                // stays null until this has run.
                presenter.selectedPhone = (String) o;
                break;
            case 2:
                presenter.refreshPhoneFields();
                break;
            case 3:
                presenter.refreshPhoneFields();
                break;
            case 4:
                // Receives the OR of isEnabled and isActive. It decides below whether tapping the
                // wallet row starts onboarding.
                presenter.onboardingPending = (Boolean) o;
                break;
            case 5: {
                WalletMenuPresenter presenter = this.presenter;
                // Title tap: opens NavigationStep 8 while there are current messages, and the
                // profile form otherwise.
                if (!presenter.dataSource.messages.current().isEmpty()) {
                    // Every subscription goes into presenter.disposables, so it is released with
                    // the presenter's others.
                    presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new NavigationStep(presenter.interactor, 8), new ResultHandler(presenter.interactor, 17)).flatMapCompletable(MessageMapper.ON_ERROR).subscribe()});
                } else {
                    presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new ProfileFormStep(presenter.interactor, ((MenuScreen) presenter.getState()).profile, false), new ResultHandler(presenter.interactor, 20)).flatMapCompletable(MessageMapper.ON_ERROR).subscribe()});
                }
                break;
            }
            default: {
                WalletMenuPresenter presenter = this.presenter;
                ItemKey ev = (ItemKey) o;
                int eventId = EventIds.MENU_ITEM_CLICK;
                // The click is logged before dispatch, so ordinals without a case still produce an
                // analytics event.
                Analytics.logEvent("Menu_ItemClick", new EventParam(EnumValues.nameOf(ev.type), 4));
                switch (EnumValues.ordinalOf(ev.type)) {
                    case 0:
                        Analytics.logScreen("Wallet_Menu");
                        // Onboarding shows only while pending and before ONBOARDING_WALLET_KEY has
                        // been stored. openWallet is chained after it, so the wallet still opens
                        // afterwards.
                        if (presenter.onboardingPending && presenter.preferences.store.getString("ONBOARDING_WALLET_KEY", null) == null) {
                            presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new NavigationStep(presenter.interactor, 14), new WalletResultHandler(presenter.interactor, 7)).flatMapCompletable(MessageMapper.ON_ERROR).doFinally(new UiCommand(presenter)).andThen(presenter.interactor.openWallet(presenter.lifecycle)).subscribe()});
                            break;
                        }
                        // Reached when onboarding is not due: the wallet opens directly.
                        presenter.disposables.addAll(new Disposable[] {presenter.interactor.openWallet(presenter.lifecycle).subscribe()});
                        break;
                    case 1:
                        presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new NavigationStep(presenter.interactor, 10), new ResultHandler(presenter.interactor, 23)).flatMapCompletable(MessageMapper.ON_ERROR).subscribe()});
                        break;
                    case 2:
                        presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new NavigationStep(presenter.interactor, 7), new ResultHandler(presenter.interactor, 16)).flatMapCompletable(MessageMapper.ON_ERROR).subscribe()});
                        break;
                    case 3:
                        presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new NavigationStep(presenter.interactor, 6), new ResultHandler(presenter.interactor, 12)).flatMapCompletable(MessageMapper.ON_ERROR).subscribe()});
                        break;
                    case 4:
                        presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new DependencyProvider(presenter.interactor, ((MenuScreen) presenter.getState()).contactOptions), new ResultHandler(presenter.interactor, 14)).flatMapCompletable(MessageMapper.ON_ERROR).subscribe()});
                        break;
                    case 5:
                        // Shares using selectedPhone as it currently stands, which may be null if
                        // kind 1 has not yet received a value.
                        presenter.disposables.addAll(new Disposable[] {presenter.services.sharing().share(ShareSource.RECOMMENDED, presenter.selectedPhone).subscribe(LogConsumer.LOG_ERROR)});
                        break;
                }
            }
        }
    }
}
