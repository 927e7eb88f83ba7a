/*
 * A mutable holder; fixedAmount is a boxed Long so that it can be null.
 */
package domain;

/**
 * The fare rule of a ride: a fixed amount (minor units) unless the fare is variable.
 */
public class FareRule {
	public boolean variable;
	public Long fixedAmount;
}
