/*
 * Serves group streams from the data service and handles group removals one update at a time.
 * removeGroup defers a StatusCallable, so the work starts on subscription. While an update runs,
 * later callers get the shared pending subject and finish when that update does. StatusCallable
 * and ActionRunnable set and clear the updating flag and the pending subject.
 */
package app.repository;

import app.mapping.SummaryMapper;
import app.mapping.TripMapper;
import app.payment.api.OrderGroupApi;

import app.entry.CacheEntry;

import handlers.ForwardingHandler;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.CompletableSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.DeviceId;

import payment.PaymentMapper;

import store.DataService;

import util.Pair;

public class CodeStatusCache implements OrderGroupApi
{
    /**
     * A number per device that StatusCallable reads to build the next request's version. A device
     * with no entry counts as 0.
     */
    public final Map<DeviceId, Long> counts;
    public final DataService service;
    /**
     * The subject that waiting callers subscribe to. It is replaced whenever a new update is
     * created.
     */
    public CompletableSubject pending;
    public boolean updating;
    
    public CodeStatusCache(final DataService service) {
        this.counts = new HashMap<DeviceId, Long>();
        this.updating = false;
        this.service = service;
    }
    
    @Override
    public Completable removeGroup(final DeviceId deviceId) {
        final StatusCallable task = new StatusCallable(this, deviceId, 0);
        return Completable.defer(task);
    }
    
    @Override
    public Observable<Pair<DeviceId, List<CacheEntry>>> observeGroups() {
        final SummaryMapper mapper = new SummaryMapper();
        final Observable updates = this.service.groupUpdates();
        final ForwardingHandler handler = new ForwardingHandler(this);
        // Each group update first passes through a ForwardingHandler that is given this cache,
        // then is mapped with SummaryMapper.
        return updates.doOnNext(handler).map(new PaymentMapper(mapper));
    }
    
    @Override
    public Observable<Pair<DeviceId, List<CacheEntry>>> observeActiveGroups() {
        final TripMapper mapper = new TripMapper();
        return this.service.samples().map(new PaymentMapper(mapper));
    }
}
