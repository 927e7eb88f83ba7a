/*
 * The immutable answer of a confirm dialog, carrying one of two types.
 */
package effects;

/** What a confirm dialog answers: confirm or delete. */
public class ConfirmAction {
	public enum Type {
		CONFIRM,
		DELETE
	}

	public final Type type;

	public ConfirmAction(Type type) {
		this.type = type;
	}
}
