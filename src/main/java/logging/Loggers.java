/*
 * The logger is built once, when the class is loaded, and is named after Loggers itself.
 */
package logging;

import com.multibrains.core.log.Logger;

/** The shared logger of code that has no logger of its own. */
public final class Loggers {
	public static final Logger DEFAULT = LoggerFactory.instance.create(Loggers.class, null);

	private Loggers() {
	}
}
