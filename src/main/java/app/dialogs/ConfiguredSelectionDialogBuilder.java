/*
 * Adds title, tag, layout and cancelable settings to the collected selection actions, and turns
 * them into a ConfiguredSelectionDialog.
 */
package app.dialogs;

/**
 * Builds a ConfiguredSelectionDialog from the actions collected by SelectionDialog.Builder; the
 * dialog keeps the builder that made it (null when made directly).
 */
public class ConfiguredSelectionDialogBuilder extends SelectionDialog.Builder<ConfiguredSelectionDialog, ConfiguredSelectionDialogBuilder> {
	public String title = "";
	public String tag;
	public int layoutRes;
	public boolean cancelable = true;

	public ConfiguredSelectionDialog build() {
		// validate() runs before construction. The builder passes itself as the last argument, and
		// three other slots are always null.
		validate();
		return new ConfiguredSelectionDialog(label, actions, fallbackAction, null, null, title, tag, null, layoutRes, cancelable, this);
	}
}
