/*
 * Creates the single logger the app shares, obtained once from the logging factory when the class
 * loads.
 */
package app.log;

/** The app's shared logger. */
public final class Logs {
	private Logs() {
	}

	public static final com.multibrains.core.log.Logger LOGGER = logging.LoggerFactory.instance.getLogger(Logs.class, null);
}
