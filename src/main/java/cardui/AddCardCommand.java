/*
 * Commands for the add-card screen, each a Type plus an untyped payload whose expected class the
 * constant's comment documents; nothing here checks that the two match.
 */
package cardui;

import ui.ViewCommand;

/** What the add-card screen shows; payload by type. */
public class AddCardCommand extends ViewCommand {
	public enum Type {
		/** Opens the card scanner. */
		SCAN_CARD,
		/** Tells that the camera permission is needed to scan. */
		SHOW_PERMISSION_REQUIRED,
		/** Boolean: whether the scan button shows. */
		SHOW_SCAN_BUTTON,
		/** Boolean. */
		SHOW_PROGRESS,
		/** List of dto.AddCardInfo the card can be added to. */
		SHOW_CARD_INFOS,
		/** String[] {number, month, year, holder}: fills the form (a scanned card). */
		FILL_CARD,
		/** String: the error text. */
		SHOW_ERROR
	}

	/**
	 * A payload of the wrong class shows up only where the receiver casts it.
	 */
	public AddCardCommand(Type type, Object payload) {
		super(type, payload);
	}
}
