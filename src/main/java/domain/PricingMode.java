/*
 * Three modes: an estimate, an automatically fixed cost, or no pricing.
 */
package domain;

/**
 * How a ride's price is given.
 */
public enum PricingMode {
	ESTIMATED,
	AUTO_FIXED_COST,
	DISABLED
}
