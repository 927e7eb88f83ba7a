/*
 * Supplies the two stages of BatchRepository's count loading as RxJava functions that share the
 * owning repository and one mutable list of requested refs. Mode 0 takes the map from the local
 * store, emits the entries that match requested refs, drops those refs from the list, and appends
 * a deferred LoadTask for any refs that remain. Any other mode emits the map it receives, saves it
 * locally with failures logged and swallowed, and maps the results through a DispatchFunction over
 * the same ids.
 */
package app.sync2;

import app.dispatch.LoadTask;
import items.ItemRef;
import app.rx.mapping.DispatchFunction;
import app.values.ItemValue;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BatchMapper implements Function {
    public final int mode;

    public BatchMapper(
            final BatchRepository owner,
            final List ids,
            final int mode
    ) {
        this.mode = mode;
        this.owner = owner;
        this.ids = ids;
    }

    public final List ids;

    public final BatchRepository owner;

    @Override
    public Object apply(Object object) {
        switch (this.mode) {
            default: {
                Map map = (Map) object;
                Objects.requireNonNull(map, "item is null");
                Observable just = Observable.just(map);
                // ErrorConsumer mode 1 logs a save error, and onErrorComplete then turns it into
                // completion, so a failed save never fails the emitted stream.
                Completable save = owner.local.saveEntitlements(map).doOnError(new ErrorConsumer(owner.logger, 1)).onErrorComplete();
                Objects.requireNonNull(save, "other is null");
                // concatWith emits the map first and subscribes to the save only after that. The
                // save Completable emits no items of its own.
                return just.concatWith(save).map(new DispatchFunction(ids));
            }
            case 0: {
                Map map = (Map) object;
                Map<ItemRef, ItemValue> matched = BatchRepository.matchByIds(map, ids);
                // This changes the shared ids list. For example, ids [a, b, c] with a and c cached
                // leaves [b], and that is the list LoadTask then receives.
                ids.removeAll(((HashMap) matched).keySet());
                Observable result = Observable.just(matched);
                // When every ref was cached the list is empty, so only the matched map is emitted
                // and no further load runs.
                if (ids.size() > 0) {
                    Observable missing = Observable.defer(new LoadTask(owner, ids));
                    Objects.requireNonNull(missing, "other is null");
                    result = Observable.concat(result, missing);
                }
                return result;
            }
        }
    }
}
