/*
 * Reuses CardToken's two fields and their encoding unchanged, overriding only the message id so
 * the same data goes out as 341.
 */
package dto;

/**
 * Message 341: adds the card the payment gateway tokenised (core.CardService.addCard), with the
 * gateway's answer's fields; the answer is the SavedCard the backend stored.
 */
public class AddTokenCardRequest extends CardToken {
	public AddTokenCardRequest(String cardId, String token) {
		this.cardId = cardId;
		this.token = token;
	}

	@Override
	public int getId() {
		return 341;
	}
}
