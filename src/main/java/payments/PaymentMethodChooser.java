package payments;

import java.util.Set;

import model.PaymentMethodType;

/**
 * Narrows the payment methods a service class takes to the one the order starts with (v is the
 * name the order page calls): a credit toward a selected tariff makes the wallet first, else the
 * card, then cash, then the terminal.
 */
public class PaymentMethodChooser {
	public PaymentMethodType v(Set<?> methods, boolean hasCredit) {
		if (hasCredit && methods.contains(PaymentMethodType.WALLET)) {
			return PaymentMethodType.WALLET;
		}
		for (PaymentMethodType type : new PaymentMethodType[]{PaymentMethodType.CREDIT_CARD, PaymentMethodType.CASH,
				PaymentMethodType.TERMINAL, PaymentMethodType.WALLET}) {
			if (methods.contains(type)) {
				return type;
			}
		}
		return null;
	}
}
