/*
 * A presenter that holds only its view, typed Object, so a reader must check the view's type
 * before using it.
 */
package app.screen;

/** A view presenter whose view (an app.screen.ScreenView while shown) delayed actions reach. */
public class ScreenPresenter {
	public Object view;
}
