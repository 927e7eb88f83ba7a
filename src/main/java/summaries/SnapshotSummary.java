/*
 * Immutable pair of display strings, primary and secondary; the constructor accepts null for
 * either.
 */
package summaries;

/**
 * What a service class shows of the subscription that covers it: two lines.
 */
public class SnapshotSummary {
	public final String primary;
	public final String secondary;

	public SnapshotSummary(String primary, String secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
}
