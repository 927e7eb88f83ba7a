package common;

/** A value that may be null, held so that it can pass through streams that take no nulls. */
public final class Holder<T> {
	public final T value;

	private Holder(T value) {
		this.value = value;
	}

	/** A screen's result as its readers flatMap it: empty when it is null (ResultMapper 6 to 8). */
	public static <T> io.reactivex.Maybe<T> of(T value) {
		return value == null ? io.reactivex.Maybe.empty() : io.reactivex.Maybe.just(value);
	}

	public boolean isPresent() {
		return value != null;
	}
}
