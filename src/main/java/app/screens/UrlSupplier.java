/*
 * Builds the text lazily on each get call from the array it was given.
 */
package app.screens;

import java.util.function.Supplier;

/**
 * The label of a URL set in the server menu: its URLs joined by ", " (kind 1), or the first one.
 */
public final class UrlSupplier implements Supplier<String> {
	public final String[] urls;
	public final int kind;

	public UrlSupplier(String[] urls, int kind) {
		this.urls = urls;
		this.kind = kind;
	}

	@Override
	public String get() {
		// For {"a", "b"}, kind 1 gives "a, b" and any other kind gives "a"; an empty array gives
		// "" for kind 1 and throws ArrayIndexOutOfBoundsException otherwise.
		return kind == 1 ? String.join(", ", urls) : urls[0];
	}
}
