/*
 * category is a public mutable field that starts null.
 */
package app.util;

/** Which offers the map shows around a picked point (null category: all). */
public class OfferFilterOptions {
	public String category;
}
