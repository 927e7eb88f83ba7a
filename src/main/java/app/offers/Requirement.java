/*
 * Two levels for an order rule: optional, or required to be met.
 */
package app.offers;

/** Whether a rule of the order (a stop policy) must be met. */
public enum Requirement {
	OPTIONAL,
	REQUIRED
}
