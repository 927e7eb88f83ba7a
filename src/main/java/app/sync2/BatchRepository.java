package app.sync2;

import app.util.CollectionUtils;
import app.data.source.CountSource;
import app.dispatch.LoadTask;
import messages.ItemKey;
import app.functions.Identity;
import items.ItemRef;
import logging.LoggerFactory;
import app.payment.api.EntitlementSourceApi;
import app.payment.api.EntitlementStoreApi;
import app.values.ItemValue;
import com.multibrains.core.log.Logger;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BatchRepository implements CountSource {
    public final EntitlementStoreApi local;
    public final Logger logger;

    public final EntitlementSourceApi remote;

    public BatchRepository(EntitlementSourceApi remote, EntitlementStoreApi local) {
        this.logger = LoggerFactory.INSTANCE.getLogger(BatchRepository.class, null);
        this.remote = remote;
        this.local = local;
    }

    /**
     * The local lookup uses the ids as a HashSet, so duplicate refs are queried once. The same ids
     * list is handed to BatchMapper, which removes cached refs from it. The fallback LoadTask and
     * the cached path are combined by switchIfEmpty.
     */
    @Override
    public Observable<Map<ItemRef, ItemValue>> loadCounts(List<ItemRef> ids) {
        Observable cached = this.local
                .loadEntitlements(
                        new HashSet<>(CollectionUtils.map(
                                ids,
                                (ItemRef ref) -> ref.key
                        ))
                )
                .flatMapObservable(new BatchMapper(this, ids, 0));
        Observable fallback = Observable.defer(
                new LoadTask(this, ids));
        Objects.requireNonNull(fallback, "other is null");
        return cached.switchIfEmpty(fallback);
    }

    /**
     * Builds a new HashMap from ref to value for each ref whose key is in map, and leaves out
     * unknown keys. Two refs sharing a key both get its value. E.g. {k1: v1} with refs r1(k1),
     * r2(k2) gives {r1: v1}. BatchMapper casts the result to HashMap.
     */
    public static Map<ItemRef, ItemValue>
        matchByIds(Map<ItemKey, ItemValue> map, List<ItemRef> refs) {

        HashMap<ItemRef, ItemValue> matched = new HashMap<>();
        for (ItemRef ref : refs) {
            if (map.containsKey(ref.key)) {
                matched.put(ref, map.get(ref.key));
            }
        }
        return matched;
    }
}
