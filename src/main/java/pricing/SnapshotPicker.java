/*
 * Scans the list in order and returns the first active snapshot. It returns null for a null list,
 * or when no entry is active; null entries are skipped.
 */
package pricing;

import java.util.List;

import snapshot.ProfileSnapshot;

/**
 * Picks the subscription snapshot a service class shows: the first active one found.
 */
public final class SnapshotPicker {
	private SnapshotPicker() {
	}

	public static ProfileSnapshot pick(List<ProfileSnapshot> snapshots) {
		if (snapshots != null) {
			for (ProfileSnapshot snapshot : snapshots) {
				if (snapshot != null && snapshot.isActive()) {
					return snapshot;
				}
			}
		}
		return null;
	}
}
