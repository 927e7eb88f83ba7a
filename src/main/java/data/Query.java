/*
 * Holds the search text and an integer radius in metres, both final and set once.
 */
package data;

/**
 * A search query (what a search.QueryExecutor runs): the
 * search text and radius in metres.
 */
public class Query {
	public final String text;
	public final int radius;

	public Query(String text, int radius) {
		this.text = text;
		this.radius = radius;
	}
}
