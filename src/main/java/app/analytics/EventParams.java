/*
 * Carries an event's outcome and code into the log; toString prints only success and code, as in
 * "{success=false, code=2}".
 */
package app.analytics;

/**
 * The parameters of an analytics event: whether it succeeded and its code.
 */
public class EventParams {
	public final boolean success;
	public final int code;

	public EventParams(boolean success, int code) {
		this.success = success;
		this.code = code;
	}

	/** A value the event carries (a tapped item's index) with its code. */
	public Integer value;

	public EventParams(int value, int code) {
		// An event that carries a value is recorded as a success: this constructor always sets
		// success to true.
		this(true, code);
		this.value = value;
	}

	@Override
	public String toString() {
		return "{success=" + success + ", code=" + code + "}";
	}
}
