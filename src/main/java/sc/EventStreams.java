/*
 * Merger gives EventBuilder two ways to add sources: clicks mapped through bind, and dialog
 * results.
 */
package sc;

import gc.DialogHost;

/** Builders of a view presenter's events. */
public final class EventStreams {
	private EventStreams() {
	}

	/** Maps fields' clicks to events through the factory and merges them with the dialogs' results. */
	public static class Merger<E> extends binding.EventBuilder<E> {
		public Merger(Object factory) {
			super(factory);
		}

		public void addMapped(io.reactivex.Observable source, Object type) {
			bind(source, type);
		}

		public void addDialogs(DialogHost dialogs) {
			// Added directly to the sources, so dialog results bypass the factory mapping.
			sources.add(dialogs.results);
		}
	}
}
