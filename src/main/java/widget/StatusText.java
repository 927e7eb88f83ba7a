/*
 * A text part that also takes a status; only NORMAL and SUCCESS exist.
 */
package widget;

/** A row's value text with a status (SUCCESS is shown highlighted). */
public interface StatusText extends TextValue {
	void setStatus(Status status);

	enum Status {
		NORMAL,
		SUCCESS
	}
}
