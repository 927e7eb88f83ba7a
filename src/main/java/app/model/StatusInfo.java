/*
 * A model.Transaction subtype that only forwards the amount and description to its constructor.
 */
package app.model;

/** A status shown to the user (the one model.Transaction, as the screen providers name it). */
public class StatusInfo extends model.Transaction {
	public StatusInfo(long amount, String description) {
		super(amount, description);
	}
}
