/*
 * Decides whether a list's swipe demo is still due by reading a per-type boolean through Flags
 * over a KeyValueStore. A flag never written reads as false.
 */
package app.wallet;

import app.storage.KeyValueStore;

import io.reactivex.Completable;

import java.util.List;

/** Whether the one-time swipe demo of a list was shown (kept in the app's settings). */
public class CardRouter {
	public enum Type {
		CARDS;

		/**
		 * A fixed prefix plus the lower-cased name, so CARDS uses swipe_demo_shown_cards.
		 * Locale.ROOT keeps the key the same under every device locale.
		 */
		public String key() {
			return "swipe_demo_shown_" + name().toLowerCase(java.util.Locale.ROOT);
		}
	}

	public final Flags flags;

	public CardRouter(KeyValueStore store) {
		this.flags = new Flags(store);
	}

	/** A list with items that has not shown its demo yet: completes (then the demo shows); null otherwise. */
	public Completable update(List<?> items, Type type) {
		// Returns null, not an empty Completable, so callers must check for null. update never
		// sets the flag itself.
		if (items == null || items.isEmpty() || flags.getFlag(type.key())) {
			return null;
		}
		return Completable.complete();
	}

	public static class Flags {
		public final KeyValueStore store;

		public Flags(KeyValueStore store) {
			this.store = store;
		}

		public boolean getFlag(String key) {
			return store.getBoolean(key, false);
		}

		public void setFlag(String key, boolean value) {
			store.putBoolean(key, value);
		}
	}
}
