/*
 * Builder only passes its factory on to binding.EventBuilder and adds nothing; the outer class
 * cannot be instantiated.
 */
package merge;

/** Merges a view's sources into one stream of events. */
public final class EventMerger {
	private EventMerger() {
	}

	public static class Builder<E> extends binding.EventBuilder<E> {
		public Builder(Object factory) {
			super(factory);
		}
	}
}
