/*
 * Turns the form's card info into the card the backend saved. addCard chains the info through a
 * CaseDispatcher bound to this presenter and the card id, then unwraps the Single the dispatcher
 * yields.
 */
package screens;

import app.dispatch.CaseDispatcher;

import base.BasePresenter;

import core.AppContext;

import dto.SavedCard;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.regex.Pattern;

import protocol.AddCardInfo;

/**
 * Adds the card the form produced: a tokenised card goes to the card service under its id
 * (CaseDispatcher kind 23). Made by app.payment.AddCardPresenter with the app's AppContext.
 */
public class AddCardPresenter extends BasePresenter {
	/**
	 * Used with matches(), the whole string must be 12 to 19 digits, with no spaces or dashes.
	 */
	public static final Pattern CARD_PATTERN = Pattern.compile("\\d{12,19}");

	public AddCardPresenter(AppContext appContext) {
		super(appContext);
	}

	/** The card the backend stored (the card service's answer to kind 23). */
	@SuppressWarnings("unchecked")
	public Maybe<SavedCard> addCard(String cardId, Maybe<AddCardInfo> info) {
		// An empty info completes empty without calling the dispatcher; the cast assumes the
		// dispatcher yields a Single of SavedCard, else a ClassCastException fails the Maybe.
		return info.flatMap(new CaseDispatcher(this, cardId)).flatMap(added -> ((Single<SavedCard>) added).toMaybe());
	}
}
