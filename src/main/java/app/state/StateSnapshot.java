package app.state;

/** A snapshot of a state value. */
public class StateSnapshot {
	public Object value;
}
