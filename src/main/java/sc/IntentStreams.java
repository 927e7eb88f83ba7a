/*
 * Static-only holder for Builder, which mirrors EventStreams.Merger but exposes its source list.
 */
package sc;

import gc.DialogHost;

import io.reactivex.Observable;

import java.util.List;

/** Builders of a view presenter's intents. */
public final class IntentStreams {
	private IntentStreams() {
	}

	/** Maps fields' clicks to intents through the factory; streams holds every source (add more to it). */
	public static class Builder<E> extends binding.EventBuilder<E> {
		/**
		 * Aliases the inherited sources list itself, so adding through either name adds to both.
		 */
		public final List<Observable> streams = sources;

		public Builder(Object factory) {
			super(factory);
		}

		/** What the dialogs' buttons give goes out as it is. */
		public void bindDialogs(DialogHost dialogs) {
			streams.add(dialogs.results);
		}
	}
}
