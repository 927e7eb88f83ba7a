/*
 * Four render failure causes; UNSPECIFIED_RENDER_ERROR is first, at ordinal 0.
 */
package app.dispatch;

/** Why an in-app message could not be shown (its ordinal is the reported render error reason). */
public enum ErrorReason {
	UNSPECIFIED_RENDER_ERROR,
	IMAGE_FETCH_ERROR,
	IMAGE_DISPLAY_ERROR,
	IMAGE_UNSUPPORTED_FORMAT
}
