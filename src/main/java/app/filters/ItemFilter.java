/*
 * A single-method test that decides whether an item passes a list's filter.
 */
package app.filters;

/** The filter a list of items is shown through. */
public interface ItemFilter {
	boolean accept(Object item);
}
