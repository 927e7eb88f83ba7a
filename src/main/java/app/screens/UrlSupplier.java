package app.screens;

import java.util.function.Supplier;

/**
 * The label of a URL set in the server menu: its URLs joined by ", " (kind 1), or the first one.
 */
public final class UrlSupplier implements Supplier<String> {
	public final String[] url;
	public final int kind;

	public UrlSupplier(String[] url, int kind) {
		this.url = url;
		this.kind = kind;
	}

	@Override
	public String get() {
		return kind == 1 ? String.join(", ", url) : url[0];
	}
}
