/*
 * The outer class carries no state; Option holds a snapshot and a label of any type, both set
 * once.
 */
package region;

import snapshot.SessionSnapshot;

/** The region screen's view half: only its option entry is named so far. */
public class RegionPresenter {

	/** A region option: the subscription it stands for and its label. */
	public static class Option {
		public final SessionSnapshot snapshot;
		public final Object label;

		public Option(SessionSnapshot snapshot, Object label) {
			this.snapshot = snapshot;
			this.label = label;
		}
	}
}
