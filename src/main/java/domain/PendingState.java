/*
 * NONE means checkout can go on without waiting for user input.
 */
package domain;

/** A checkout step that waits for the user (a CVV, a card confirmation). */
public enum PendingState {
	NONE,
	CVV,
	CONFIRM_CARD
}
