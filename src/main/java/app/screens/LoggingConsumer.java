package app.screens;

import com.multibrains.core.log.Logger;

/** Logs a screen's stream error under a numbered place (the screens' name for base.LoggingConsumer). */
public class LoggingConsumer extends base.LoggingConsumer {
	public LoggingConsumer(Logger logger, int kind) {
		super(logger, kind);
	}
}
