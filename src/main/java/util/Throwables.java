/*
 * Turns a throwable's printed stack trace into a string.
 */
package util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Throwable helpers.
 */
public final class Throwables {
	private Throwables() {
	}

	public static String stackTrace(Throwable error) {
		StringWriter out = new StringWriter();
		// printStackTrace writes causes and suppressed exceptions too, so the text holds the full
		// chain. A null error throws NullPointerException.
		error.printStackTrace(new PrintWriter(out));
		return out.toString();
	}
}
