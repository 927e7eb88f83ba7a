/*
 * Enum with a single constant, ORDER_DETAILS_ERROR.
 */
package tags;

/** Tags the backend puts on an order it was asked to create. */
public enum OrderTags {
	ORDER_DETAILS_ERROR
}
