/*
 * Keeps the used places in a BehaviorSubject that starts with an empty list. save never edits the
 * current list; it builds a new one and emits it, so every open fetch stream filters the new list
 * again.
 */
package datastore;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import outbox.OutgoingMessage;

/**
 * The places the passenger used before, by kind (1: pickups, 0: destinations), most recent first.
 * A search lists those of its kind whose text contains the searched text, and lists again when
 * the stored places change.
 */
public class SearchStore {
	public final BehaviorSubject<List<Entry>> entries = BehaviorSubject.createDefault(new ArrayList<>());

	public Observable<List<OutgoingMessage>> fetch(SearchRequest request) {
		return entries.map(list -> {
			List<OutgoingMessage> found = new ArrayList<>();
			for (Entry entry : list) {
				// The kind must be equal. Stored text is lower-cased in the root locale but
				// request.text is not, so only lower-case search text can match, and an empty text
				// matches every entry of the kind.
				if (entry.kind == request.kind && entry.text.toLowerCase(Locale.ROOT).contains(request.text)) {
					// The second argument is the item's position among the matches, giving 0, 1, 2
					// in stored order.
					OutgoingMessage item = new OutgoingMessage(entry.place, found.size());
					item.highlighted = entry.favourite;
					found.add(item);
				}
			}
			return found;
		});
	}

	/** Stores a used place first in its kind; the same text used again moves up. */
	public synchronized void save(int kind, String text, Object place, boolean favourite) {
		// The new entry goes first, then the old entries minus any with the same kind and text.
		// For example, saving A when [B, A] is stored gives [A, B]. The lock stops two saves from
		// starting with the same old list.
		List<Entry> list = new ArrayList<>();
		list.add(new Entry(kind, text, place, favourite));
		for (Entry entry : entries.getValue())
			if (entry.kind != kind || !entry.text.equals(text))
				list.add(entry);
		entries.onNext(list);
	}

	public static class Entry {
		public final int kind;
		public final String text;
		public final Object place;
		public final boolean favourite;

		public Entry(int kind, String text, Object place, boolean favourite) {
			this.kind = kind;
			this.text = text;
			this.place = place;
			this.favourite = favourite;
		}
	}
}
