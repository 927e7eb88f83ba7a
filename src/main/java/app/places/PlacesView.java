/*
 * Stores what the commands carry in one State object and returns that same object on every render.
 * The view therefore sees later commands' changes, and the presenter sees the view's own changes
 * to it.
 */
package app.places;

import app.presenters.BasePresenter;
import app.ui.events.PlacesEvent;
import app.ui.messages.PlacesMessage;

import java.util.Collections;
import java.util.List;

import ui.ViewModelOwner;

/** The saved places screen's view half: the list of places it was sent, and the one-time swipe demo. */
public class PlacesView extends BasePresenter<PlacesMessage, PlacesEvent, PlacesView.State> {
	/** What the view shows: the places (app.store.PlaceEntry) in order, and whether the demo is due. */
	public static class State {
		public List<?> places = Collections.emptyList();
		public boolean swipeDemo;
	}

	public final State current = new State();

	public PlacesView(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	public void onCommand(PlacesMessage message) {
		// Any other value of PlacesMessage.Type falls through the switch and changes nothing.
		switch ((PlacesMessage.Type) message.type) {
			case SHOW_PLACES:
				// The payload is taken as a list without checking its elements; the view casts
				// each entry when it renders.
				current.places = (List<?>) message.payload;
				break;
			case SHOW_PLACES_SWIPE_DEMO:
				// Only ever set here; the view clears it after it shows the hint.
				current.swipeDemo = true;
				break;
		}
	}

	@Override
	public State createState() {
		return current;
	}
}
