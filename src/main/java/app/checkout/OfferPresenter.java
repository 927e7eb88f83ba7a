/*
 * Runs a top-up screen whose view is a TopUpPresenter: handleEvent opens follow-up screens through
 * the DetailPresenter interactor and closes this screen when they report back. The constructor
 * stores the card source and an optional preselected card. bindData sets interactor, so it must
 * run before any action of ordinal 1 or 2 arrives.
 */
package app.checkout;

import actions.TopUpAction;

import app.dispatch.MessageMapper;

import app.orders.PresentedScreen;

import app.sync.RouteModel;

import app.topup.TopUpPresenter;

import app.ui.factory.DetailPresenter;
import app.ui.factory.DeviceScreenFactory;
import app.ui.factory.ResultAdapter;
import app.ui.factory.RouteScreenFactory;
import app.ui.factory.ScreenFactory;

import app.wallet.menu.ActionMapper;

import app.data.Data;
import app.di.AppComponent;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

import model.DeviceId;

import offers.OfferResultConsumer;

import app.mvp.Event;
import screen.ViewContext;

import app.state.ScreenAction;
import app.state.ScreenState;

import app.framework.Factory;

public class OfferPresenter extends PresentedScreen<TopUpPresenter> {
    public final RouteModel cardSource;
    public final DeviceId selectedCard;
    /**
     * Starts false; only the ordinal 0 branch sets it to true, just before closing.
     */
    public boolean finished;
    public DetailPresenter interactor;

    public OfferPresenter(Factory<app.state.ScreenState, ScreenAction> presenterDeps, RouteModel source, DeviceId card) {
        super(presenterDeps);
        this.finished = false;
        this.cardSource = source;
        this.selectedCard = card;
    }

    @Override
    public void handleEvent(Event action) {
        // Ordinal 0 exits, 1 opens a card screen, 2 opens a route screen; other ordinals are
        // ignored.
        switch(((TopUpAction)action).type.ordinal()) {
            case 0: {
                this.finished = true;
                close();
                return;
            }
            case 1: {
                DeviceId card = this.selectedCard;
                // With a preselected card, the device screen opens for that card and its extracted
                // detail goes to OfferResultConsumer; with none, the next branch opens a generic
                // screen instead.
                if(card != null) {
                    disposables.addAll(new Disposable[]{this.interactor.requestCache.request(this, new DeviceScreenFactory(this.interactor, card, 4), new ResultAdapter(this.interactor, 29)).map(ActionMapper.EXTRACT_DETAIL).subscribe(new OfferResultConsumer(this))});
                    return;
                }

                // flatMapCompletable turns the screen result into a Completable, and
                // DelegatingAction closes this screen when it completes.
                disposables.addAll(new Disposable[]{this.interactor.requestCache.request(this, new ScreenFactory(this.interactor, 18), new ResultAdapter(this.interactor, 27)).flatMapCompletable(MessageMapper.TO_COMPLETABLE).subscribe(new DelegatingAction(this, 0))});
                return;
            }
            case 2: {
                // Same pattern with the card source: when the route screen result completes,
                // DelegatingAction closes this screen.
                disposables.addAll(new Disposable[]{this.interactor.requestCache.request(this, new RouteScreenFactory(this.interactor, this.cardSource, 3), new ResultAdapter(this.interactor, 25)).flatMapCompletable(MessageMapper.TO_COMPLETABLE).subscribe(new DelegatingAction(this, 1))});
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
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        this.presenter = new TopUpPresenter(viewContext);
        this.interactor = component.interactorProvider.get();
    }
}
