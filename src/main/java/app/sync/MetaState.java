/*
 * An immutable bundle of three Optional payment choices. Validity depends only on the method, so a
 * state with a method but no save mode or CVV flag still counts as valid.
 */
package app.sync;

import domain.CardSaveMode;

import entity.PaymentMethod;

import java.util.Optional;

/**
 * The checkout's payment choices taken together: whether a new card is kept (saveMode), whether its
 * CVV is asked (cvvRequired) and the method. Valid once a method is chosen.
 */
public class MetaState {
	public final Optional<CardSaveMode> saveMode;
	public final Optional<Boolean> cvvRequired;
	public final Optional<PaymentMethod> method;

	public MetaState(Optional<CardSaveMode> saveMode, Optional<Boolean> cvvRequired, Optional<PaymentMethod> method) {
		this.saveMode = saveMode;
		this.cvvRequired = cvvRequired;
		this.method = method;
	}

	public boolean isValid() {
		return method.isPresent();
	}
}
