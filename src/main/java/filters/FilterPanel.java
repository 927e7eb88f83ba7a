/*
 * Holds one mutable slot for a change awaiting application; the slot starts null.
 */
package filters;

/** A filter panel; pendingChange is the change not yet applied. */
public class FilterPanel {
	public Object pendingChange;
}
