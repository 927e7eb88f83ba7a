/*
 * Tells apart the new-order sounds for immediate and pre-booked orders.
 */
package platform;

/** The sounds played for a new order: an immediate one and a pre-booked one. */
public enum RingtoneType {
	INSTANT_BOOKING,
	PRE_BOOKING
}
