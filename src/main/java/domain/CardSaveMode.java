/*
 * A plain two-value choice with no behaviour of its own.
 */
package domain;

/** Whether a card entered at checkout is kept for later orders. */
public enum CardSaveMode {
	SAVE,
	DO_NOT_SAVE
}
