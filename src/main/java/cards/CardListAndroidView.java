package cards;

import actions.CardListAction;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.mvp.Event;
import app.presenters.ScreenView;

import java.util.function.Consumer;

import screens.CardListScreen;

/**
 * The Android view of the card list (CardListView): a back button and a row per card (its number);
 * a row reports its card's payment gateway (FIND_CARD), which the screen matches among the allowed cards.
 */
public class CardListAndroidView extends LinearLayout implements ScreenView<CardListView.State> {
	public final Button back;
	public Consumer<Event> sink = e -> { };

	public CardListAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		back = new Button(context);
		back.setText("\u2190");
		back.setOnClickListener(v -> sink.accept(new CardListAction(CardListAction.Type.EXIT, null)));
		addView(back);
	}

	@Override
	public void render(CardListView.State state) {
		removeViews(1, getChildCount() - 1);
		for (Object each : state.cards) {
			CardListScreen.Item item = (CardListScreen.Item) each;
			Button row = new Button(getContext());
			row.setText(item.card.displayText());
			row.setOnClickListener(v -> sink.accept(new CardListAction(CardListAction.Type.FIND_CARD, item.card.getTag())));
			addView(row);
		}
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
