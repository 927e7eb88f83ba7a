/*
 * Implemented by the screen hosting a flow so that a step can restart the booking.
 */
package app.booking;

/** The screen a booking flow runs for: it can drop the booked points and start over. */
public interface FlowOwner {
	void resetOrderFlow();
}
