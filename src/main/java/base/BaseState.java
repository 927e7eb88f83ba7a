/*
 * Immutable snapshot of a checkout's payment choices held as Optionals.
 */
package base;

import domain.CardSaveMode;

import entity.PaymentMethod;

import java.util.Optional;

/**
 * A checkout's payment state: the method, whether a new card is kept and whether its CVV is asked.
 * Valid when a method is chosen and the CVV question is answered.
 */
public class BaseState {
	public final Optional<PaymentMethod> paymentMethod;
	public final Optional<CardSaveMode> cardSaveMode;
	public final Optional<Boolean> cvvRequired;

	public BaseState(Optional<PaymentMethod> paymentMethod, Optional<CardSaveMode> cardSaveMode, Optional<Boolean> cvvRequired) {
		this.paymentMethod = paymentMethod;
		this.cardSaveMode = cardSaveMode;
		this.cvvRequired = cvvRequired;
	}

	public boolean isValid() {
		// The card-save mode plays no part in validity, so a state with a method and a CVV answer
		// but no save mode is still valid.
		return paymentMethod.isPresent() && cvvRequired.isPresent();
	}
}
