/*
 * RxJava error consumer that logs through the given Logger.
 */
package base;

import com.multibrains.core.log.Logger;

import io.reactivex.functions.Consumer;

/**
 * Logs an error it is given; kind tells which message (10: saving a nearby place).
 */
public class LoggingConsumer implements Consumer<Throwable> {
	public final Logger logger;
	public final int kind;

	public LoggingConsumer(Logger logger, int kind) {
		this.logger = logger;
		this.kind = kind;
	}

	@Override
	public void accept(Throwable error) {
		// Only kind 10 has its own text; every other kind logs the generic one.
		logger.error(error, kind == 10 ? "Error on saving nearby place." : "Error.");
	}
}
