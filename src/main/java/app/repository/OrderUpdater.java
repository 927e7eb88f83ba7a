/*
 * Sends order updates through the data service. updateOrder builds a request from the device id,
 * wallet id and paid amount, and logs any failure through an ErrorConsumer. A successful reply
 * becomes a Completable through ResultMapper.GET_JOB_CONTENT. The constructor also keeps a remote
 * service, a scheduler and an OrderUpdates built on the same data service.
 */
package app.repository;

import app.checkout.ResultMapper;
import app.payment.api.DeviceCache;
import app.sync2.ErrorConsumer;

import com.multibrains.core.log.Logger;

import service.RemoteService;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import logging.LoggerFactory;

import messages.UpdateOrderRequest;

import model.DeviceId;

import store.DataService;

public class OrderUpdater implements DeviceCache
{
    public final Logger logger;
    public final DataService service;
    public final RemoteService cache;
    public final Scheduler scheduler;
    public final OrderUpdates updates;
    
    public OrderUpdater(final DataService service, final RemoteService cache, final Scheduler scheduler) {
        this.logger = LoggerFactory.INSTANCE.create(OrderUpdater.class, null);
        this.service = service;
        this.cache = cache;
        this.scheduler = scheduler;
        this.updates = new OrderUpdates(service);
    }
    
    public final Completable updateOrder(final DeviceId deviceId, final DeviceId walletId, final double paidAmount) {
        final UpdateOrderRequest request = new UpdateOrderRequest(deviceId);
        request.walletId = walletId;
        request.paidAmount = paidAmount;
        final Single response = this.service.send(request);
        // doOnError only observes the error, so the caller still receives it after it is logged.
        return response.doOnError(new ErrorConsumer(this.logger, 2)).flatMapCompletable(ResultMapper.GET_JOB_CONTENT);
    }
}
