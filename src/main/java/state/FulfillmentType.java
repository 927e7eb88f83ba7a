/*
 * PICKUP is declared first, so its ordinal is 0.
 */
package state;

/** Which route point a search is for: the pickup, or another point. */
public enum FulfillmentType {
	PICKUP,
	DESTINATION
}
