/*
 * Holds a single target object whose type depends on which constructor was used, and each method
 * casts that target to the type it needs. The mode constructor gives either a subscriber set (mode
 * 7) or an AtomicLong counter (any other mode). The other constructors store a data source, a
 * config, a cache or a mapper. Call only the methods that match the target, because a mismatched
 * call throws ClassCastException.
 */
package app.sync2;

import app.cancel.Cancellable;
import app.data.source.ConfigApi;
import app.data.source.FolderSource;
import app.data.source.TotalsSource;
import model.Device;
import model.DeviceId;
import app.payment.api.DeviceCache;
import app.payment.api.TagCacheApi;
import app.repository.CodeMapper;
import snapshot.ProfileSnapshot;
import app.subscription.Subscriber;
import app.trips.data.ItemRepository;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class SubscriptionTracker implements ItemRepository, Cancellable {
    /**
     * Declared as Object, so its runtime class decides which of the methods below can be used.
     */
    public final Object target;
    /** The order updater of a tracker built with one (null otherwise). */
    public DeviceCache cache;

    // Mode 7 keeps a set of subscribers; any other mode keeps a running counter.
    public SubscriptionTracker(int mode) {
        if (mode != 7) {
            this.target = new AtomicLong();
        } else {
            this.target = new LinkedHashSet<Subscriber>();
        }
    }

    public SubscriptionTracker(TotalsSource totalsSource) {
        this.target = totalsSource;
    }

    public SubscriptionTracker(FolderSource folderSource) {
        this.target = folderSource;
    }

    public SubscriptionTracker(ConfigApi configApi) {
        this.target = configApi;
    }

    public SubscriptionTracker(DeviceCache deviceCache) {
        this.target = deviceCache;
        this.cache = deviceCache;
    }

    public SubscriptionTracker(TagCacheApi tagCacheApi) {
        this.target = tagCacheApi;
    }

    public SubscriptionTracker(CodeMapper codeMapper) {
        this.target = codeMapper;
    }

    /**
     * Works only on a tracker built with mode 7. Removing a subscriber that is not in the set
     * changes nothing. The method is synchronized on this tracker while it removes the subscriber.
     */
    public synchronized void unsubscribe(Subscriber subscriber) {
        ((Set)this.target).remove(subscriber);
    }

    /**
     * Needs a tracker built with a mode other than 7. getAndAdd is atomic; for example, a count of
     * 3 followed by add(4) gives 7.
     */
    @Override
    public void add(long count) {
        ((AtomicLong)this.target).getAndAdd(count);
    }

    @Override
    public Observable<Collection<Device>> loadItems() {
        // Needs a tracker built with the TagCacheApi constructor, as findItem does.
        return ((TagCacheApi) this.target).observeCachedTags();
    }

    @Override
    public Device findItem(String id) {
        return ((TagCacheApi) this.target).findCachedTag(id);
    }

    public Maybe<ProfileSnapshot> watchStatus(DeviceId deviceId) {
        // Needs a tracker built with the FolderSource constructor.
        return ((FolderSource) this.target).getFolder(deviceId);
    }
}
