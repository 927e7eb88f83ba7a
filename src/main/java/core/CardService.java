package core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The passenger's cards: a card is added under its id with the gateway token it was issued.
 */
public class CardService {
	public final Map<String, String> tokens = new LinkedHashMap<>();

	/** Adds (or replaces) the card and returns its id. */
	public synchronized String addCard(String cardId, String token) {
		tokens.put(cardId, token);
		return cardId;
	}
}
