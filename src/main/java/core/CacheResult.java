/*
 * An immutable pair; cached is a boxed Boolean, so it can also be null.
 */
package core;

/** A value and whether it came from the cache. */
public class CacheResult<T> {
	public final Boolean cached;
	public final T value;

	public CacheResult(Boolean cached, T value) {
		this.cached = cached;
		this.value = value;
	}
}
