/*
 * One method that takes a query string and returns an untyped result.
 */
package strings;

/** Finds the texts matching a query (DispatchFunction kind 15). */
public interface TextLookup {
	Object find(String query);
}
