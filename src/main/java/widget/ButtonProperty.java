/*
 * A button widget that list rows drive directly: they set its value, its visibility and its click
 * action.
 */
package widget;

import binding.Widget;

/** A button widget. */
public interface ButtonProperty extends Widget.Button {
	/** Used by list rows (adapter.RowView): the label, whether it shows and what a click runs. */
	void setValue(Object value);

	void setVisible(boolean visible);

	void setOnClick(Runnable onClick);
}
