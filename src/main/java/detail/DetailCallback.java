/*
 * A Function that maps a finished screen to its result, wrapped in an Optional.
 */
package detail;

import app.screens.OrderViewModel;

import io.reactivex.functions.Function;

import java.util.Optional;

/** Reads a finished child screen's result (empty when it closed without one). */
public class DetailCallback implements Function<OrderViewModel, Optional<Object>> {
	public final Object owner;
	public final int kind;

	public DetailCallback(Object owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public Optional<Object> apply(OrderViewModel screen) {
		// A null result becomes Optional.empty(), since RxJava functions may not return null.
		return Optional.ofNullable(screen.result);
	}
}
