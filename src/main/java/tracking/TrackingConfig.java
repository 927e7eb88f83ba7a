/*
 * Three static mutable ints shared across the process; each is 0 until something assigns it.
 */
package tracking;

/** How much the app tracks for analytics (0: the default level). */
public final class TrackingConfig {
	public static int level;
	/** The level under the name the wallet screens read. */
	public static int mode;
	/** The version of the tracked events. */
	public static int version;

	private TrackingConfig() {
	}
}
