/*
 * Text widget contract whose listener supplies the value that a row click carries.
 */
package events;

import binding.Widget;

/**
 * The clicks on a whole list row: setListener gives what a click on the row carries (read when the
 * row is clicked).
 */
public interface ClickEvents extends Widget.Text {
	void setListener(java.util.function.Supplier<?> listener);
}
