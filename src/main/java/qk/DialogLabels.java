/*
 * Two constants that name which dialog's main button is meant.
 */
package qk;

/** The main buttons of the live trip's dialogs: confirm the cancellation fee, pay by card. */
public enum DialogLabels {
	PENALTY,
	CARD
}
