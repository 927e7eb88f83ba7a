/*
 * A mutable holder for the saved cards list.
 */
package model;

import java.util.List;

import protocol.CreditCard;

/** The backend's answer with the passenger's saved cards (null cards: none listed). */
public class CardsResponse {
	public List<CreditCard> cards;
}
