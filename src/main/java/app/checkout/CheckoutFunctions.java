/*
 * Acts both as a predicate and as a two-value combiner. The three shared instances differ only in
 * their kind field, which neither method reads, so each of them filters and pairs the same way.
 */
package app.checkout;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import util.Pair;

/**
 * The home screen's stream functions, chosen by kind: 0 the idle filter, 1 the delivery result
 * combiner (profile and language), 2 the delivery place combiner (providers and location).
 */
public final class CheckoutFunctions implements Predicate<Object>, BiFunction<Object, Object, Object> {
	public static final CheckoutFunctions IDLE_FILTER = new CheckoutFunctions(0);
	public static final CheckoutFunctions RESULT_COMBINER = new CheckoutFunctions(1);
	public static final CheckoutFunctions LOCATION_COMBINER = new CheckoutFunctions(2);
	public final int kind;

	public CheckoutFunctions(int kind) {
		this.kind = kind;
	}

	/** Idle: the busy flag is false. */
	@Override
	public boolean test(Object busy) {
		// Boolean.TRUE.equals makes null or any non-Boolean value count as idle; only TRUE fails
		// the test.
		return !Boolean.TRUE.equals(busy);
	}

	@Override
	public Object apply(Object a, Object b) {
		// Every instance pairs its inputs in order, a first and b second.
		return new Pair<>(a, b);
	}
}
