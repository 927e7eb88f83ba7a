/*
 * IS_ACTIVE tests only OrderEvent items, by isActive(); every other object passes, and so does
 * null.
 */
package core;

import java.util.function.Predicate;

/** Shared item predicates. */
public final class Predicates {
	/** Items that are active (saved cards and offers with isActive()); anything else passes. */
	public static final Predicate<Object> IS_ACTIVE = item -> !(item instanceof orders.OrderEvent) || ((orders.OrderEvent) item).isActive();

	private Predicates() {
	}
}
