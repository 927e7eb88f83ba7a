/*
 * Says whether the offered update may be skipped or must be installed.
 */
package updates;

/**
 * Whether the available update must be installed.
 */
public enum UpdateType {
	OPTIONAL,
	REQUIRED
}
