/*
 * Draws the saved-cards screen from a map holding the latest payload for each CardsViewAction
 * type, and turns taps into CardsEvents. The fixed widgets are built once in the constructor.
 * render rebuilds the card rows on every call and sets each widget's visibility from the map,
 * treating a missing key as hidden. The button helper pairs a label with a supplier of the event
 * to report.
 */
package app.payment;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.actions.CardsViewAction;
import app.events.CardsEvent;
import app.presenters.EventLayout;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.Map;

/**
 * The saved-cards screen's Android view: back, the default tip (when tips are shown), the cards by offer
 * (a tap makes one the default, Delete removes it), the one-time hint, the not-deleted notice, progress
 * and Add card (when a card can be added).
 */
public class CardsAndroidView extends EventLayout<Map<CardsViewAction.Type, Object>> {
	public final TextView tips;
	public final LinearLayout cards;
	public final TextView demo;
	public final Button demoSeen;
	public final TextView notDeleted;
	public final ProgressBar progress;
	public final Button addCard;
	/**
	 * Set once the hint is dismissed and never reset, so the hint stays hidden for this view's
	 * lifetime even if the map still asks for it.
	 */
	public boolean demoDone;

	public CardsAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		addView(button(context.getString(R.string.list_back), () -> new CardsEvent(CardsEvent.Type.BACK, null)));
		tips = new TextView(context);
		addView(tips);
		cards = new LinearLayout(context);
		cards.setOrientation(VERTICAL);
		addView(cards);
		demo = new TextView(context);
		demo.setText(R.string.cards_swipe_demo);
		addView(demo);
		// The hint shows once: after OK it stays hidden.
		demoSeen = button(context.getString(android.R.string.ok), () -> {
			demoDone = true;
			showDemo(false);
			return new CardsEvent(CardsEvent.Type.SWIPE_DEMO_SEEN, null);
		});
		addView(demoSeen);
		notDeleted = new TextView(context);
		notDeleted.setText(R.string.cards_not_deleted);
		addView(notDeleted);
		progress = new ProgressBar(context);
		addView(progress);
		addCard = button(context.getString(R.string.payment_method_add_card), () -> new CardsEvent(CardsEvent.Type.ADD_CARD, null));
		addView(addCard);
	}

	@Override
	public void render(Map<CardsViewAction.Type, Object> shown) {
		// Only Boolean.TRUE shows the tip; null or any other value hides it.
		tips.setVisibility(Boolean.TRUE.equals(shown.get(CardsViewAction.Type.SHOW_TIPS)) ? VISIBLE : GONE);
		// The text is set even while hidden, and a missing SET_TIPS shows the label with an empty
		// value.
		tips.setText(getContext().getString(R.string.default_tip_hint) + ": " + (shown.get(CardsViewAction.Type.SET_TIPS) == null ? "" : shown.get(CardsViewAction.Type.SET_TIPS)));
		// While busy, the progress bar shows and every card button is disabled, so a second change
		// can't start during one.
		boolean busy = Boolean.TRUE.equals(shown.get(CardsViewAction.Type.SHOW_CARD_PROCESSING_PROGRESS));
		progress.setVisibility(busy ? VISIBLE : GONE);
		// All rows are dropped and rebuilt on each render, so the list always matches the last
		// SHOW_CARDS payload.
		cards.removeAllViews();
		Object groups = shown.get(CardsViewAction.Type.SHOW_CARDS);
		// SHOW_CARDS is a list of groups, each a list of OrderEvent cards; a missing payload draws
		// no rows.
		for (Object group : groups == null ? java.util.Collections.emptyList() : (Iterable<?>) groups) {
			for (Object item : (Iterable<?>) group) {
				orders.OrderEvent card = (orders.OrderEvent) item;
				String id = card.id();
				// A card with no masked number is labelled by its id.
				String number = card.number == null || card.number.isEmpty() ? id : card.number;
				// The default card gets a check mark, and the expiry follows two spaces when
				// present, e.g. "✓ **** 1234  MM/YY".
				Button row = button((card.isDefault() ? "\u2713 " : "") + number + (card.expiry == null || card.expiry.isEmpty() ? "" : "  " + card.expiry),
						() -> new CardsEvent(CardsEvent.Type.SET_DEFAULT, id));
				row.setEnabled(!busy);
				cards.addView(row);
				Button delete = button(getContext().getString(R.string.form_delete) + " " + number, () -> new CardsEvent(CardsEvent.Type.DELETE, id));
				delete.setEnabled(!busy);
				cards.addView(delete);
			}
		}
		// The hint depends on whether the key is present, not on its value.
		showDemo(shown.containsKey(CardsViewAction.Type.SHOW_CARDS_SWIPE_DEMO) && !demoDone);
		// Any non-null payload shows the notice.
		notDeleted.setVisibility(shown.get(CardsViewAction.Type.NOTIFY_CARD_NOT_DELETED) != null ? VISIBLE : GONE);
		addCard.setVisibility(Boolean.TRUE.equals(shown.get(CardsViewAction.Type.ALLOW_ADD_CARD)) ? VISIBLE : GONE);
	}

	public void showDemo(boolean shown) {
		demo.setVisibility(shown ? VISIBLE : GONE);
		demoSeen.setVisibility(shown ? VISIBLE : GONE);
	}
}
