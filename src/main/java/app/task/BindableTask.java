/*
 * Holds the screen it is bound to; bind replaces any earlier one.
 */
package app.task;

/** A screen's task that is bound to its screen before it runs. */
public class BindableTask {
	public Object screen;

	public void bind(Object screen) {
		this.screen = screen;
	}
}
