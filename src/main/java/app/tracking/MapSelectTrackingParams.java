/*
 * Carries whether a map selection was confirmed and the slot it used.
 */
package app.tracking;

/** The analytics parameters of a map selection: confirmed or not, and the point's slot. */
public class MapSelectTrackingParams {
	public final boolean confirmed;
	public final int index;

	public MapSelectTrackingParams(boolean confirmed, int index) {
		this.confirmed = confirmed;
		this.index = index;
	}

	@Override
	public String toString() {
		// For example, "confirmed=true, index=1".
		return "confirmed=" + confirmed + ", index=" + index;
	}
}
