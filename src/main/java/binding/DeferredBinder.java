/*
 * Records three-argument bind calls: before a bound state is set they are queued in call order,
 * and afterwards each is appended to applied.
 */
package binding;

import java.util.ArrayList;
import java.util.List;

/** Queues bind calls made before the view is bound; binding replays them (TaskRunnable 2). */
public class DeferredBinder {
	public Object currentState;
	public Object boundState;
	public final List<PendingCall> pendingCalls = new ArrayList<>();
	public final List<PendingCall> applied = new ArrayList<>();

	/**
	 * A plain holder of one call's three arguments, kept in their given order.
	 */
	public static class PendingCall {
		public final Object first;
		public final Object second;
		public final Object third;

		public PendingCall(Object first, Object second, Object third) {
			this.first = first;
			this.second = second;
			this.third = third;
		}
	}

	/** Queues the call until bound, else applies it. */
	public void call(Object first, Object second, Object third) {
		// Only boundState decides whether a call is queued; currentState plays no part here.
		if (boundState == null) {
			pendingCalls.add(new PendingCall(first, second, third));
		} else {
			apply(first, second, third);
		}
	}

	public void apply(Object first, Object second, Object third) {
		applied.add(new PendingCall(first, second, third));
	}
}
