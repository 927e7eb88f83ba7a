/*
 * A widget with items that redraws its rows when refresh is called.
 */
package widget;

/** A list widget: refresh shows its rows again. */
public interface ListWidget extends Widget, binding.Widget.Items {
	void refresh();
}
