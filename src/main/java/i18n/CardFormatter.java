/*
 * An empty or null title falls back to the card number.
 */
package i18n;

import model.PaymentCard;

/** A card as a menu row shows it: its title, else its brand and the last four digits. */
public class CardFormatter {
	public String format(PaymentCard card) {
		if (card.title != null && !card.title.isEmpty()) {
			return card.title;
		}
		// Non-digits are dropped first: brand "Visa" with "4111 1111 1111 1234" gives "Visa ••••
		// 1234".
		String number = card.number == null ? "" : card.number.replaceAll("[^0-9]", "");
		// A number of four digits or fewer is shown whole, and a null brand leaves out its prefix.
		String last = number.length() > 4 ? number.substring(number.length() - 4) : number;
		return (card.brand == null ? "" : card.brand + " ") + "\u2022\u2022\u2022\u2022 " + last;
	}
}
