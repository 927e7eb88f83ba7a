/*
 * Requests add-card infos for a list of payment gateway ids through the actor and keeps the
 * resulting subscription. The result stream is flattened by Lambdas.RECORD_GROUP_ITEMS, and each
 * item goes to a CardInfosReceiver. Errors are logged through a LoggingErrorConsumer, and the
 * third callback warns through AddCardInfoAction kind 1. The doFinally step, AddCardInfoAction
 * kind 0, calls onLoaded unless ready is set. onLoaded is an empty hook for subclasses.
 */
package app.payment;

import actor.PaymentActor;

import app.screens.LoggingErrorConsumer;

import cards.CardInfosReceiver;

import com.multibrains.core.log.Logger;

import model.DeviceId;

import dto.AddCardInfo;
import dto.AddCardInfoRequest;

import functions.Lambdas;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import logging.LoggerFactory;

public class AddCardInfoPresenter<TActor extends PaymentActor<?>> {
    /**
     * Disposable of the most recent request; each call to loadCardInfos with non-null ids replaces
     * it.
     */
    public Disposable subscription;
    public Map<DeviceId, AddCardInfo> cardInfos;

    public final List<DeviceId> paymentGatewayIds;
    public final TActor actor;
    public final Logger logger = LoggerFactory.factory.create(getClass(), null);

    /**
     * When true, the doFinally step skips onLoaded.
     */
    public boolean ready;
    public boolean isLoading = false;
    public boolean isError = false;
    public boolean isSaving = false;
    public boolean isVisible = false;
    public boolean isAttached = false;
    public boolean isDestroyed = false;
    public boolean isRefreshing = false;

    public AddCardInfoPresenter(List<DeviceId> paymentGatewayIds, TActor actor) {
        this.paymentGatewayIds = paymentGatewayIds;
        this.actor = actor;
    }

    public void loadCardInfos() {
        // With null ids no request is made, and subscription keeps whatever it held before.
        if (paymentGatewayIds != null) {
            AddCardInfoRequest request = new AddCardInfoRequest();
            request.paymentGatewayIds = paymentGatewayIds;
            subscription = actor
                .requestAddCardInfos(request)
                .flatMap(Lambdas.RECORD_GROUP_ITEMS)
                .doFinally(new AddCardInfoAction(this, 0))
                .subscribe(new CardInfosReceiver(this), new LoggingErrorConsumer(logger, 8), new AddCardInfoAction(this, 1));
        }
    }

    /**
     * Empty hook, reached from the doFinally step on both success and failure; subclasses can
     * override it.
     */
    public void onLoaded() {}

}
