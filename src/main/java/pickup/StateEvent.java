/*
 * Names the modes the pickup details form opens in: add, edit and delete.
 */
package pickup;

/** The pickup details form's state: the mode it was opened in. */
public class StateEvent {
	public enum Mode {
		ADD,
		EDIT,
		DELETE
	}
}
