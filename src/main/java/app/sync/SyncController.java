/*
 * Drives one sync cycle on top of BaseController. Each time the loader emits a state, combined
 * with the latest payment event, createRequest builds a stream: first a placeholder pair whose
 * completion runs SyncHandler, and then, if a state exists, the server response for a copy of that
 * state. canContinue records that a signal arrived and stops further work once finished is set.
 */
package app.sync;

import app.combine.Combiners;
import app.controller.BaseController;
import app.controller.DiffContext;
import app.controller.ErrorMapper;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.Optional;

import java.util.List;

import app.dispatch.CaseDispatcher;
import app.dispatch.DispatchingFunction;
import app.dispatch.MessageMapper;
import app.dispatch.Mapper;
import app.update.StoreUpdateCallable;

import events.PaymentResultEvent;

import app.items.ItemKey;
import app.item.ItemSource;

import app.model.SyncItem;
import app.model.SyncRequest;
import app.model.SyncState;

import app.loader.StateLoader;

import util.Pair;

public class SyncController extends BaseController {
    public final io.reactivex.subjects.BehaviorSubject<PaymentResultEvent> stateSubject;
    public final boolean retryEnabled;
    public final ItemSource<?> source;

    public static final Error EMPTY_ERROR = new Error();

    public boolean receivedSignal;
    public boolean finished;

    public SyncController(
            StateLoader<Pair<SyncState, List<SyncItem>>> loader,
            ItemSource<?> source,
            boolean retryEnabled,
            DiffContext diffContext) {
        this.source = source;
        this.retryEnabled = retryEnabled;

        this.stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        // Seeded right away because combineLatest emits nothing until every source has emitted;
        // without this value, loader states would never reach start.
        stateSubject.onNext(PaymentResultEvent.INSTANCE);

        start(Observable.combineLatest(loader.states(), stateSubject, Combiners.LOADER_AND_EVENT), loader.items(), diffContext);
    }

    @Override
    public Observable createRequest(Object state) {
        Optional<SyncState> syncState = (Optional<SyncState>) state;

        if (!syncState.isPresent()) {
            // With no state, only the placeholder is emitted, and SyncHandler mode 0 runs when it
            // completes.
            return createStateObservable().doOnComplete(new SyncHandler(this, 0));

        } else {
            SyncState current = syncState.get();
            // Drops the source's final items that match this id before the new request.
            source.items.removeIf(v -> v.item.getId() == 917 && v.isFinal());
            // The copy has its pending value cleared, so the loader's current state is not
            // changed.
            SyncState request = current.copy();
            request.pending = null;
            // This Maybe.flatMap overload maps success, error and empty completion each to a
            // result, which Mapper.NOOP then maps again.
            Maybe response = source.request(new SyncRequest(request))
                    .flatMap(new DispatchingFunction(source), MessageMapper.IDENTITY, StoreUpdateCallable.CHECK_UPDATE)
                    .map(Mapper.NOOP);

            // concat subscribes to the response only after the placeholder completes and
            // SyncHandler mode 1 has run.
            return Observable.concat(
                    createStateObservable().doOnComplete(new SyncHandler(this, 1)),

                    response.defaultIfEmpty(Optional.empty())
                            .flatMap(new CaseDispatcher(this, current))
                            .onErrorResumeNext(new ErrorMapper(this))
                            .toObservable()
                            .onErrorResumeNext(new DispatchingFunction(this))
            );
        }
    }

    @Override
    public boolean sameItem(Object item1, Object item2) {
        // Every pair of items counts as the same item.
        return true;
    }

    @Override
    public boolean canContinue(Object state) {
        // Each call records that a signal arrived, even when the controller has already finished.
        receivedSignal = true;
        return !finished;
    }

    public final Observable<Pair<ItemKey, SyncState>> createStateObservable() {
        // Emits one pair of nulls and completes at once, which triggers the doOnComplete handlers
        // in createRequest.
        return Observable.just(new Pair<>(null, null));
    }
}
