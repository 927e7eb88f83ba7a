/*
 * Holds only state: a class logger and an insertion-ordered map from card id to CreditCard, in
 * which putting an existing id replaces its card but keeps its position.
 */
package cards;

import com.multibrains.core.log.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.LoggerFactory;

import protocol.CreditCard;

/** Loads the passenger's saved credit cards from the backend's answer and keeps them by id. */
public class CardsLoader {
	public static final Logger LOGGER = LoggerFactory.instance.getLogger(CardsLoader.class, null);

	/** The loaded cards by id, in the order the backend listed them. */
	public final Map<String, CreditCard> cards = new LinkedHashMap<>();
}
