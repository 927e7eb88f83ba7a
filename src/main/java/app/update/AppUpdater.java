/*
 * Runs one update check and turns its outcome into an UpdateStatus. The service is fetched and
 * checkUpdate is called immediately. The mapping through DispatchingFunction, the error logging,
 * the fallback to CaseDispatcher with the service and URL, and the analytics callback happen only
 * when the returned Single is subscribed.
 */
package app.update;

import callbacks.CompletionHandler;

import com.multibrains.core.log.Logger;

import app.dispatch.CaseDispatcher;
import app.dispatch.DispatchingFunction;
import app.dispatch.ErrorLogger;
import app.dispatch.EventConsumer2;

import io.reactivex.Single;

import java.util.function.Supplier;

import logging.LoggerFactory;

import updates.UpdateType;

public class AppUpdater {

    public final Logger logger = LoggerFactory.DEFAULT.getLogger(AppUpdater.class, null);
    public final Supplier<UpdateService> serviceSupplier;

    public AppUpdater(Supplier<UpdateService> serviceSupplier) {
        this.serviceSupplier = serviceSupplier;
    }

    public Single<UpdateStatus> runUpdate(UpdateType request, String updateUrl) {
        // A service is requested from the supplier on every call.
        UpdateService updateService = this.serviceSupplier.get();
        return updateService.checkUpdate(request)
            .doOnSubscribe(ErrorLogger.INSTANCE)
            .map(new DispatchingFunction(request))
            .doOnError(new CompletionHandler(this))
            .onErrorResumeNext(new CaseDispatcher(updateService, updateUrl))
            .doOnSuccess(EventConsumer2.ANALYTICS_UPDATE);
    }

    public enum UpdateStatus {
        UPDATED,
        UPDATING,
        USER_CANCELLED,
        OPENED_STORE,
        FAILED
    }
}
