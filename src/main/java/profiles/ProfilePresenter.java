/*
 * SnapshotRow is an inner (non-static) class, so each row needs an enclosing ProfilePresenter
 * instance to be created.
 */
package profiles;

import snapshot.ProfileSnapshot;

/** The list of the passenger's profile records. */
public class ProfilePresenter {
	/** One row of a record; detail is the line shown under its title (null while none). */
	public class SnapshotRow {
		public final ProfileSnapshot snapshot;
		public final Object detail;

		public SnapshotRow(ProfileSnapshot snapshot, Object detail) {
			this.snapshot = snapshot;
			this.detail = detail;
		}
	}
}
