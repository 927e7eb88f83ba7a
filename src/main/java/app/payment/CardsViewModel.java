/*
 * Keeps the latest payload of each CardsViewAction type; onCommand overwrites it, and createState
 * gives the view a copy, so later commands leave an already-built state unchanged.
 */
package app.payment;

import app.actions.CardsViewAction;
import app.events.CardsEvent;
import app.presenters.BasePresenter;

import java.util.EnumMap;
import java.util.Map;

import ui.ViewModelOwner;

/** The view half of the saved-cards screen: the last payload of each command is what the view shows. */
public class CardsViewModel extends BasePresenter<CardsViewAction, CardsEvent, Map<CardsViewAction.Type, Object>> {
	public final Map<CardsViewAction.Type, Object> shown = new EnumMap<>(CardsViewAction.Type.class);

	public CardsViewModel(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	public void onCommand(CardsViewAction command) {
		// A null payload still adds the key, which the view's containsKey check for the swipe hint
		// can see.
		shown.put(command.type, command.payload);
	}

	@Override
	public Map<CardsViewAction.Type, Object> createState() {
		return new EnumMap<>(shown);
	}
}
