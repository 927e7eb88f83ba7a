/*
 * Picks the payment method an order starts with from a set, using a fixed priority.
 */
package payments;

import java.util.Set;

import model.PaymentMethod;

/**
 * Narrows the payment methods a service class takes to the one the order starts with: a credit
 * toward a selected tariff makes the wallet first, else the card, then cash, then the terminal.
 */
public class PaymentMethodChooser {
	public PaymentMethod choose(Set<?> methods, boolean hasCredit) {
		// With credit, the wallet wins over everything else; e.g. {CASH, WALLET} gives WALLET with
		// credit and CASH without.
		if (hasCredit && methods.contains(PaymentMethod.WALLET)) {
			return PaymentMethod.WALLET;
		}
		for (PaymentMethod type : new PaymentMethod[]{PaymentMethod.CREDIT_CARD, PaymentMethod.CASH,
				PaymentMethod.TERMINAL, PaymentMethod.WALLET}) {
			if (methods.contains(type)) {
				return type;
			}
		}
		// A set that holds none of the four methods, empty included, gives null.
		return null;
	}
}
