package settings;

import java.util.function.BiConsumer;

/**
 * The rows of a list of switches: each row's toggle (app.checkout.ActionConsumer with the row's
 * position) reaches onCheckedChange(position, checked).
 */
public class SwitchAdapter {
	/** Hears (position, checked); null drops the toggles. */
	public BiConsumer<Integer, Boolean> onCheckedChange;
}
