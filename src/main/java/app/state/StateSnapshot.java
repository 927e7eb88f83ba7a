/*
 * Copies a BehaviorSubject's latest value into a mutable holder once; later emissions of the
 * subject do not change the snapshot.
 */
package app.state;

/** A snapshot of a state value. */
public class StateSnapshot {
	public Object value;

	/** The current value of a state subject (null when it has none). */
	public static StateSnapshot of(io.reactivex.subjects.BehaviorSubject<?> subject) {
		StateSnapshot snapshot = new StateSnapshot();
		snapshot.value = subject.getValue();
		return snapshot;
	}
}
