/*
 * LoggingConsumer subclass that adds nothing; kind selects the message as in the parent.
 */
package base;

import com.multibrains.core.log.Logger;

/** Logs an error of a stream (the payment screen's name for LoggingConsumer). */
public class ErrorConsumer extends LoggingConsumer {
	public ErrorConsumer(Logger logger, int kind) {
		super(logger, kind);
	}
}
