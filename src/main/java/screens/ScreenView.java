/*
 * Declares an optional close button; views that have none inherit the null default.
 */
package screens;

/** The view contract of a screens.ScreenPresenter view (served by binding.BoundView). */
public interface ScreenView {
	/** The button that closes the form. */
	default elements.ButtonElement getCloseButton() {
		return null;
	}
}
