/*
 * Supplies the payment views' texts by looking up string resources through the held Context. Every
 * getter except forName goes through get, so with a null context each returns null instead of
 * throwing. forName builds its text in code and never uses the context.
 */
package screen;

import android.content.Context;

import com.multibrains.taxi.passenger.traevaldivia.R;

/**
 * The texts of the payment views (ScreenPresenter.strings()), from the app's string resources.
 */
public class ScreenStrings {
	public final Context context;

	public ScreenStrings(Context context) {
		this.context = context;
	}

	public String get(int res, Object... args) {
		// The varargs go to getString as format arguments, so placeholders in a resource are
		// filled here; TipLabelSupplier passes the formatted amount this way.
		return context == null ? null : context.getString(res, args);
	}

	public String onboardingTitle() {
		return get(com.multibrains.taxi.passenger.traevaldivia.R.string.onboarding_title);
	}

	public String onboardingSubtitle() {
		return get(com.multibrains.taxi.passenger.traevaldivia.R.string.onboarding_subtitle);
	}

	public String tripDetailsText() {
		return get(R.string.payment_trip_details);
	}

	public String payByCardText() {
		return get(R.string.payment_pay_by_card);
	}

	/** The pay button's second text, for CardAction.ADD_CARD (its click adds a card, then pays); processing shows on the overlay. */
	public String payInProgressText() {
		return get(R.string.payment_add_card_and_pay);
	}

	public String payFailedText() {
		return get(R.string.payment_failed);
	}

	public String primaryText() {
		return get(R.string.payment_direct_cash);
	}

	public String secondaryText() {
		return get(R.string.payment_direct_terminal);
	}

	public String primaryAndSecondaryText() {
		return get(R.string.payment_direct_cash_terminal);
	}

	/** A greeting for the given name. */
	public String forName(String name) {
		// A null or empty name gives the bare greeting; "X" gives "Hello, X".
		return name == null || name.isEmpty() ? "Hello" : "Hello, " + name;
	}
}
