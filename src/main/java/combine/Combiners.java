/*
 * COMBINE_WITH_FLAG reorders the pair: the card-save mode (second) goes first, the CVV flag passes
 * through unchanged, and the method (first) goes last, with null parts of the pair becoming empty
 * Optionals.
 */
package combine;

import app.sync.MetaState;

import domain.CardSaveMode;

import entity.PaymentMethod;

import io.reactivex.functions.BiFunction;

import java.util.Optional;

import util.Pair;

/** Combiners of the checkout's streams. */
public final class Combiners {
	/** The chosen method with its card-save mode, and the CVV flag, as one MetaState. */
	public static final BiFunction<Pair<PaymentMethod, CardSaveMode>, Optional<Boolean>, MetaState> COMBINE_WITH_FLAG =
			(choice, cvvRequired) -> new MetaState(Optional.ofNullable(choice.second), cvvRequired, Optional.ofNullable(choice.first));

	private Combiners() {
	}
}
