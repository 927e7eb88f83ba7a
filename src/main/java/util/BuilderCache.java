/*
 * Exposes one static, mutable StringBuilder that callers reuse.
 */
package util;

/**
 * One StringBuilder shared by callers on the main thread, reused to build keys without a new
 * allocation each time.
 */
public final class BuilderCache {

	/**
	 * Holds whatever the last user left, so each use must clear it with setLength(0) before
	 * building.
	 */
	public static final StringBuilder builder = new StringBuilder();

	private BuilderCache() {
	}
}
