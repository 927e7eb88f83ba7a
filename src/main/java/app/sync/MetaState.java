package app.sync;

import domain.CardSaveMode;

import entity.PaymentMethod;

import java.util.Optional;

/**
 * The checkout's payment choices taken together: whether a new card is kept (first), whether its
 * CVV is asked (second) and the method (third). Valid once a method is chosen.
 */
public class MetaState {
	public final Optional<CardSaveMode> first;
	public final Optional<Boolean> second;
	public final Optional<PaymentMethod> third;

	public MetaState(Optional<CardSaveMode> first, Optional<Boolean> second, Optional<PaymentMethod> third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public boolean isValid() {
		return third.isPresent();
	}
}
