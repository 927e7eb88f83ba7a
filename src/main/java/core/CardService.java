/*
 * addCard builds an AddTokenCardRequest from the card id and the token and returns whatever Single
 * the sender gives for it. The sender is fixed at construction.
 */
package core;

import dto.AddTokenCardRequest;
import dto.SavedCard;

import io.reactivex.Single;

import transport.RequestSender;

/**
 * The passenger's cards on the taxi backend: a card is added under its id with the token the
 * payment gateway issued for it.
 */
public class CardService {
	public final RequestSender sender;

	public CardService(RequestSender sender) {
		this.sender = sender;
	}

	/** Adds the card; the backend answers with the card it stored. */
	public Single<SavedCard> addCard(String cardId, String token) {
		return sender.send(new AddTokenCardRequest(cardId, token));
	}
}
