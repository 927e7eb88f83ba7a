package common;

/** A value that may be null, held so that it can pass through streams that take no nulls. */
public final class Holder<T> {
	public final T value;

	private Holder(T value) {
		this.value = value;
	}

	public static <T> Holder<T> of(T value) {
		return new Holder<>(value);
	}

	public boolean isPresent() {
		return value != null;
	}
}
