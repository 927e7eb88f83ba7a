/*
 * Immutable pair of title and subtitle texts for a stop row.
 */
package util;

/** The two lines a stop row shows. */
public class StopSummary {
	public final String title;
	public final String subtitle;

	public StopSummary(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}
}
