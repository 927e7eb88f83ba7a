package app.ui.presenter;

import actor.ActorSystem;

import com.multibrains.core.log.Logger;

import io.reactivex.Maybe;

import java.util.function.Consumer;
import java.util.function.Supplier;

import java.util.HashMap;
import java.util.Map;

import app.screens.OrderViewModel;

import loading.LoadOnSubscribe;

import logging.LoggerFactory;

/**
 * Keeps pending page requests and the active-load count that drives the actor system's loading
 * state.
 */
public class ActorRequestCache {
    public final ActorSystem actorSystem;
    public final Logger logger = LoggerFactory.instance.getLogger(ActorRequestCache.class, null);
    public final Map<OrderViewModel<?,?,?>, OrderViewModel<?,?,?>> pendingRequests = new HashMap<>();
    public int activeCount = 0;
    /** The app state handle that the screens opened through this cache receive (set by AppRoot). */
    @SuppressWarnings("rawtypes")
    public app.framework.Factory factory;

    public ActorRequestCache(ActorSystem system) {
        this.actorSystem = system;
    }

    /**
     * A page may load only if it has no pending entry and is not destroyed. A key mapped to null
     * counts as no entry.
     */
    public boolean shouldLoad(OrderViewModel<?,?,?> page) {
        return pendingRequests.get(page) == null && !page.destroyed;
    }

    /**
     * The page, supplier and callback are handed to LoadOnSubscribe. RxJavaPlugins.onAssembly
     * applies any global assembly hook to the result.
     */
    /** loadOnce under the name the order tracker calls it by. */
    public <T extends OrderViewModel> Maybe<T> load(OrderViewModel<?,?,?> page, Supplier<T> supplier, Consumer<Integer> loadCallback) {
        return loadOnce(page, supplier, loadCallback);
    }

    public <T extends OrderViewModel> Maybe<T> loadOnce(OrderViewModel<?,?,?> page, Supplier<T> supplier, Consumer<Integer> loadCallback) {
        LoadOnSubscribe onSubscribe = new LoadOnSubscribe(this, page, supplier, loadCallback);
        return Maybe.create(onSubscribe);
    }

    /**
     * The one form of "open a child screen and await its result": the builder makes the child, the
     * navigator pushes it, and once it has closed the reader turns it into the result (usually its
     * result field). Empty when the page already waits for a child, or when the reader finds no result (null).
     */
    public <T extends OrderViewModel, R> Maybe<R> request(OrderViewModel<?,?,?> page, Supplier<T> builder, io.reactivex.functions.Function<? super T, ? extends R> reader) {
        return loadOnce(page, builder, id -> ((actor.ChildManager) actorSystem).pushChild(id, actor.Navigator.Transition.RIGHT_TO_LEFT)).flatMap(child -> Maybe.fromCallable(() -> reader.apply(child)));
    }
}
