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

	@Override
	public String toString() {
		return "{success=" + success + ", code=" + code + "}";
	}
}
