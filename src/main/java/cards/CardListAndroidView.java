/*
 * Builds two fixed buttons in the constructor and rebuilds the card rows after them on each
 * render; every button yields a CardListAction through EventLayout's button helper.
 */
package cards;

import actions.CardListAction;

import android.content.Context;
import android.widget.Button;

import app.presenters.EventLayout;

import com.multibrains.taxi.passenger.traevaldivia.R;

import screens.CardListScreen;

/**
 * The Android view of the card list (CardListView): a back button, All cards (SELECT_CARD: the selection
 * screen of all the allowed cards) and a row per card (its number); a row reports its card's payment
 * gateway (FIND_CARD), which the screen matches among the allowed cards.
 */
public class CardListAndroidView extends EventLayout<CardListView.State> {
	public final Button back;

	public CardListAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		back = button("\u2190", () -> new CardListAction(CardListAction.Type.EXIT, null));
		addView(back);
		addView(button(context.getString(R.string.card_list_all_cards), () -> new CardListAction(CardListAction.Type.SELECT_CARD, null)));
	}

	@Override
	public void render(CardListView.State state) {
		// Children 0 and 1 are the back and All cards buttons; everything after them is removed so
		// rows don't pile up over repeated renders.
		removeViews(2, getChildCount() - 2);
		for (Object each : state.cards) {
			// Every entry in state.cards must be a CardListScreen.Item, or this cast throws.
			CardListScreen.Item item = (CardListScreen.Item) each;
			// item is a fresh variable on each pass, so each row's action carries its own card's
			// tag.
			addView(button(item.card.displayText(), () -> new CardListAction(CardListAction.Type.FIND_CARD, item.card.getTag())));
		}
	}
}
