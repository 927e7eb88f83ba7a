/*
 * A text widget that list rows set directly, with its value and visibility.
 */
package widget;

import binding.Widget;

/** A text widget. */
public interface TextProperty extends Widget.Text {
	/** Used by list rows (adapter.RowView): the text shown and whether it shows. */
	void setValue(Object value);

	void setVisible(boolean visible);
}
