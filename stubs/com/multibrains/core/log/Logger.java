package com.multibrains.core.log;

import android.util.Log;

/**
 * Stand-in for the maker's logging library (not obtainable): a named logger that writes to
 * android.util.Log.
 */
public class Logger {
	public final String tag;

	public Logger(String tag) {
		this.tag = tag;
	}

	public boolean isTraceEnabled() {
		return Log.isLoggable(tag, Log.VERBOSE);
	}

	public void trace(String message) {
		Log.v(tag, message);
	}

	public void warn(String message) {
		Log.w(tag, message);
	}

	public boolean isDebugEnabled() {
		return Log.isLoggable(tag, Log.DEBUG);
	}

	public void logMessage(String message) {
		info(message);
	}

	public void debug(String message) {
		Log.d(tag, message);
	}

	public void info(String message) {
		Log.i(tag, message);
	}

	public void error(String message) {
		Log.e(tag, message);
	}

	public void error(String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/**
	 * Fills each "{}" of the pattern with the next item of the supplied list, only when tracing.
	 */
	public void trace(String pattern, java.util.function.Supplier<?> args) {
		if (!isTraceEnabled()) return;
		StringBuilder out = new StringBuilder(pattern);
		for (Object arg : (java.util.List<?>) args.get()) {
			int at = out.indexOf("{}");
			if (at < 0) break;
			out.replace(at, at + 2, String.valueOf(arg));
		}
		Log.v(tag, out.toString());
	}

	public void error(Throwable error, String message) {
		Log.e(tag, message, error);
	}

	public void logError(Throwable error, String message) {
		error(error, message);
	}

	public void error(Throwable error) {
		Log.e(tag, String.valueOf(error.getMessage()), error);
	}

	public void warn(Throwable error, String message) {
		Log.w(tag, message, error);
	}

	/** Debug message with its error (the library's short name). */
	public void h(Throwable error, String message) {
		Log.d(tag, message, error);
	}

	/** Error message with its error (the library's short name). */
	public void j(Throwable error, String message) {
		Log.e(tag, message, error);
	}

	/** Warning with its error (the library's short name). */
	public void m(Throwable error, String message) {
		Log.w(tag, message, error);
	}

	/** Warning (the library's short name). */
	public void q(String message) {
		Log.w(tag, message);
	}
	/** Reports an error that was handled (logged as an error). */
	public void report(Throwable error) {
		Log.e(tag, String.valueOf(error.getMessage()), error);
	}

	/** Reports an unexpected state (logged as an error). */
	public void reportError(Throwable error) {
		error(error);
	}

	public void reportError(String message) {
		Log.e(tag, message);
	}

	public void logWarning(Throwable error, String message) {
		Log.w(tag, message, error);
	}
}
