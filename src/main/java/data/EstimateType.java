/*
 * Names the four kinds that an Estimate's type field can hold.
 */
package data;

/** How a price estimate was made. */
public enum EstimateType {
	ESTIMATED,
	FIXED_ESTIMATED,
	FIXED,
	METERED
}
