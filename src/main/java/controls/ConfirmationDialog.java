/*
 * An immutable dialog description, set once in the constructor. button is an int id, of the same
 * kind DialogControl's answers carry.
 */
package controls;

/** A confirmation dialog: its message, the id of its confirming button and whether it can be cancelled. */
public class ConfirmationDialog {
	public final String message;
	public final int button;
	public final boolean cancellable;

	public ConfirmationDialog(String message, int button, boolean cancellable) {
		this.message = message;
		this.button = button;
		this.cancellable = cancellable;
	}
}
