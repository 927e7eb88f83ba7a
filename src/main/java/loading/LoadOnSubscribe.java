/*
 * Maybe source that runs one child request of a page through the shared cache. It checks that the
 * page may load, builds the child, records it as pending and counts it. It then watches the
 * child's finished signal and finally registers the child and passes the result to the callback.
 * Finishing and disposal both undo the pending entry.
 */
package loading;

import app.screens.OrderViewModel;
import app.ui.presenter.ActorRequestCache;
import app.ui.presenter.RequestCountTask;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * One child request of a page: unless the page already waits for a child (or is destroyed), the
 * supplier builds the child, it is registered with the navigator and opened by the callback, and
 * the Maybe emits the child once it has closed (empty when the supplier gives none). The page counts as loading meanwhile.
 */
public final class LoadOnSubscribe<T extends OrderViewModel> implements MaybeOnSubscribe<T> {
	public final ActorRequestCache cache;
	public final OrderViewModel<?, ?, ?> page;
	public final Supplier<T> supplier;
	public final Consumer<Integer> loadCallback;

	public LoadOnSubscribe(ActorRequestCache cache, OrderViewModel<?, ?, ?> page, Supplier<T> supplier, Consumer<Integer> loadCallback) {
		this.cache = cache;
		this.page = page;
		this.supplier = supplier;
		this.loadCallback = loadCallback;
	}

	@Override
	public void subscribe(MaybeEmitter<T> emitter) {
		// When the cache refuses the page, the Maybe completes empty without building anything.
		if (!cache.shouldLoad(page)) {
			emitter.onComplete();
			return;
		}
		T child = supplier.get();
		// A null child also completes empty, with nothing recorded or counted.
		if (child == null) {
			emitter.onComplete();
			return;
		}
		// Recorded before counting and registering, so the page shows as waiting for as long as
		// the child runs.
		cache.pendingRequests.put(page, child);
		// Kind 0 runs on entry and kind 1 on exit below; they stay paired because kind 1 runs only
		// while this page's entry is still present.
		new RequestCountTask(cache, 0).run();
		io.reactivex.disposables.Disposable wait = child.finished.subscribe(() -> {
			// Whichever of finish or cancel removes the entry first runs kind 1, so it never runs
			// twice.
			if (cache.pendingRequests.remove(page) != null) {
				new RequestCountTask(cache, 1).run();
			}
			emitter.onSuccess(child);
		});
		// Disposing the Maybe stops the wait and drops the pending entry if it is still present.
		emitter.setCancellable(() -> {
			wait.dispose();
			if (cache.pendingRequests.remove(page) != null) {
				new RequestCountTask(cache, 1).run();
			}
		});
		// Registration comes last, so the finished signal is already being watched when the child
		// starts.
		loadCallback.accept(cache.actorSystem.register(child));
	}
}
