/*
 * Lists the kinds of touch feedback; Feedback.play sounds only CLICK.
 */
package app.feedback;

/** The kinds of touch feedback. */
public enum FeedbackType {
	CLICK
}
