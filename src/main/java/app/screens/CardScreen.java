/*
 * A TaskScreen with a processing flag. sendEvent goes through dispatch, and refresh re-renders
 * only when a presenter is set.
 */
package app.screens;

/** The card screen. */
public class CardScreen extends TaskScreen {
	@SuppressWarnings("rawtypes")
	public CardScreen(app.framework.Factory factory) {
		super(factory);
	}

	/** True while a card request runs. */
	public boolean processing;

	/** Hands an event to the view half. */
	public void sendEvent(Object event) {
		dispatch(event);
	}

	/** Renders the view half again. */
	public void refresh() {
		// With no presenter set, this does nothing.
		if (presenter != null) presenter.render();
	}
}
