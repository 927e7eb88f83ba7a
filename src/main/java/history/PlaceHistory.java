/*
 * Keeps at most 20 places, most recent first and with no duplicates, and publishes a snapshot when
 * asked. Updates are synchronized. observe returns the subject itself, so subscribers get only
 * changes made after they subscribe.
 */
package history;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import model.ProfileKey;

/** The places the user went to lately, newest first (each once); listeners hear of notified changes. */
public class PlaceHistory {
	public static final int MAX_SIZE = 20;

	public final List<ProfileKey> places = new ArrayList<>();
	public final PublishSubject<List<ProfileKey>> changes = PublishSubject.create();

	/** Adds the places at the front (replace: drops the old ones first); notify: tells the listeners. */
	public synchronized void update(boolean replace, boolean notify, List<ProfileKey> added) {
		if (replace) {
			places.clear();
		}
		// Walking backwards keeps the added order at the front: [C, D] with [A, B] becomes [A, B,
		// C, D].
		for (int i = added.size() - 1; i >= 0; i--) {
			// Removal uses equals, so a place already in the list moves to the front instead of
			// appearing twice.
			places.remove(added.get(i));
			places.add(0, added.get(i));
		}
		while (places.size() > MAX_SIZE) {
			places.remove(places.size() - 1);
		}
		if (notify) {
			// A copy, so later updates do not change what listeners received.
			changes.onNext(new ArrayList<>(places));
		}
	}

	public Observable<List<ProfileKey>> observe() {
		return changes;
	}
}
