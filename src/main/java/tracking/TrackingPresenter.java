/*
 * Holds one Runnable field, null unless assigned.
 */
package tracking;

/** A screen that tracks the ride; pendingAction is what runs once the screen is ready (null for none). */
public class TrackingPresenter {
	public Runnable pendingAction;
}
