/*
 * Handles the wallet menu's stream values and clicks for WalletMenuPresenter. Each instance
 * carries a kind, and accept either writes the value into the presenter or starts a navigation
 * request. Kinds 0 to 4 store the list items, the referral code or the onboarding flag, or refresh
 * the phone fields. Kind 5 handles title clicks, and any higher kind treats the value as a clicked
 * menu item. Every request started here is added to presenter.disposables, the same container that
 * onStart fills.
 */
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


import tracking.EventIds;

public final class MenuActionConsumer implements Consumer {
    public final int kind;
    public final WalletMenuPresenter presenter;

    public MenuActionConsumer(WalletMenuPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        // The kind numbers match those passed in WalletMenuPresenter.onStart: 0 gets the combined
        // item list, 1 the referral code, 2 and 3 profile and phone changes, 4 whether the wallet
        // is enabled or active, 5 title clicks and 6 list clicks.
        switch (kind) {
            case 0: {
                presenter.views.statusField.setItems((List) value);
                break;
            }
            case 1:
                presenter.referralCode = (String) value;
                break;
            case 2:
                presenter.refreshPhoneFields();
                break;
            case 3:
                presenter.refreshPhoneFields();
                break;
            case 4:
                presenter.onboardingPending = (Boolean) value;
                break;
            case 5: {
                // With status messages pending, this opens navigation step 8; otherwise it opens
                // the profile form for the current profile. In both cases errors are mapped
                // through MessageMapper.ON_ERROR.
                if (!presenter.statusHolder.messages.current().isEmpty()) {
                    presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new NavigationStep(presenter.interactor, 8), new ResultHandler(presenter.interactor, 17)).flatMapCompletable(MessageMapper.ON_ERROR).subscribe()});
                } else {
                    presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new ProfileFormStep(presenter.interactor, presenter.getState().profile, false), new ResultHandler(presenter.interactor, 20)).flatMapCompletable(MessageMapper.ON_ERROR).subscribe()});
                }
                break;
            }
            default: {
                // The click is logged under its type name before any navigation, so item types the
                // inner switch does not handle are still counted.
                ItemKey item = (ItemKey) value;
                Analytics.logEvent("Menu_ItemClick", new EventParam(EnumValues.nameOf(item.type), EventIds.MENU_ITEM_CLICK));
                // Types outside ordinals 0 to 5 do nothing beyond the analytics event.
                switch (EnumValues.ordinalOf(item.type)) {
                    case 0:
                        Analytics.logScreen("Wallet_Menu");
                        // Onboarding runs first only when onboardingPending is true and no
                        // onboarding key is stored. UiCommand then runs in doFinally, and andThen
                        // opens the wallet once the chain completes. Example: pending with the key
                        // null leads to onboarding and then the wallet; a stored key goes straight
                        // to the wallet.
                        if (presenter.onboardingPending && presenter.preferences.store.getString("ONBOARDING_WALLET_KEY", null) == null) {
                            presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new NavigationStep(presenter.interactor, NavigationStep.ONBOARDING), new WalletResultHandler(presenter.interactor, 7)).flatMapCompletable(MessageMapper.ON_ERROR).doFinally(new UiCommand(presenter)).andThen(presenter.interactor.openWallet(presenter.lifecycle)).subscribe()});
                            break;
                        }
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
                        // The current contact options are passed as the request's dependency.
                        presenter.disposables.addAll(new Disposable[] {presenter.interactor.requestCache.request(presenter.lifecycle, new DependencyProvider(presenter.interactor, presenter.getState().contactOptions), new ResultHandler(presenter.interactor, 14)).flatMapCompletable(MessageMapper.ON_ERROR).subscribe()});
                        break;
                    case 5:
                        // Shares using referralCode as it currently stands, which may be null if
                        // kind 1 has not yet received a value.
                        presenter.disposables.addAll(new Disposable[] {presenter.services.sharing().share(ShareSource.RECOMMENDED, presenter.referralCode).subscribe(LogConsumer.LOG_ERROR)});
                        break;
                }
            }
        }
    }
}
