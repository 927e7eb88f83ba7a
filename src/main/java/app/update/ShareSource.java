/*
 * A single-constant enum naming where a share started.
 */
package app.update;

/** Where a share starts from (analytics of the share intent). */
public enum ShareSource {
	RECOMMENDED
}
