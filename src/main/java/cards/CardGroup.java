/*
 * Mutable group: title can change, and the cards list reference is fixed but its contents can be
 * edited.
 */
package cards;

import java.util.ArrayList;
import java.util.List;

import model.PaymentCard;

/** The cards of one offer (wallet or card group). */
public class CardGroup {
	public String title;
	public final List<PaymentCard> cards = new ArrayList<>();
}
