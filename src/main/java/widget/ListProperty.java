/*
 * A sectioned list widget with a typed parameter that can be redrawn on demand.
 */
package widget;

/** A list widget that can be drawn again (after its binders changed). */
public interface ListProperty<S> extends ListControl {
	void refresh();
}
