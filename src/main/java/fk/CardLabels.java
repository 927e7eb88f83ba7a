/*
 * Single-constant enum that names the card dialog's new card button.
 */
package fk;

/** The card dialog's other buttons. */
public enum CardLabels {
	NEW_CARD
}
