/*
 * Static access point that returns the shared Clipboard.INSTANCE; it cannot be instantiated.
 */
package app.checkout;

import app.clipboard.Clipboard;

/** The app's one clipboard. */
public final class Clipboards {
	private Clipboards() {
	}

	public static Clipboard get() {
		return Clipboard.INSTANCE;
	}
}
