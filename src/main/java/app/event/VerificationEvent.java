/*
 * A UI event with a kind and an untyped value. Both are passed to UiEvent and kept in public
 * fields, and the value's type depends on the kind.
 */
package app.event;

import events.UiEvent;

/**
 * What the type-the-code view reports: EXIT, CONFIRM (with the typed code) and CODE_CHANGED (the
 * typed Integer, or null when the text is no number).
 */
public class VerificationEvent extends UiEvent<VerificationEvent.Kind> {
	public final Kind kind;
	public final Object value;

	public VerificationEvent(Kind kind, Object value) {
		super(kind, value);
		this.kind = kind;
		this.value = value;
	}

	public enum Kind {
		EXIT,
		CONFIRM,
		CODE_CHANGED
	}
}
