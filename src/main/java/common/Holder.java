/*
 * A null value gives Maybe.empty() and anything else gives Maybe.just, so a flatMapMaybe over it
 * emits nothing for null.
 */
package common;

/** Passes a screen's result, which may be null, into streams that take no nulls. */
public final class Holder {
	private Holder() {
	}

	/** A screen's result as its readers flatMap it: empty when it is null (ResultMapper 6 to 8). */
	public static <T> io.reactivex.Maybe<T> of(T value) {
		return value == null ? io.reactivex.Maybe.empty() : io.reactivex.Maybe.just(value);
	}
}
