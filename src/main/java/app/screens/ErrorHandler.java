/*
 * Adds nothing to base.LoggingConsumer: the logger and kind reach its constructor unchanged.
 */
package app.screens;

import com.multibrains.core.log.Logger;

/** Logs a screen's stream error under a numbered place (the screens' name for base.LoggingConsumer). */
public class ErrorHandler extends base.LoggingConsumer {
	public ErrorHandler(Logger logger, int kind) {
		super(logger, kind);
	}
}
