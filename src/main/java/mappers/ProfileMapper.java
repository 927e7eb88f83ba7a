/*
 * Scans the list in order and returns the first snapshot whose isActive is true. A null list, an
 * empty list and a list with no active entry all give null.
 */
package mappers;

import java.util.List;

import snapshot.ProfileSnapshot;

/** Maps profile records. */
public final class ProfileMapper {
	private ProfileMapper() {
	}

	/** The first active subscription of the list; null when there is none. */
	public static ProfileSnapshot toSnapshot(List<ProfileSnapshot> subscriptions) {
		if (subscriptions != null) {
			for (ProfileSnapshot snapshot : subscriptions) {
				if (snapshot.isActive()) {
					return snapshot;
				}
			}
		}
		return null;
	}
}
