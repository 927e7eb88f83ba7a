/*
 * There are three outcomes, and new ones go last so the existing ordinals keep their meaning.
 */
package domain;

/**
 * The outcome of deleting a card; the order of the constants is the order the results are read in.
 */
public enum DeleteCardResult {
	ERROR,
	OK,
	CARD_HAS_ACTIVE_PAYMENTS,
}
