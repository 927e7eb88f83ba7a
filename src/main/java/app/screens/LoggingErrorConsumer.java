package app.screens;

import com.multibrains.core.log.Logger;

/** base.LoggingConsumer under the name some callers use. */
public class LoggingErrorConsumer extends base.LoggingConsumer {
	public LoggingErrorConsumer(Logger logger, int kind) {
		super(logger, kind);
	}
}
