/*
 * Decides whether a one-time swipe hint is due for the stops list or the places list, and each
 * Section carries its own preference key. showHint returns an already completed Completable when
 * the list has items and the key is unset or false, and null otherwise. Callers therefore check
 * for null before subscribing, and this class only reads the key.
 */
package app.hints;

import app.storage.KeyValueStore;

import io.reactivex.Completable;

import java.util.List;

/**
 * The one-time hints of the list screens (the swipe demo of the stops and saved places): a hint is
 * due while its section's key is not set in the preferences and the list has rows; the screen sets
 * the key once the view has shown it.
 */
public class TutorialManager {
	public final KeyValueStore preferences;

	public TutorialManager(KeyValueStore preferences) {
		this.preferences = preferences;
	}

	public enum Section {
		STOPS("tutorial_stops_swipe_shown"),
		PLACES("tutorial_places_swipe_shown");

		private final String key;

		Section(String key) {
			this.key = key;
		}

		public String key() {
			return key;
		}
	}

	/** Completes when the hint is to be shown now; null when it was shown or there is nothing to show it on. */
	public Completable showHint(List<?> items, Section section) {
		// Example: three stops with tutorial_stops_swipe_shown unset give a completed Completable,
		// while a null or empty list gives null whatever the key says.
		if (items == null || items.isEmpty() || preferences.getBoolean(section.key(), false)) {
			return null;
		}
		return Completable.complete();
	}
}
