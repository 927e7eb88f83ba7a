/*
 * Provides a builder whose addMapped passes a source and a kind, unchanged, to the inherited bind.
 */
package streams;

import binding.EventBuilder;

/**
 * A form's events: Builder maps each source (a button's clicks) to events of one kind.
 */
public final class Streams {

	public static class Builder<E> extends EventBuilder<E> {
		public Builder(Object factory) {
			super(factory);
		}

		public void addMapped(io.reactivex.Observable source, Object kind) {
			bind(source, kind);
		}
	}

	private Streams() {
	}
}
