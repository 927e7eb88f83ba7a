package screens;

import app.dispatch.CaseDispatcher;

import base.BasePresenter;

import core.AppContext;

import io.reactivex.Maybe;

import java.util.regex.Pattern;

import protocol.AddCardInfo;

/**
 * Adds the card the form produced: a tokenised card goes to the card service under its id
 * (CaseDispatcher kind 23).
 */
public class AddCardPresenter extends BasePresenter {
	public static final Pattern CARD_PATTERN = Pattern.compile("\\d{12,19}");

	public AddCardPresenter(AppContext appContext) {
		super(appContext);
	}

	@SuppressWarnings("unchecked")
	public Maybe<String> addCard(String cardId, Maybe<AddCardInfo> info) {
		return info.flatMap(new CaseDispatcher(this, cardId));
	}
}
