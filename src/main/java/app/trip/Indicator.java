/*
 * Anything that can be shown or hidden on command.
 */
package app.trip;

/** A view's indicator that is shown or hidden. */
public interface Indicator {
	void setShown(boolean shown);
}
