/*
 * Adapts a button spec into an ActionItem with a label and a priority.
 */
package dialogs;

import buttons.Buttons;
import buttons.DialogButton;

import java.util.function.Supplier;

import selection.ActionItem;

/**
 * A dialog choice given as a label and a button spec (action and style).
 */
public class LabeledButton extends ActionItem {
	public final Buttons.Spec spec;

	@SuppressWarnings("unchecked")
	public LabeledButton(Supplier<String> label, Buttons.Spec spec) {
		// Only the PRIMARY style gives a primary button; every other style, including null, gives
		// SECONDARY. A null spec fails here with a NullPointerException.
		super(spec.action, new DialogButton.Config(label, spec.style == Buttons.Style.PRIMARY ? DialogButton.Priority.PRIMARY : DialogButton.Priority.SECONDARY));
		this.spec = spec;
	}
}
