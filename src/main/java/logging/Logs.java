/*
 * The logger is created once, at class load, and carries the simple name Logs.
 */
package logging;

import com.multibrains.core.log.Logger;

/** The shared logger of the static helpers. */
public final class Logs {
	public static final Logger LOGGER = LoggerFactory.instance.getLogger(Logs.class, null);

	private Logs() {
	}
}
