/*
 * Two-value enum: VISIBLE has ordinal 0, HIDDEN has ordinal 1.
 */
package app.protocol;

/** Whether the backend wants a part shown. */
public enum Visibility {
	VISIBLE,
	HIDDEN
}
