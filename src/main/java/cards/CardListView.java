/*
 * Presenter that stores the cards from SHOW_CARDS commands in its state and renders again; other
 * command types are ignored.
 */
package cards;

import actions.CardListAction;

import commands.CardsCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * The card list's view half: the cards shown (CardsCommand SHOW_CARDS). Its view reports back
 * (EXIT), "choose another card" (SELECT_CARD) and a typed card number (FIND_CARD).
 */
public class CardListView extends app.presenters.BasePresenter<CardsCommand, CardListAction, CardListView.State> {
	public CardListView(screen.ViewContext owner) {
		super((ui.ViewModelOwner) owner);
		// state must exist before onCommand writes state.cards; createState keeps any state
		// already set instead of replacing it.
		state = createState();
	}

	@Override
	public void onCommand(CardsCommand command) {
		if (command.type == CardsCommand.Type.SHOW_CARDS) {
			// Copying the list means later edits to the command's list don't change what is shown.
			state.cards = new ArrayList<>(((CardsCommand.Cards) command.payload).items);
			render();
		}
	}

	@Override
	public State createState() {
		return state != null ? state : new State();
	}

	public static class State {
		public List<Object> cards = new ArrayList<>();
	}
}
