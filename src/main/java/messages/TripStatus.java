/*
 * Two end states of a trip, told apart by whether it was paid.
 */
package messages;

/** The status of a finished trip. */
public enum TripStatus {
	FINISHED_PAID,
	FINISHED_UNPAID
}
