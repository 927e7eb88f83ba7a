/*
 * A shared no-op that works both as an RxJava Consumer and as an Action. It holds no state, so
 * INSTANCE serves every caller.
 */
package app.functions;

import io.reactivex.functions.Consumer;

/** Ignores what it gets (an item, or a completion). */
public final class EmptyConsumer implements Consumer<Object>, io.reactivex.functions.Action {
	public static final EmptyConsumer INSTANCE = new EmptyConsumer();

	@Override
	public void accept(Object value) {
	}

	@Override
	public void run() {
	}
}
