/*
 * Holds a single ExpiryPolicy, fixed at construction, that limits displays on foreground.
 */
package model;

import limits.ExpiryPolicy;

/** How often messages may be shown when the app comes to the foreground. */
public final class DisplaySettings {
	public final ExpiryPolicy foregroundLimit;

	public DisplaySettings(ExpiryPolicy foregroundLimit) {
		this.foregroundLimit = foregroundLimit;
	}
}
