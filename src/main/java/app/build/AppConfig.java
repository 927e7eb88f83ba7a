/*
 * Holds build-wide constants; the private constructor keeps it from being instantiated.
 */
package app.build;

/** The build's settings. */
public final class AppConfig {
	private AppConfig() {
	}

	/** The app variant this build is (0: the passenger app). */
	public static final int VARIANT = 0;
}
