/*
 * Holds the resources as an untyped, mutable field.
 */
package search;

/** The address search list; resources describe the found places. */
public class SearchPresenter {
	public Object resources;
}
